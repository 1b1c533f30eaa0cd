/*
 * Builds lists of MediaData in two ways: by querying the MediaStore image table for one bucket
 * name, or by scanning a directory for image or video files. Both return newest first: the query
 * through its sort order, and the scans through a comparator on last-modified time. formatDay and
 * isSameDay turn millisecond text into day labels.
 */
package app.media2;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.telnevia.whatsappstatus.helper.MediaData;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MediaLoader
{
	/**
	 * Column order matters: queryImagesInBucket reads values by index, with 0 as the id, 1 as the
	 * display name, 2 as the data path and 3 as the date taken.
	 */
	public static String projection[] = { 
		MediaStore.Images.Media._ID, 
		MediaStore.Images.Media.DISPLAY_NAME, 
		MediaStore.Images.Media.DATA, 
		MediaStore.Images.Media.DATE_TAKEN, 
		MediaStore.Images.Media.MIME_TYPE,
		MediaStore.Images.Media.BUCKET_ID, 
		MediaStore.Images.Media.BUCKET_DISPLAY_NAME };

		// Return list of Images in the bucket with the given display name
		public static List<MediaData> queryImagesInBucket(Context context, String folder_name) {

			Cursor cursor = null;
			List<MediaData> temp = new  ArrayList<MediaData>();
			try {
				// The DATE_TAKEN DESC order puts the newest first, so this list is not sorted
				// again.
				cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
						projection, "bucket_display_name=?", new String[] { folder_name },
						MediaStore.Images.Media.DATE_TAKEN +" DESC");
				if (cursor != null) {
					int count = cursor.getCount();
					cursor.moveToFirst();
					for (int position = 0; position < count; position++) {
						MediaData item = new MediaData();
						// mediaType receives the row's position in the result (0, 1, 2...).
						item.mediaType=position;
						item.id = cursor.getString(0);
						item.Name = cursor.getString(1);
						item.path = cursor.getString(2);
						item.date = cursor.getString(3);
						
						temp.add(item);
						cursor.moveToNext();
					}
					
				}
				
			} catch (Exception ex) {
				// On any failure the items read so far are returned, which may be an empty list,
				// and the finally block still closes the cursor.
				System.out.println("exception is pick data "
						+ ex.getMessage());

				ex.printStackTrace();
			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}

			return temp;
		}
		
		public static List listImages(String path){

			List l = new ArrayList<MediaData>();  
			File f= new File(path);  
			// listFiles returns null when the path is not a readable directory, which leaves the
			// list empty.
			File[] files= f.listFiles();  
			if(files!= null)
			{
				for(File file : files){
					// Only these four spellings match, so a name such as "a.Jpg" is skipped.
					if(file.getName().endsWith(".jpg")||file.getName().endsWith(".jpeg")||file.getName().endsWith(".JPG")||file.getName().endsWith(".JPEG")){
						MediaData data = new MediaData();
						data.path = file.getAbsolutePath();
						// The date holds lastModified milliseconds as decimal text, such as
						// "1700000000000", which the comparator compares as a string.
						data.date = Long.toString(file.lastModified());
						if (l.contains(file))  
						{  
							continue;  
						}  

						l.add(data);  
					}
				}  
			}
			Collections.sort(l, new ImageNewestFirstComparator());
			return l;			
		}
		
		public static List listVideos(String path){
			
			List l = new ArrayList<MediaData>();  
			File f= new File(path);  
			File[] files= f.listFiles();  
			if(files!= null)
			{
			for(File file : files){
				// Only the lowercase ".mp4" ending is accepted.
				if(file.getName().endsWith(".mp4")){
					MediaData data = new MediaData();
					data.path = file.getAbsolutePath();
					data.date = Long.toString(file.lastModified());
					if (l.contains(file))  
					{  
						continue;  
					}  

					l.add(data);  
				}
			}}
			Collections.sort(l, new VideoNewestFirstComparator());
			return l;
		}

		/**
		 * True when both millisecond timestamps, given as text, fall on the same calendar day.
		 */
		public static boolean isSameDay(String first, String second) {
			// formatDay uses the default locale and time zone, so two times count as the same day
			// when they share a local calendar date.
			return formatDay(first).equals(formatDay(second));
		}

		/**
		 * Section header text for a millisecond timestamp given as text, such as "Mar 05, 2024".
		 */
		public static String formatDay(String millis) {
			return new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault()).format(new Date(Long.parseLong(millis)));
		}
}
