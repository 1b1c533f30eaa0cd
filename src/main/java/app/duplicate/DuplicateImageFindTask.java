/*
 * Walks a directory tree from the first string argument on the AsyncTask worker thread, collects
 * image files that carry an EXIF date, and reports runs of photos taken close together as
 * duplicate groups. Directories are queued in pendingDirs and handled one at a time. Within each
 * directory the dated photos are sorted by timestamp and scanned once, and any photo less than 5.1
 * seconds after the previous one joins the current group. Every FindListener callback, including
 * progress values from progressFraction, is made from that worker thread, and onComplete closes
 * the run with the image count and total bytes.
 */
package app.duplicate;

import android.content.Context;
import android.media.ExifInterface;
import android.os.AsyncTask;

import app.util.AppUtils;

import java.io.File;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;

public class DuplicateImageFindTask extends AsyncTask {
     /**
      * Optional; every callback site checks it for null, so the scan also runs with no listener.
      */
     public FindListener listener = null;
     /**
      * Counts every file with an image extension, including those later dropped for lacking a
      * readable date; totalSize sums their byte lengths.
      */
     public int fileCount = 0;
     public long totalSize = 0;

     /**
      * Shared by both progress loops: it grows by one for every five images listed and by 18 for
      * every 18 photos compared, and it feeds progressFraction.
      */
     public int progressCount = 0;
     /**
      * Work queue of directory paths; taking from index 0 and appending at the end makes the walk
      * breadth-first.
      */
     public ArrayList<String> pendingDirs = new ArrayList<>();

