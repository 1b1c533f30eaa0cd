/*
 * Shows a remove-ads promo dialog, built from the first banner in the list, when the view is
 * tapped, unless the user holds any subscription. Each click installs a new DialogDismissCallback
 * on the deep link handler, then builds the dialog and gives its download and dismiss buttons
 * listeners tied to that same handler and dialog. The banner supplies the header, description,
 * background colour and logo URL.
 */
package app.ads2;

import app.resources.drawable.DrawableResources;
import com.drasator.shareall.R;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import app.promo.DeepLinkHandler;
import app.promo.PromoActionClickListener;
import app.promo.PromoDismissClickListener;
import app.promo.model.PromoBanner;
import app.promo2.AppSettings;

public class RemoveAdsDialogClick implements View.OnClickListener {

    public final Activity activity;
    public final DeepLinkHandler dialogController;
    public final ArrayList<PromoBanner> adItems;

    public RemoveAdsDialogClick(WebAdRenderer renderer, Activity activity, DeepLinkHandler dialogController, ArrayList<PromoBanner> adItems) {
        this.activity = activity;
        this.dialogController=dialogController;
        this.adItems = adItems;
    }

    @Override
    public void onClick(View v) {
        // Subscribers get no dialog; the click is consumed with nothing shown.
        if (AppSettings.isAnySubscribed(activity)) {
            return;
        }
        DeepLinkHandler controller=dialogController;
        Activity me=activity;
        DeepLinkHandler.ActionCallback listener=new DialogDismissCallback(this);
        // Only the first banner is read; an empty list throws IndexOutOfBoundsException here.
        String headerText=((PromoBanner)adItems.get(0)).headerText;
        String description=((PromoBanner) adItems.get(0)).description;
        String bgColor=((PromoBanner) adItems.get(0)).bgColor;
        String textColor=((PromoBanner) adItems.get(0)).textColor;
        String logoUrl=((PromoBanner) adItems.get(0)).src;
        // Set before the buttons are wired, so the handler already holds this click's callback
        // when either button uses it; a later click replaces it.
        controller.listener = listener;
        Dialog dialog = new Dialog(me, R.style.BaseTheme);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // A window feature must be requested before setContentView, which throws if the order is
        // reversed.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.remove_ads);
        // The app icon shows while the logo loads.
        Picasso.get().load(logoUrl).placeholder(DrawableResources.app_icon)
                .into((ImageView) dialog.findViewById(R.id.cpIcon));
        TextView dismissButton = (TextView) dialog.findViewById(R.id.btn_dismiss);
        TextView downloadButton = (TextView) dialog.findViewById(R.id.btn_download_now);
        TextView titleView = (TextView) dialog.findViewById(R.id.title);
        TextView descriptionView = (TextView) dialog.findViewById(R.id.description);
        FrameLayout frame = (FrameLayout) dialog.findViewById(R.id.frame_dialog);
        // The cast expects the layout's frame background to be a GradientDrawable, so recolouring
        // keeps its shape; parseColor throws on a malformed bgColor, for example one missing the
        // leading #.
        GradientDrawable background = (GradientDrawable) frame.getBackground();
        background.setColor(Color.parseColor(bgColor));
        int sdkInt = Build.VERSION.SDK_INT;
        frame.setBackground(background);
        titleView.setText(textColor);
        descriptionView.setText(textColor);
        titleView.setText(headerText);
        descriptionView.setText(description);
        // Both buttons get the same handler and this dialog instance.
        downloadButton.setOnClickListener(new PromoActionClickListener(controller, dialog));
        dismissButton.setOnClickListener(new PromoDismissClickListener(controller, dialog));
        dialog.show();
    }
}
