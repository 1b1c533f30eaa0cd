/*
 * Runs a small chooser screen with gallery, camera and cancel options. onCreate finds the three
 * views and makes this activity their shared click listener. onClick posts a MediaItemId on the
 * default EventBus, carrying MediaOptions.pickCameraType or pickGalleryType for the chosen option,
 * and then closes the screen. The picked source therefore reaches whichever subscriber is
 * registered on that bus.
 */
package com.telnevia.whatsappstatus.helper;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.drasator.shareall.R;

import app.whatsappstatus.StatusUtils;
import app.media2.MediaItemId;
import app.media2.MediaOptions;

import org.greenrobot.eventbus.EventBus;

public class Custum_Dialog_Pick_From extends Activity implements View.OnClickListener {
    public ImageView cancelButton;
    public LinearLayout pickGalleryLayout;
    public LinearLayout pickCameraLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content.
        requestWindowFeature(1);
        setContentView(R.layout.open_gallery_camera_custum_prompt);
        this.pickGalleryLayout = (LinearLayout) findViewById(R.id.pick_from_gallery);
        this.pickCameraLayout = (LinearLayout) findViewById(R.id.pick_from_camera);
        this.cancelButton = (ImageView) findViewById(R.id.cancel_btn);
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.adsbanner);
        StatusUtils.isNetworkConnected(this);
        this.cancelButton.setOnClickListener(this);
        this.pickCameraLayout.setOnClickListener(this);
        this.pickGalleryLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Every click ends in finish(), cancel included. Camera and gallery post their event
        // first, so it is sent before the screen closes.
        switch (v.getId()) {
            case R.id.cancel_btn:
                finish();
                break;
            case R.id.pick_from_camera:
                EventBus.getDefault().post(new MediaItemId(MediaOptions.pickCameraType));
                finish();
                break;
            case R.id.pick_from_gallery:
                EventBus.getDefault().post(new MediaItemId(MediaOptions.pickGalleryType));
                finish();
                break;
            default:
        }
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