     /**
      * The context argument is not kept.
      */
     public DuplicateImageFindTask(FindListener listener, final Context context) {
          this.listener = listener;
     }
     /**
      * Orders photos by their parsed timestamp, so photos whose date stayed 0 sort to the front of
      * a directory's list.
      */
     class DateComparator implements Comparator<Object> {
          @Override
          public int compare(Object o1, Object o2) {

               int result;
               Photo first = (Photo) o1;
               Photo second = (Photo) o2;
               result = first.date.compareTo(second.date);

               return result;
          }
     }
     // Maps an ever-growing count onto [0, 1) so the progress never reaches the end early.
     public final double progressFraction(int progressAmount) {
          // Example: 50 gives atan(0.75), about 0.41, and 100 gives atan(1) = 0.5 on both
          // branches, so the curve is continuous there; 200 gives atan(2), about 0.70.
          if (progressAmount <= 100) {
               double p = (double) progressAmount;
               double avg_inclination = 0.02;
               double denominator = (-0.0001*p*p + avg_inclination*p);
               return 2.0 * Math.atan(denominator) / Math.PI;
          } else {
               double p = (double) progressAmount;
               double denominator = (0.01*p);
               return 2.0 * Math.atan(denominator) / Math.PI;
          }
     }
     @Override
     public Object doInBackground(Object[] objects) {
          String[] dirs = (String[])objects;
          // With no argument nothing is scanned, but onComplete still fires with zero counts.
          if (dirs.length > 0) {
               pendingDirs.add(dirs[0]);
               while (pendingDirs.size() > 0) {
                    final String pathStr = pendingDirs.remove(0);
                    ArrayList<Photo> dirImages = new ArrayList<>();
                    File path = new File(pathStr);
                    boolean skip = false;
                    if (path.isDirectory()) {
                         // Only hidden directories are skipped; hidden files inside a visited
                         // directory are still examined.
                         if (path.isHidden()) skip = true;
                    }
                    if (!skip){
                         if (listener != null)
                              listener.onDirectory(path.getAbsolutePath(), 0);
                         if (path.isDirectory()) {
                              // listFiles returns null when the directory cannot be read, which
                              // leaves dirImages empty for this directory.
                              File[] files = path.listFiles();
                              if (files != null) {
                                   int updateCount = 0;
                                   for (File f : files) {
                                        if (f.isDirectory())
                                             pendingDirs.add(f.getAbsolutePath());
                                        else {
                                             String extension = "";
                                             String fileName = f.getName();
                                             if (fileName != null) {
                                                  // The extension is the text after the last dot,
                                                  // lower-cased, so "IMG.JPG" gives "jpg"; a name with
                                                  // no dot keeps the empty string, which matches no
                                                  // image type.
                                                  int dotPos = fileName.lastIndexOf(".");
                                                  if (dotPos != -1) extension = fileName.substring(dotPos + 1).toLowerCase();
                                             }
                                             boolean isMedia = false;
                                             if (extension != null) {
                                                  if (extension.equals("jpg") || extension.equals("gif") || extension.equals("png") || extension.equals("jpeg") || extension.equals("bmp") || extension.equals("wbmp") || extension.equals("ico") || extension.equals("jpe"))
                                                       isMedia = true;
                                             }
                                             if (isMedia) {
                                                  ExifInterface exif = null;
                                                  String tmpDateHeader = null;
                                                  try {
                                                       // A failed EXIF read leaves tmpDateHeader null, so
                                                       // the file is still counted below but never becomes
                                                       // a Photo.
                                                       exif = new ExifInterface(f.getAbsolutePath());
                                                       tmpDateHeader = exif.getAttribute(ExifInterface.TAG_DATETIME);
                                                  } catch (Exception e) {
                                                       e.printStackTrace();
                                                  }
                                                  String pattern = "yyyy:MM:dd HH:mm:ss";
                                                  String pattern2 = "yyyy:MM:dd HH:mm::ss";
                                                  String[] patterns = {pattern, pattern2};
                                                  // The first pattern that parses wins and breaks the
                                                  // loop; a null header makes both attempts throw and
                                                  // stay null, and a header neither pattern accepts
                                                  // stays in its raw form.
                                                  for (String p : patterns) {
                                                       try {
                                                            SimpleDateFormat sdf = new SimpleDateFormat(p);
                                                            Date d = sdf.parse(tmpDateHeader);
                                                            SimpleDateFormat day_Date = new SimpleDateFormat("dd-MM-yyyy");
                                                            Calendar cal = Calendar.getInstance();
                                                            cal.setTimeInMillis(d.getTime());
                                                            // Reduces the stamp to day-month-year; this text
                                                            // becomes the photo's dateText and later the group
                                                            // header.
                                                            tmpDateHeader = day_Date.format(cal.getTime());
                                                            break;
                                                       } catch (Exception e) {
                                                            e.printStackTrace();
                                                       }
                                                  }
                                                  String dateHeader = null;
                                                  // The raw EXIF value is read again so Photo can
                                                  // parse it to milliseconds; if this read fails,
                                                  // Photo keeps date 0.
                                                  try {
                                                       ExifInterface exifInterface = new ExifInterface(f.getAbsolutePath());
                                                       dateHeader = exifInterface.getAttribute(ExifInterface.TAG_DATETIME);
                                                  } catch (Exception e) {
                                                       e.printStackTrace();
                                                       dateHeader = null;
                                                  }
                                                  System.out.println("DuplicateImageFindTask._parseDirectory " + tmpDateHeader);
                                                  long size = f.length();
                                                  totalSize+=size;
                                                  fileCount++;
                                                  updateCount++;
                                                  // Every fifth image file in a directory triggers one
                                                  // onImageFound and one progress step; the counter
                                                  // restarts for each directory.
                                                  if (updateCount == 5) {
                                                       progressCount++;
                                                       if (listener != null) {
                                                            listener.onImageFound(f.getAbsolutePath(), f.length());
                                                            listener.onProgress(progressFraction(progressCount));
                                                       }
                                                       updateCount = 0;
                                                  }
                                                  // Files with an image extension but no EXIF date
                                                  // count toward fileCount and totalSize but stay out
                                                  // of duplicate grouping.
                                                  if (tmpDateHeader != null) {
                                                       Photo p = new Photo(f.getAbsolutePath(), dateHeader, tmpDateHeader, size);
                                                       dirImages.add(p);
                                                  }
                                             }
                                        }
                                   }
                              }
                         }
                         Object[] dirImagesObj = dirImages.toArray();
                         Arrays.sort(dirImagesObj, new DateComparator());
                         // A directory with fewer than two dated photos cannot hold a group.
                         if (dirImagesObj.length > 1) {
                              Photo reference = (Photo)dirImagesObj[0];
                              ArrayList<Photo> duplicates = new ArrayList<>();
                              duplicates.add(reference);
                              int updateCount = 0;
                              // Each photo after the first is reported to onImageFound, and every
                              // 18th adds 18 to progressCount and sleeps 1 ms.
                              for (int i = 1; i < dirImagesObj.length; i++) {
                                   Photo p = (Photo)dirImagesObj[i];
                                   if (listener != null)
                                        listener.onImageFound(p.path, p.size);
                                   updateCount++;
                                   if (updateCount == 18) {
                                        progressCount+=18;
                                        if (listener != null)
                                             listener.onProgress(progressFraction(progressCount));
                                        try {
                                             Thread.sleep(1);
                                        } catch (InterruptedException e) {
                                             e.printStackTrace();
                                        }
                                        updateCount = 0;
                                   }
                                   // Photos whose date stayed 0 are skipped entirely and do not
                                   // move the reference.
                                   if (p.date != 0) {
                                        long timeDiff = p.date - reference.date;// 1,000 millis = 1 second
                                        // Because reference moves to each dated photo, the limit
                                        // applies between neighbours: stamps at 0, 3, 7 and 14
                                        // seconds give differences of 3000, 4000 and 7000 ms, so
                                        // the first three form one group and the fourth starts a
                                        // new one.
                                        if (timeDiff < 5100) // 5.1 seconds
                                             duplicates.add(p);
                                        else {
                                             // A new batch of duplicates or originals is starting. So report it and create a new list.
                                             if (listener != null && duplicates.size() > 1) {
                                                  DuplicateGroup group = new DuplicateGroup(reference.dateText, duplicates);
                                                  listener.onGroupFound(group);
                                             }
                                             duplicates = new ArrayList<>();
                                             duplicates.add(p);// Add original photo to ArrayList.
                                        }
                                        reference = p;
                                   }
                              }
                              // The run still open when the loop ends is reported here under the
                              // same size rule.
                              if (listener != null && duplicates.size() > 1) {
                                   reference = duplicates.get(0);
                                   DuplicateGroup group = new DuplicateGroup(reference.dateText, duplicates);
                                   PrintStream out = System.out;
                                   StringBuilder sb = AppUtils.newStringBuilder("DuplicateImageFindTask._parseDirectory ");
                                   AppUtils.printBuilder(sb, reference.header, out);
                                   listener.onGroupFound(group);
                              }
                         }
                    }
               }
          }
          // Reached after every queued directory has been processed, or at once when no path was
          // given.
          if (listener != null) listener.onComplete(fileCount, totalSize);
          return 0L;
     }

