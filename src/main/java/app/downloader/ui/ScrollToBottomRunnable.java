/*
 * Scrolls the folder's breadcrumb scroll view fully to the right, bringing the last breadcrumb
 * into view. It can be posted to run after the breadcrumbs change.
 */
package app.downloader.ui;

import android.view.View;
import app.filebrowser.fragment.FolderFragment;

public class ScrollToBottomRunnable implements Runnable {

    public final FolderFragment folder;

    public ScrollToBottomRunnable(FolderFragment folder) {
        this.folder = folder;
    }    

    @Override
    public void run() {
    	FolderFragment.getBreadcrumbScroll(folder).fullScroll(View.FOCUS_RIGHT);
    }
}
