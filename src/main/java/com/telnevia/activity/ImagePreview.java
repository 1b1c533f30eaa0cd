/*
 * Previews the image file named by the "filepath" extra in a XuanImageView, loaded with Picasso,
 * above a banner ad. Views are injected by ImagePreview_ViewBinding, whose back listener leads to
 * setBackClick.
 */
package com.telnevia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import app.listeners.BaseAlertActivity;

import butterknife.ButterKnife;

import com.allenxuan.xuanyihuang.xuanimageview.XuanImageView;
import com.squareup.picasso.Picasso;
import com.drasator.shareall.R;

import java.io.File;

public class ImagePreview extends BaseAlertActivity {

    public XuanImageView image;

    public LinearLayout adsbanner;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // The banner is added before the intent is read, so it appears even when no path is
        // supplied.
        addBannerAd(adsbanner);

        Intent intent = getIntent();
        if (intent != null) {
            String filepath = intent.getStringExtra("filepath");
            System.out.println("ImagePreview.onCreate" + filepath);
            if (filepath != null) {
                Picasso.get().load(new File(filepath)).into(image);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_image_preview;
    }

    public void setBackClick()
    {
        finish();
    }

}
