/*
 * Shows a full-window menu of tiles. Each tile hands this activity to its own click listener for
 * rating, duplicate images, batch uninstall, cache cleaning or backup, and a cross button closes
 * the menu. The screen fades in when it opens and fades out when it finishes, and destroying it
 * releases the shared AdManager instance.
 */
package com.drasator.shareall.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.ads.AdManager;

import com.drasator.shareall.R;

import app.ui.listeners.MoreActivityRateListener;
import app.ui.listeners.MoreActivityCp2RateListener;
import app.ui.listeners.MoreDuplicateImageListener;
import app.ui.listeners.MoreBatchUninstallerListener;
import app.ui.listeners.MoreCacheCleanerListener;
import app.ui.listeners.MoreBackupListener;
import app.ui.listeners.MoreFinishListener;

public class MoreActivity extends Activity {

    @Override
    public void finish() {
        super.finish();
        // Placed in finish() so the fade-out plays whenever the activity is finished, whichever
        // control triggered it.
        overridePendingTransition(0, R.anim.more_fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.more_fade_in, 0);
        setContentView(R.layout.more_activity);
        // Makes the window fill the screen in both directions, whatever size the theme or layout
        // would otherwise give it.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);


        LinearLayout cp1 = (LinearLayout) findViewById(R.id.cp1);
        cp1.setOnClickListener( new MoreActivityRateListener(this));


        LinearLayout cp2 = (LinearLayout) findViewById(R.id.cp2);
        cp2.setOnClickListener( new  MoreActivityCp2RateListener(this));
        findViewById(R.id.layoutPhoto).setOnClickListener(new MoreDuplicateImageListener(this));

        findViewById(R.id.layoutBatch).setOnClickListener(new MoreBatchUninstallerListener(this));

        findViewById(R.id.layoutCache).setOnClickListener(new MoreCacheCleanerListener(this));

        findViewById(R.id.layoutAppBackUp).setOnClickListener(new MoreBackupListener(this));

        findViewById(R.id.cross).setOnClickListener(new MoreFinishListener(this));

    }




    @Override
    public void onDestroy() {
        // Releases the singleton obtained through getInstance before the activity's own teardown
        // runs.
        AdManager.getInstance().release();
        super.onDestroy();
    }
}
