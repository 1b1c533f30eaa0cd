/*
 * Scrolls the FolderFragment's breadcrumb scroll view fully to its right end when run.
 */
package app.filebrowser.fragment;

import android.view.View;

public class ScrollRightRunnable implements Runnable {
	public final FolderFragment folderFragment;

	public ScrollRightRunnable(FolderFragment folderFragment)
	{
		this.folderFragment = folderFragment;
	}

	@Override
	public void run()
	{
		FolderFragment.getBreadcrumbScroll(folderFragment).fullScroll(View.FOCUS_RIGHT);
	}
}
