/*
 * Orders MediaData items newest first by comparing their date text in reverse, so the order
 * matches numeric time only when the timestamps have equal digit counts.
 */
package app.media2;

import com.telnevia.whatsappstatus.helper.MediaData;

import java.util.Comparator;

public final class ImageNewestFirstComparator implements Comparator
{
    @Override
    public int compare(Object first, Object second)
    {
        return ((MediaData)second).date.compareTo(((MediaData)first).date);
    }
}
