/*
 * Navigates the folder view when a breadcrumb is tapped and trims the breadcrumb trail back to the
 * tapped crumb. Each breadcrumb view carries its directory as a File in its tag.
 */
package app.downloader.ui;

import android.view.View;

import java.io.File;
import app.filebrowser.fragment.FolderFragment;

public class BreadcrumbClickListener implements View.OnClickListener {

    public final FolderFragment folder;

    public BreadcrumbClickListener(FolderFragment folder) {
        this.folder = folder;
    }    

    @Override
    public void onClick(View v) {
        File directory = (File) v.getTag();
        folder.setCurrentDirectory(directory);
        // The loop walks backwards so removals don't shift the indexes still to visit, and it
        // stops before index 0. Example: with 5 crumbs and a tap on index 2, it removes 4 and then
        // 3.
        for (int i = FolderFragment.getBreadcrumbLayout(folder).getChildCount() - 1; i > 0; --i){
            if (i > FolderFragment.getBreadcrumbLayout(folder).indexOfChild(v))
                FolderFragment.getBreadcrumbLayout(folder).removeViewAt(i);
        }    
        
    }
}
