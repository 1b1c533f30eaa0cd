/*
 * Handles a choice in the dialog from DocsFragment.openItemDialog: index 0 opens the file at the
 * stored position with its MIME type, and index 1 shows its details next to the anchor view.
 */
package app.filebrowser.fragment;

import android.content.DialogInterface;
import android.view.View;

import analytics.util.AnalyticsHelper;
import app.filemanager.fetch.MediaInfo;
import app.filebrowser.util.FileUtils;

public class ItemOptionsListener implements DialogInterface.OnClickListener {
	public final DocsFragment fragment;
	public final int position;
	public final View anchorView;

	public ItemOptionsListener(DocsFragment fragment, int position, View anchorView)
	{
		this.fragment = fragment;
		this.position=position;
		this.anchorView=anchorView;

	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
		// The item is read from the adapter when the option is picked, so it matches the list at
		// that moment.
		MediaInfo mediaInfo = DocsFragment.getAdapter(fragment).getItem(position);
		if (which == 0) {
			FileUtils.openFile(fragment.getActivity(), mediaInfo.mediaPath, mediaInfo.mediaMimeType);
		} else if (which == 1) {
			AnalyticsHelper.showDetails(fragment.getActivity(), anchorView, mediaInfo, true);
		}

	}
}