     /**
      * compareTo looks only at the reference flag, so a non-reference photo sorts before a
      * reference one and the timestamp plays no part.
      */
     public static class Photo implements Comparable {

          /**
           * dateText is the day-level text from the scan, or the raw EXIF text when neither
           * pattern parsed.
           */
          public String dateText, path, header;
          public long size = 0;
          /**
           * Epoch milliseconds parsed from the raw EXIF stamp, or 0 when that parse fails.
           */
          public Long date = 0L;
          /**
           * Both start false; getImageCount and getTotalSize read them to decide which photos
           * count as selected.
           */
          public boolean reference, kept;
          public Photo(String filePath, String dateHeader, String dateText, long s) {
               this.dateText = dateText;
               this.path = filePath;
               this.size = s;

               String pattern = "yyyy:MM:dd HH:mm:ss";
               try {
                    SimpleDateFormat sdf = new SimpleDateFormat(pattern);
                    Date d = sdf.parse(dateHeader);
                    date = d.getTime();
               } catch (Exception e) {
                    e.printStackTrace();
               }
          }

          @Override
          public int compareTo(Object o) {
               Photo result;
               result = (Photo) o;
               int r1 = reference ? 1 : 0;
               int r2 = result.reference ? 1 : 0;
               return (r1 - r2);
          }

     }

     /**
      * One run of near-simultaneous photos from a single directory, in timestamp order, labelled
      * with the first photo's day text.
      */
     public static class DuplicateGroup {
          public String header;
          public ArrayList<Photo> images;

          public DuplicateGroup(String header, ArrayList<Photo> images) {
               this.header = header;
               this.images = images;
          }

          public String getHeader() {
               return this.header;
          }

          /**
           * Counts the selected photos: non-reference ones in auto mode, kept ones in manual mode.
           * getTotalSize applies the same rule.
           */
          public int getImageCount(boolean autoSelect) {
               int c = 0;
               for (Photo i : images) {
                    if (autoSelect ? !i.reference : i.kept)
                         c++;
               }
               return c;
          }

          public long getTotalSize(boolean autoSelect) {
               // Summed as a long, so large groups do not overflow an int.
               long total = 0;
               for (Photo i : images) {
                    if (autoSelect ? !i.reference : i.kept)
                         total += i.size;
               }
               return total;
          }

     }

     /**
      * Callbacks arrive on the scan's worker thread, so implementations that touch views need to
      * hand work to the main thread.
      */
     public interface FindListener {
          public void onDirectory(String dir, int percentage);
          public void onImageFound(String image, long size);
          /**
           * Receives values from progressFraction, a fraction in [0, 1) rather than a percentage.
           */
          public void onProgress(double percentage);
          public void onGroupFound(DuplicateGroup group);
          /**
           * Both totals cover every image-extension file seen, dated or not.
           */
          public void onComplete(int fileCount, long totalSize);
     }
}
