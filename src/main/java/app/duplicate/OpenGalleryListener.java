/*
 * Click handler on a photo tile. It requests a full-screen ad, publishes the tapped position and
 * its group's image list through the shared GallerySelection, and then starts GalleryActivity.
 */
package app.duplicate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.drasator.shareall.imagefinder.gallery.GalleryActivity;

import app.ads.AdManager;
import app.gallery.adapter.GallerySelection;

public class OpenGalleryListener implements View.OnClickListener {
    public final int photoPosition;
    public final DuplicateImageAdapter adapter;
    public final int sectionPosition;

    public OpenGalleryListener(DuplicateImageAdapter duplicateImageAdapter, int i, int i2) {
        adapter = duplicateImageAdapter;
        photoPosition = i;
        sectionPosition = i2;
    }

    @Override
    public void onClick(View view) {
        // adapter.context must be an Activity for this cast to succeed.
        AdManager.getInstance().showFullAds(((Activity) adapter.context), false);

        GallerySelection.get().index = photoPosition;
        // The list reference itself is stored, so the gallery works on the group's own Photo
        // objects.
        GallerySelection.get().mData = adapter.sections.get(sectionPosition).images;
        Context context = adapter.context;
        context.startActivity(new Intent(context, GalleryActivity.class));
    }
}
