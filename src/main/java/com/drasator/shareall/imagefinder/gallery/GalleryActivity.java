/*
 * Pages through the images held by the GallerySelection singleton with a DiscreteScrollView,
 * starting at its stored index. While the user scrolls, the overlays of the current and next item
 * cross-fade between two colors through an ArgbEvaluator, and the settled item gets the
 * current-item color. The share button turns the current image's file into a FileProvider content
 * URI and opens a send chooser for it.
 */
package com.drasator.shareall.imagefinder.gallery;

import android.animation.ArgbEvaluator;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import app.ads.AdManager;
import app.gallery.adapter.GalleryAdapter;
import app.gallery.adapter.GallerySelection;

import com.drasator.shareall.R;
import ui.discrete.DiscreteScrollView;

import java.io.File;

public class GalleryActivity extends AppCompatActivity implements DiscreteScrollView.ScrollListener<GalleryAdapter.GalleryViewHolder>, DiscreteScrollView.OnItemChangedListener<GalleryAdapter.GalleryViewHolder>, View.OnClickListener {
    public DiscreteScrollView itemPicker;
    public int itemOverlayColor;
    public int currentItemOverlayColor;
    public ArgbEvaluator argbEvaluator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStatusBarColor exists only from API 21. Clearing the translucent flag and adding the
        // draws-system-bar-backgrounds flag lets the color take effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.textColorPrimary));
        }
        setContentView(R.layout.activity_gallery);
        argbEvaluator = new ArgbEvaluator();
        // Both overlay colors are read once here and reused by every scroll callback.
        currentItemOverlayColor = ContextCompat.getColor(this, R.color.galleryCurrentItemOverlay);
        itemOverlayColor = ContextCompat.getColor(this, R.color.galleryItemOverlay);
        itemPicker = (DiscreteScrollView) findViewById(R.id.item_picker);
        System.out.println("GalleryActivity.onCreate " + GallerySelection.get().mData);
        itemPicker.setAdapter(new GalleryAdapter(GallerySelection.get().mData));
        // The casts select which generic listener interface each registration uses.
        itemPicker.addScrollListener((DiscreteScrollView.ScrollListener<GalleryAdapter.GalleryViewHolder>) this);
        itemPicker.addOnItemChangedListener((DiscreteScrollView.OnItemChangedListener<GalleryAdapter.GalleryViewHolder>) this);
        // Called after the adapter is set, so the pager opens on the item the selection points to.
        itemPicker.scrollToPosition(GallerySelection.get().index);
        findViewById(R.id.home).setOnClickListener(this);
        findViewById(R.id.fab_share).setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
        AdManager.getInstance().release();
        super.onDestroy();
    }

    @Override
    public void onCurrentItemChanged(GalleryAdapter.GalleryViewHolder viewHolder, int adapterPosition) {
        // The holder can be null, so the color is only set when one is given.
        if (viewHolder != null) {
            viewHolder.overlay.setBackgroundColor(currentItemOverlayColor);
        }
    }

    @Override
    public void onScroll(float v, GalleryAdapter.GalleryViewHolder current, GalleryAdapter.GalleryViewHolder next) {
        // Only the size of v is used, so scrolling in either direction fades the same way. For
        // example, v = -0.25 moves the current item a quarter of the way toward the plain overlay
        // color and the next item a quarter of the way toward the current color.
        v = Math.abs(v);
        current.overlay.setBackgroundColor(interpolateColor(v, currentItemOverlayColor, itemOverlayColor));
        next.overlay.setBackgroundColor(interpolateColor(v, itemOverlayColor, currentItemOverlayColor));
    }

    /**
     * ArgbEvaluator blends the alpha, red, green and blue channels separately; a proportion of 0
     * gives startValue and 1 gives endValue.
     */
    public final int interpolateColor(float proportion, int startValue, int endValue) {
        return (int) argbEvaluator.evaluate(proportion, startValue, endValue);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.home:
                finish();
                break;
            case R.id.fab_share:
                // getCurrentItem indexes the same mData list the adapter was built from, so the
                // shared file is the one on screen. The authority string must match the app's
                // declared FileProvider.
                Uri uri = FileProvider.getUriForFile(this, "com.drasator.shareall.provider", new File(GallerySelection.get().mData.get(itemPicker.getCurrentItem()).path));
                Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                sharingIntent.setType("image/*");
                sharingIntent.putExtra(android.content.Intent.EXTRA_STREAM, uri);
                startActivity(Intent.createChooser(sharingIntent, getString(R.string.share_image)));
                break;
        }

    }
}
