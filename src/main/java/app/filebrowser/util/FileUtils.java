package app.filebrowser.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.app.share.util.Utils;
import com.drasator.shareall.R;
import com.drasator.shareall.activity.MainActivityV2;

import java.io.File;
import java.io.FileFilter;
import java.util.Collection;
import java.util.Comparator;

import app.downloader.AppUtils;
import app.promo2.AppSettings;

/**
 * File helpers shared by the browser, the transfer screens and the media lists. Media types:
 * 1 image, 2 video, 3 audio, 4 app, 5 pdf, 6 text, 9 zip, 10 rar, 11 document, 14 other.
 */
public class FileUtils {

    /**
     * Folder under the storage root that received files are saved in.
     */
    public static final String APP_FOLDER = Utils.STORAGE_PATHS.DIR_MAIN;

    /**
     * Lists only entries that are not hidden.
     */
    public static final FileFilter FILE_FILTER = new VisibleFileFilter();

    /**
     * Marks a caller that follows a file operation.
     */
    public interface FileProgressListener {
    }

    public static class ByNameComparator implements Comparator<File> {
        @Override
        public int compare(File a, File b) {
            return a.getName().compareToIgnoreCase(b.getName());
        }
    }

    /**
     * Largest first.
     */
    public static class BySizeComparator implements Comparator<File> {
        @Override
        public int compare(File a, File b) {
            return Long.compare(b.length(), a.length());
        }
    }

    /**
     * Newest first.
     */
    public static class ByDateComparator implements Comparator<File> {
        @Override
        public int compare(File a, File b) {
            return Long.compare(b.lastModified(), a.lastModified());
        }
    }

    public static boolean isOnline(Context context) {
        return AppUtils.isNetworkConnected(context);
    }

    /**
     * Ads show only while online and to a user who has not paid.
     */
    public static boolean canShowAds(Context context) {
        return isOnline(context) && !AppSettings.isAnySubscribed(context);
    }

    public static String formatSize(long size) {
        return AppUtils.formatFileSize(size);
    }

    public static String getFileSize(File file) {
        return formatSize(file.length());
    }

    public static String formatDate(long date) {
        return AppUtils.formatDate(date);
    }

    /**
     * The MIME type from the file's extension, or "*&#47;*" when it is unknown.
     */
    public static String getMimeType(File file) {
        String type = Utils.getMimeType(file);
        return type == null ? "*/*" : type;
    }

    public static int getMediaType(File file) {
        String type = getMimeType(file);
        if (type.startsWith("image")) {
            return 1;
        } else if (type.startsWith("video")) {
            return 2;
        } else if (type.startsWith("audio")) {
            return 3;
        } else if (type.equals("application/vnd.android.package-archive")) {
            return 4;
        } else if (type.contains("pdf")) {
            return 5;
        } else if (type.startsWith("text")) {
            return 6;
        } else if (type.contains("zip")) {
            return 9;
        } else if (type.contains("rar")) {
            return 10;
        } else if (type.contains("document") || type.contains("msword") || type.contains("ms-")) {
            return 11;
        }
        return 14;
    }

    /**
     * The icon shown for a media type while its thumbnail loads, or in place of one.
     */
    public static int getPlaceholder(int mediaType) {
        switch (mediaType) {
            case 1:
                return R.drawable.fmanager_ic_cat_image;
            case 2:
                return R.drawable.fmanager_ic_cat_video;
            case 3:
                return R.drawable.fmanager_ic_cat_music;
            case 4:
                return R.drawable.fmanager_ic_cat_app;
            case 5:
            case 6:
            case 11:
                return R.drawable.fmanager_ic_cat_doc;
            default:
                return R.drawable.fmanager_ic_cat_file;
        }
    }

    public static int getFolderIconResId(File folder) {
        return isMediaFolder(folder) ? R.drawable.fmanager_ic_cat_image : R.drawable.fmanager_icon_folder_new;
    }

    public static int getFileCount(File folder) {
        File[] files = folder.listFiles(FILE_FILTER);
        return files == null ? 0 : files.length;
    }

    /**
     * Whether the folder holds pictures or videos.
     */
    public static boolean isMediaFolder(File folder) {
        File[] files = folder == null ? null : folder.listFiles(FILE_FILTER);
        if (files != null) {
            for (File file : files) {
                int type = file.isFile() ? getMediaType(file) : 0;
                if (type == 1 || type == 2) {
                    return true;
                }
            }
        }
        return false;
    }

    public static String getDisplayName(File folder) {
        if (folder.equals(Environment.getExternalStorageDirectory())) {
            return "Internal storage";
        }
        return folder.getName();
    }

    public static String getWhatsAppDirectory() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/WhatsApp";
    }

    /**
     * Cache key of a file that has a thumbnail (pictures and videos), else null.
     */
    public static String getThumbnailKey(File file) {
        int type = getMediaType(file);
        if (type != 1 && type != 2) {
            return null;
        }
        return file.getAbsolutePath() + ":" + file.lastModified();
    }

    public static Bitmap createThumbnail(File file) {
        return createThumbnail(file, 96);
    }

    private static Bitmap createThumbnail(File file, int size) {
        if (getMediaType(file) == 2) {
            return ThumbnailUtils.createVideoThumbnail(file.getAbsolutePath(), MediaStore.Video.Thumbnails.MINI_KIND);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        int scale = 1;
        while (options.outWidth / (scale * 2) >= size && options.outHeight / (scale * 2) >= size) {
            scale *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = scale;
        return BitmapFactory.decodeFile(file.getAbsolutePath(), options);
    }

    /**
     * The thumbnail of a file, or its type icon when none can be made.
     */
    public static Bitmap loadThumbnail(File file, Context context, boolean large) {
        Bitmap bitmap = createThumbnail(file, large ? 256 : 96);
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), getPlaceholder(getMediaType(file)));
        }
        return bitmap;
    }

    /**
     * Number of files and folders in the given entries, counted through every subfolder.
     */
    public static int countItems(Collection<File> files) {
        int count = 0;
        for (File file : files) {
            count++;
            File[] children = file.listFiles();
            if (children != null) {
                count += countItems(java.util.Arrays.asList(children));
            }
        }
        return count;
    }

    public static void deleteFiles(Context context, Collection<File> files, FileProgressListener listener) {
        for (File file : files) {
            File[] children = file.listFiles();
            if (children != null) {
                deleteFiles(context, java.util.Arrays.asList(children), listener);
            }
            file.delete();
        }
    }

    public static boolean renameFile(Context context, File source, File target) {
        return !target.exists() && source.renameTo(target);
    }

    public static void openFile(Context context, String path, String mimeType) {
        File file = new File(path);
        if (mimeType == null) {
            mimeType = getMimeType(file);
        }
        try {
            Uri uri = FileProvider.getUriForFile(context, "com.drasator.shareall.provider", file);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, mimeType);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException | IllegalArgumentException e) {
            Toast.makeText(context, R.string.no_app_to_open, Toast.LENGTH_SHORT).show();
        }
    }

    public static void openApp(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            context.startActivity(intent);
        }
    }

    /**
     * Redraws the pages of the home picker.
     */
    public static void refreshFiles(MainActivityV2 activity) {
        if (MainActivityV2.getPagerAdapter(activity) != null) {
            MainActivityV2.getPagerAdapter(activity).notifyDataSetChanged();
        }
    }
}
