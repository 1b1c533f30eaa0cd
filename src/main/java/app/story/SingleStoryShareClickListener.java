package app.story;

import android.net.Uri;
import android.view.View;

import app.util.AppUtils;

public class SingleStoryShareClickListener implements View.OnClickListener {
    public final SingleStoryImageActivity activity;

    public SingleStoryShareClickListener(SingleStoryImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Uri myUrl = Uri.parse("file://" + SingleStoryImageActivity.getFilePath(activity));
        AppUtils.printConcat("my uri parse 121 ", myUrl, System.out);
        SingleStoryImageActivity.shareImage(activity, myUrl);
    }
}
