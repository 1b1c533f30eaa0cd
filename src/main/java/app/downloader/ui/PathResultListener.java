package app.downloader.ui;

import android.content.Intent;
import android.view.View;

public class PathResultListener implements View.OnClickListener {

    public final ChangeStorageActivity activity;

    public PathResultListener(ChangeStorageActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v)
    {
        System.out.println("<<<checking "+ "ChangeStorage.onClick " + activity.path);
        Intent intent = new Intent();
        intent.putExtra("path", activity.path);
        // 0xFFFFFFFF is -1, the value of Activity.RESULT_OK. The chosen folder is returned under
        // the "path" extra.
        activity.setResult(0xFFFFFFFF, intent);
        activity.finish();
    }
}
