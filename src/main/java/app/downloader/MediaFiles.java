/*
 * Builds lists of MediaData for the files directly inside one directory, one method per file kind,
 * plus a recursive delete and fixed storage paths. Each list method reads the directory once,
 * filters by case-sensitive name suffix, wraps each match with its name, absolute path and
 * last-modified time, then sorts newest first. A missing or unreadable directory makes listFiles
 * return null, which yields an empty list rather than an error. Subdirectories are not descended
 * into; only the top level is listed.
 */
package app.downloader;

import android.os.Environment;

import com.telnevia.pojo.MediaData;

import app.util.AppUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MediaFiles {
    /**
     * Root of external storage as a string; the other paths are built from it.
     */
    public static final String storageRoot = Environment.getExternalStorageDirectory().toString();
    public static final String whatsAppDocumentsDir = AppUtils.appendTwoStrings(new StringBuilder(), storageRoot, "/WhatsApp/Media/WhatsApp Documents/");
    /**
     * Ends with a slash so file names can be appended directly.
     */
    public static final String downloadDir = app.downloader.AppUtils.downloadedMediaDir + "/";
    /**
     * The leading dot in the folder name hides it from listings that skip dot-files.
     */
    public static final String reservedDir = storageRoot + "/" + ".DownloadManager" + "/" + "reserved" + "/";

    /**
     * Children are deleted before their parent because File.delete only removes an empty
     * directory; each delete result is discarded, so a failure leaves the entry and continues.
     */
    public static void deleteRecursively(File fileOrDir) {
        if (fileOrDir.isDirectory()) {
            for (File child : fileOrDir.listFiles()) {
                deleteRecursively(child);
            }
        }

        fileOrDir.delete();
    }



    /**
     * Lists installable package files, including partial downloads that still carry a .temp
     * suffix.
     */
    public static List<MediaData> listApkFiles(String directoryName) {
        List<MediaData> mediaList = new ArrayList<>();

        File directory = new File(directoryName);

        File[] listFiles = directory.listFiles();

        if (listFiles != null) {

            for (File file : listFiles) {

                // "app.apk.temp" does not end with ".apk", so partial downloads need their own
                // suffix check to be listed.
                if (    file.getName().endsWith(".apk") ||
                        file.getName().endsWith(".apk.temp") ||
                        file.getName().endsWith(".xapk")) {

                    MediaData mediaData = new MediaData();
                    mediaData.mName = file.getName();
                    mediaData.mediaUrl = file.getAbsolutePath();
                    // Stored as a decimal string of milliseconds; the sort below compares these
                    // strings, not numbers.
                    mediaData.createdDate = Long.toString(file.lastModified());
                    if (!mediaList.contains(file)) {
                        mediaList.add(mediaData);
                    }
                }

            }
        }

        // Ascending sort on the timestamp strings followed by reverse gives newest first; for
        // equal-length strings such as "1700000000000" and "1600000000000", lexicographic order
        // matches numeric order.
        Collections.sort(mediaList, (o1, o2) -> o1.createdDate.compareTo(o2.createdDate));
        Collections.reverse(mediaList);
        return mediaList;
    }


    /**
     * Lists everything that is not on the audio, video, image or package suffix lists; only the
     * name is tested, so subdirectories and files without an extension are included too.
     */
    public static List<MediaData> listDocumentFiles(String directoryName) {
        List<MediaData> mediaList = new ArrayList<>();

        File directory = new File(directoryName);

        File[] listFiles = directory.listFiles();

        if (listFiles != null) {

            for (File file : listFiles) {
                // everything that is not a known audio, video, image or apk file
                if (    !file.getName().endsWith(".mp3") &&
                        !file.getName().endsWith(".wav") &&
                        !file.getName().endsWith(".raw") &&

                        !file.getName().endsWith(".3gp") &&
                        !file.getName().endsWith(".mpg") &&
                        !file.getName().endsWith(".mpeg") &&
                        !file.getName().endsWith(".mpe") &&
                        !file.getName().endsWith(".avi") &&
                        !file.getName().endsWith(".mkv")&&
                        !file.getName().endsWith(".mp4")&&

                        !file.getName().endsWith(".jpg") &&
                        !file.getName().endsWith(".gif")  &&
                        !file.getName().endsWith(".m4a")&&
                        !file.getName().endsWith(".webp") &&
                        !file.getName().endsWith(".apk") &&
                        !file.getName().endsWith(".xapk") &&
                        !file.getName().endsWith(".apk.temp")&&
                        !file.getName().endsWith(".jpeg")&&
                        !file.getName().endsWith(".png")&&
                        !file.getName().endsWith(".JPEG")&&
                        !file.getName().endsWith(".JPG")&&
                        !file.getName().endsWith(".mp4.temp")) {

                    MediaData mediaData = new MediaData();
                    mediaData.mName = file.getName();
                    mediaData.mediaUrl = file.getAbsolutePath();
                    mediaData.createdDate = Long.toString(file.lastModified());
                    if (!mediaList.contains(file)) {
                        mediaList.add(mediaData);
                    }
                }
            }
        }

        Collections.sort(mediaList, (o1, o2) -> o1.createdDate.compareTo(o2.createdDate));
        Collections.reverse(mediaList);
        return mediaList;
    }


    /**
     * Only the five suffixes below match, and matching is case-sensitive, so ".jpg" and ".JPEG"
     * are listed but ".PNG" is not.
     */
    public static List<MediaData> listImageFiles(String directoryName) {
        List<MediaData> mediaList = new ArrayList<>();

        File directory = new File(directoryName);

        File[] listFiles = directory.listFiles();

        if (listFiles != null) {

            for (File file : listFiles) {

                if (    file.getName().endsWith(".jpg") ||
                        file.getName().endsWith(".png")  ||
                        file.getName().endsWith(".jpeg") ||
                        file.getName().endsWith(".JPEG") ||
                        file.getName().endsWith(".webp")) {

                    MediaData mediaData = new MediaData();
                    mediaData.mName = file.getName();
                    mediaData.mediaUrl = file.getAbsolutePath();
                    mediaData.createdDate = Long.toString(file.lastModified());
                    if (!mediaList.contains(file)) {
                        mediaList.add(mediaData);
                    }
                }

            }
        }

        Collections.sort(mediaList, (o1, o2) -> o1.createdDate.compareTo(o2.createdDate));
        Collections.reverse(mediaList);

        return mediaList;
    }


    /**
     * GIFs are grouped with video here, and partial ".mp4.temp" downloads are included.
     */
    public static List<MediaData> listVideoFiles(String directoryName) {
        List<MediaData> mediaList = new ArrayList<>();

        File directory = new File(directoryName);

        File[] listFiles = directory.listFiles();

        if (listFiles != null) {

            for (File file : listFiles) {
                if (    file.getName().endsWith(".3gp") ||
                        file.getName().endsWith(".mpg") ||
                        file.getName().endsWith(".mpeg") ||
                        file.getName().endsWith(".mpe") ||
                        file.getName().endsWith(".mp4") ||
                        file.getName().endsWith(".avi") ||
                        file.getName().endsWith(".mkv") ||
                        file.getName().endsWith(".gif") ||
                        file.getName().endsWith(".mp4.temp")) {

                    MediaData mediaData = new MediaData();
                    mediaData.mName = file.getName();
                    mediaData.mediaUrl = file.getAbsolutePath();
                    mediaData.createdDate = Long.toString(file.lastModified());
                    if (!mediaList.contains(file)) {
                        mediaList.add(mediaData);
                    }
                }

            }
        }

        Collections.sort(mediaList, (o1, o2) -> o1.createdDate.compareTo(o2.createdDate));
        Collections.reverse(mediaList);
        return mediaList;
    }


    /**
     * Four audio suffixes, matched case-sensitively.
     */
    public static List<MediaData> listAudioFiles(String directoryName) {
        List<MediaData> mediaList = new ArrayList<>();

        File directory = new File(directoryName);

        File[] listFiles = directory.listFiles();

        if (listFiles != null) {

            for (File file : listFiles) {

                if (    file.getName().endsWith(".mp3") ||
                        file.getName().endsWith(".wav") ||
                        file.getName().endsWith(".raw") ||
                        file.getName().endsWith(".m4a")) {

                    MediaData mediaData = new MediaData();
                    mediaData.mName = file.getName();
                    mediaData.mediaUrl = file.getAbsolutePath();
                    mediaData.createdDate = Long.toString(file.lastModified());
                    if (!mediaList.contains(file)) {
                        mediaList.add(mediaData);
                    }
                }

            }
        }

        Collections.sort(mediaList, (o1, o2) -> o1.createdDate.compareTo(o2.createdDate));
        Collections.reverse(mediaList);
        return mediaList;
    }


    /**
     * Takes every entry with no filter, directories included, and returns a raw List whose
     * elements are MediaData.
     */
    public static List listAllMedia(String directoryName) {
        List<MediaData> mediaList = new ArrayList<>();
        File directory = new File(directoryName);

        File[] listFiles = directory.listFiles();

        if (listFiles != null) {

            for (File file : listFiles) {

                MediaData mediaData = new MediaData();
                mediaData.mName = file.getName();
                mediaData.mediaUrl = file.getAbsolutePath();
                mediaData.createdDate = Long.toString(file.lastModified());
                if (!mediaList.contains(file)) {
                    mediaList.add(mediaData);
                }
            }
        }
        Collections.sort(mediaList, (o1, o2) -> o1.createdDate.compareTo(o2.createdDate));
        Collections.reverse(mediaList);
        // Passes a label, the sorted list and System.out to app.util.AppUtils.printConcat before
        // returning.
        AppUtils.printConcat("Constants.fetchStoredMedia", mediaList, System.out);
        return mediaList;
    }

}
