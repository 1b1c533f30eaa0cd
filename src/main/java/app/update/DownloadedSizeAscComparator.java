package app.update;

import java.util.Comparator;

/**
 * Orders AppInfo items by size, smallest first. The listener argument is not kept.
 */
public class DownloadedSizeAscComparator implements Comparator
 {

	public DownloadedSizeAscComparator(AppSizeSortClickListener listener) {
	}

	@Override
	public int compare(Object object1, Object object2) {
		AppInfo info1 = (AppInfo) object1;
		AppInfo info2 = (AppInfo) object2;
		return Long.valueOf(info1.size)
				.compareTo(Long.valueOf(info2.size));
		
	}

}
