package app.promo.click;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.promo.DeepLinkHandler;
import app.promo.model.PromoItem;

import com.drasator.shareall.R;
import com.squareup.picasso.Picasso;

/**
 * One row of the promo page: image, title and an action button; row and button open the item's
 * target.
 */
public class PromoItemHolder extends RecyclerView.ViewHolder {
    public final Context context;
    public final DeepLinkHandler deepLinkHandler;
    public final ImageView image;
    public final TextView title;
    public final Button action;

    public PromoItemHolder(View itemView, DeepLinkHandler deepLinkHandler) {
        super(itemView);
        this.context = itemView.getContext();
        this.deepLinkHandler = deepLinkHandler;
        image = itemView.findViewById(R.id.promo_item_image);
        title = itemView.findViewById(R.id.promo_item_title);
        action = itemView.findViewById(R.id.promo_item_action);
    }

    public static DeepLinkHandler getDeepLinkHandler(PromoItemHolder holder) {
        return holder.deepLinkHandler;
    }

    public static Context getContext(PromoItemHolder holder) {
        return holder.context;
    }

    public void bind(PromoItem item) {
        title.setText(item.headerText);
        if (item.imageUrl != null && !item.imageUrl.isEmpty()) {
            Picasso.get().load(item.imageUrl).placeholder(R.drawable.blank).into(image);
        } else {
            Picasso.get().cancelRequest(image);
            image.setImageResource(R.drawable.blank);
        }
        if (item.buttonText != null && !item.buttonText.isEmpty()) {
            action.setText(item.buttonText);
        }
        itemView.setOnClickListener(new ItemClickListener(this, item));
        action.setOnClickListener(new CheckedItemClickListener(this, item));
    }
}
