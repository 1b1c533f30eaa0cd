/*
 * Builds a content URI for the activity's file path through FileProvider under the fixed authority
 * string, logs it, and passes it to the single-image share helper.
 */
package app.story;

import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import app.util.AppUtils;

import java.io.File;

public class SingleStoryShareClickListener implements View.OnClickListener {
    public final SingleStoryImageActivity activity;

    public SingleStoryShareClickListener(SingleStoryImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // getUriForFile throws IllegalArgumentException when the file lies outside the provider's
        // configured paths.
        Uri myUrl = FileProvider.getUriForFile(activity, "com.drasator.shareall.provider", new File(SingleStoryImageActivity.getFilePath(activity)));
        AppUtils.printConcat("my uri parse 121 ", myUrl, System.out);
        SingleStoryImageActivity.shareImage(activity, myUrl);
    }
}
