/*
 * A confirmation dialog with a banner ad and a header text taken from the "dialogtext" extra. The
 * OK button may post sticky MediaItemId events, delete the file named by "pathdel", and then route
 * to a screen that depends on the extras. The cross and remove-ads buttons only close the dialog.
 */
package com.telnevia.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.media2.MediaItemId;

import com.telnevia.DashboardActivity;
import com.telnevia.whatsappstatus.activity.OwnGallary;
import com.drasator.shareall.R;

import app.ads.AdManager;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class ShowAdsDialog extends Activity {

    public String deletePath;
    public boolean fromShareLongClick;
    public boolean fromGallery;
    public boolean  fromInsta;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_prompt);

        LinearLayout mAdsLayout = findViewById(R.id.dialog_ads);
        TextView mTextDoalogText = findViewById(R.id.text_prompt_header);
        ImageView mCrossBtn = findViewById(R.id.cross_image);
        Button mRemoveAdDialog = findViewById(R.id.remove_Ads);
        Button mOkBtn = findViewById(R.id.ok_btn);

        View adView = AdManager.getInstance().getBannerView(this);

        mAdsLayout.addView(adView);


        Intent intent = getIntent();
        if (intent != null) {
            String dialogText = intent.getStringExtra("dialogtext");
            // deletePath being null or set is what chooses between the two main branches of the OK
            // handler.
            deletePath = intent.getStringExtra("pathdel");
            fromShareLongClick = intent.getBooleanExtra("home_sharelongclik", false);
            fromGallery = intent.getBooleanExtra("boolean_status_gallery", false);
            fromInsta=intent.getBooleanExtra("from_insta_page", false);

            System.out.println("from_insta_page ShowAdsDialog.onCreat " + fromInsta);

            mTextDoalogText.setText(dialogText);
        }

        mOkBtn.setOnClickListener(view -> {
            if(fromShareLongClick){
                // This post happens before the delete check, so a long-click open that also has a
                // path can post two events.
                EventBus.getDefault().postSticky(new MediaItemId(154577L));
            }
            if (deletePath != null) {
                File file = new File(deletePath);
                // The result of delete is not checked, so the toast appears whether or not a file
                // was removed.
                file.delete();
                Toast.makeText(ShowAdsDialog.this, getResources().getString(R.string.image_delete), Toast.LENGTH_SHORT).show();
                // The branches are tried in order: Insta, then gallery, then dashboard. The 111111
                // id is the one EditImageActivity.onEvent matches to finish itself; because it is
                // sticky, it still arrives when that activity registers in onStart.
                if(fromInsta){
                    EventBus.getDefault().postSticky(new MediaItemId(111111L));
                    finish();

                } else if (fromGallery) {
                    Intent t1 = new Intent(ShowAdsDialog.this, OwnGallary.class);
                    t1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    t1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(t1);
                    finish();
                } else {
                    Intent t = new Intent(ShowAdsDialog.this, DashboardActivity.class);
                    t.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    t.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(t);
                    finish();
                }
            }else {
                // Without a path, no file is touched and only this sticky event is posted.
                EventBus.getDefault().postSticky(new MediaItemId(154567L));
            }
            finish();
        });

        mCrossBtn.setOnClickListener(view -> {
            finish();
        });

        mRemoveAdDialog.setOnClickListener(view -> finish());
    }
}
