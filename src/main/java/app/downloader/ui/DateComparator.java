/*
 * Orders download items by their date, largest first.
 */
package app.downloader.ui;

import app.downloader.model.DownloadItem;

import java.util.Comparator;

public class DateComparator implements Comparator<DownloadItem>
    {
        @Override
        public int compare(DownloadItem entry2, DownloadItem entry1)
        {
            // The parameters are swapped. compare(5, 9) returns 1, so date 9 sorts ahead of date
            // 5.
            return entry1.date < entry2.date ? -1 : entry1.date == entry2.date ? 0 : 1;
        }
    }
