/*
 * Handles a tap on a breadcrumb: the crumb view's tag holds its directory, which becomes the
 * fragment's current directory, and the deeper crumbs are removed.
 */
package app.filebrowser.fragment;

import android.view.View;

import java.io.File;

public class BreadcrumbClickListener implements View.OnClickListener {
	public final FolderFragment fragment;

	public BreadcrumbClickListener(FolderFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view)
	{
		File directory = (File) view.getTag();
		fragment.setCurrentDirectory(directory);

		// drop every breadcrumb after the clicked one
		for (int i = FolderFragment.getBreadcrumbLayout(fragment).getChildCount() - 1; i > 0; i--) {
			// The loop runs from the last child down to 1, so index 0 always stays; with five
			// crumbs and a tap on index 2, children 4 and 3 are removed.
			if (i > FolderFragment.getBreadcrumbLayout(fragment).indexOfChild(view)) {
				FolderFragment.getBreadcrumbLayout(fragment).removeViewAt(i);
			}
		}
	}
}
