/*
 * Loads lists of files and storage figures from the Android media store, a file-search provider,
 * the Downloads folder and one chosen directory, then hands them to a listener. Each run takes one
 * integer request code: doInBackground calls one or more load methods, and each load method fills
 * a list field on the task. After each load, doInBackground publishes a code, and onProgressUpdate
 * uses that code to choose which field to pass back on the main thread. Search mode adds a path
 * "like" filter to most queries. The grouped modes (1001 and 1003) also build parallel lists of
 * header strings and groups for a GroupedResultCallback. All loaders share the single cursor
 * field, so each one replaces the cursor the previous loader left there.
 */
package app.filemanager.fetch;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.app.share.util.Utils;
import com.drasator.shareall.R;
import com.drasator.shareall.fmanager.search.SearchResultsProvider;

import app.backup.AppSelection;
import f.r.a.h.search.FileSearcher;
import app.filebrowser.util.FileUtils;

import java.io.File;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

/**
 * An AsyncTask whose parameter is a request code, whose progress values are result codes, and
 * whose final result is always null. Results reach the caller only through publishProgress and
 * onProgressUpdate, never through onPostExecute.
 */
public class FileFetchTask extends AsyncTask<Integer, Integer, Object> {
    /**
     * Unit labels that formatSize indexes by powers of 1024, so index 0 is plain bytes and index 3
     * is 1024 cubed.
     */
    public static final String[] UNITS = {"Bytes", "Kb", "MB", "GB", "T", "P", "E"};
    /**
     * Static bucket names that request codes 15 and 16 pass as the single selection argument. They
     * must be set before such a task runs, because the shown code does not assign them.
     */
    public static String imageBucket = "";
    public static String videoBucket = "";
    /**
     * External storage root, read once when the class loads. The storage summary and the APK file
     * scan both start from here.
     */
    public static String root = Environment.getExternalStorageDirectory().getPath();
    /**
     * Combined list for result code 7. onProgressUpdate appends to it and does not reset it.
     */
    public List<MediaInfo> allItems = new ArrayList<>();
    public List<MediaInfo> apks;
    public List<MediaInfo> archives;
    /**
     * Type code that request 1003 uses to reclassify and enrich directory entries. Constructors
     * that do not take a type set it to -1, which matches none of the branches that check it.
     */
    public final int mediaType;
    public List<MediaInfo> photos;
    public String[] pdfExtensions = {"pdf"};
    public List<MediaInfo> pdfs;
    public String sdCardPath;
    public final String directoryPath;
    public Cursor cursor;
    public Context mContext;
    public List<MediaInfo> documents;
    public List<MediaInfo> downloads;
    /**
     * When true, the loaders add a case-sensitive SQL "like %keyword%" condition on the file path
     * (and for APKs, on the name).
     */
    public final boolean isSearch;
    public final String keyword;
    public ResultCallback listener;
    public String[] archiveExtensions = {"zip", "rar"};
    public List<MediaInfo> music;
    /**
     * Row count between partial music reports. With the default of 50, loadMusic publishes after
     * rows 50, 100, 150 and so on.
     */
    public int progressBatchSize = 50;
    public String[] textExtensions = {"txt", "csv", "xml"};
    public List<MediaInfo> textFiles;
    public List<MediaInfo> videos;
    public String[] documentExtensions = {"doc", "docx", "ppt", "pptx", "xls"};
    public String internalStorageInfo;
    public String sdCardInfo;
    /**
     * Stays 0 unless countWhatsAppImages finds the folder and can list it.
     */
    public int whatsAppImageCount;
    /**
     * Header strings for the grouped modes. Index i describes groupedResults at index i only when
     * no group was skipped.
     */
    public List<String> headers;
    /**
     * Groups built by request 1001 or 1003 and handed to onGroupedResult together with headers.
     */
    public List<List<MediaInfo>> groupedResults;

    /**
     * Plain mode: no keyword filtering, no directory, and type -1. Only onResult callbacks are
     * possible, because the listener is not a GroupedResultCallback.
     */
    public FileFetchTask(Context context, ResultCallback resultCallback) {
        mContext = context;
        listener = resultCallback;
        isSearch = false;
        keyword = null;
        directoryPath = null;
        mediaType = -1;
    }

    /**
     * Search mode: the keyword goes into the path filters of the loaders. The grouped callback
     * type lets request 1001 deliver its category groups.
     */
    public FileFetchTask(Context context, GroupedResultCallback resultCallback, String keyword, boolean isSearch) {
        mContext = context;
        listener = resultCallback;
        this.isSearch = isSearch;
        this.keyword = keyword;
        directoryPath = null;
        mediaType = -1;
    }

    /**
     * Directory mode for request 1003: lists directoryPath and treats entries according to type,
     * delivering them grouped by day.
     */
    public FileFetchTask(Context context, GroupedResultCallback groupedResultCallback, int type, String directoryPath) {
        mContext = context;
        listener = groupedResultCallback;
        isSearch = false;
        keyword = null;
        this.directoryPath = directoryPath;
        mediaType = type;
    }


    /**
     * Runs the shell "mount" command and collects mount points of writable vold-managed volumes
     * with common filesystems. If the command fails, the output stays empty and the method returns
     * an empty set.
     */
    public static HashSet<String> getExternalVolumePaths() {
        String mountCommandOutput = "";
        HashSet<String> volumePaths = new HashSet<>();
        try {
            // Merges stderr into stdout so that a single stream has to be read.
            Process process = new ProcessBuilder().command("mount")
                    .redirectErrorStream(true).start();
            process.waitFor();
            InputStream in = process.getInputStream();
            byte[] re = new byte[1024];
            while (in.read(re) != -1) {
                mountCommandOutput = mountCommandOutput + new String(re);
            }
            in.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Each mount line is checked on its own. For example, "/dev/block/vold/x /storage/card
        // vfat rw" passes the test below, its first token is dropped because it contains "vold",
        // and "/storage/card" is added.
        String[] mountOutputLines = mountCommandOutput.split("\n");
        for (String line : mountOutputLines) {
            // Lines mentioning asec are dropped. A line must mention vold, then one of the listed
            // filesystems, then "rw" later in the line, matched without regard to case.
            if (!line.toLowerCase(Locale.US).contains("asec") && line.matches("(?i).*vold.*(vfat|ntfs|exfat|fat32|ext3|ext4).*rw.*")) {
                // Only space-separated tokens that start with "/" and do not contain "vold" are
                // kept, which leaves the mount-point paths. The HashSet removes duplicates.
                String[] parts = line.split(" ");
                for (String part : parts) {
                    if (part.startsWith("/"))
                        if (!part.toLowerCase(Locale.US).contains("vold"))
                            volumePaths.add(part);
                }
            }
        }
        return volumePaths;
    }


    /**
     * Uses the thread-pool executor so that this task can run alongside other AsyncTasks instead
     * of waiting behind them on the serial executor. The argument is the request code that
     * doInBackground switches on.
     */
    @SuppressWarnings("unchecked")
    public void loadAsync(int i) {
        executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, i);
    }

    /**
     * Builds an item from the row the shared cursor currently points at, so the caller must
     * already have moved the cursor onto a row. The argument becomes the item's type code.
     */
    public final MediaInfo readCursorItem(int i) {
        MediaInfo item = new MediaInfo();
        item.mediaType = i;
        item.mediaTitle = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.TITLE));
        item.mediaPath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
        item.mediaSize = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE));
        // The media store keeps DATE_ADDED in seconds. Multiplying by 1000 gives milliseconds, for
        // example 1,700,000,000 becomes 1,700,000,000,000.
        item.dateAdded = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATE_ADDED)) * 1000;
        // Unlike dateAdded, this value is copied without scaling, so it stays in seconds.
        item.dateModified = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATE_MODIFIED));
        item.mediaMimeType = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.MIME_TYPE));
        return item;
    }

    /**
     * Empties the search-result provider, scans storage from root with the given query, then reads
     * every stored NAME/PATH row back into apks, newest id first. Every row becomes an item,
     * whether or not the package can be parsed.
     */
    public final int searchApkFiles(String str) {
        FileSearcher fileSearcher = new FileSearcher(mContext);
        fileSearcher.resultUri = SearchResultsProvider.CONTENT_URI;
        fileSearcher.query = str;
        File file;
        // Falls back to the filesystem root when no external storage path was resolved.
        if (root != null) {
            file = new File(root);
        } else {
            file = new File("/");
        }
        // Resets the searcher's result counter before the provider rows are deleted and the scan
        // begins.
        fileSearcher.resultCount = 0;
        // clear previous search results before scanning again
        try {
            fileSearcher.mContext.getContentResolver().delete(fileSearcher.resultUri, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The scan's root and start time are set just before searchDirectory runs. The results are
        // then read back from the same URI the searcher was given.
        fileSearcher.root = file;
        fileSearcher.startTime = System.nanoTime();
        fileSearcher.searchDirectory(file);
        // The search provider exposes NAME and PATH, read below by column position 0 and 1.
        String[] projection = {"NAME", "PATH"};
        Cursor query = mContext.getContentResolver().query(SearchResultsProvider.CONTENT_URI, projection, null, null, MediaStore.MediaColumns._ID + " DESC");

        apks = new ArrayList<>();

        System.out.println("FetchData.searchAPK " + query);
        if (query != null) {
            while (query.moveToNext()) {
                System.out.println("FetchData.searchAPK " + query.getCount());
                MediaInfo item = new MediaInfo();
                item.mediaType = 4;
                item.mediaTitle = query.getString(0);
                item.mediaPath = query.getString(1);
                item.mediaMimeType = "application/vnd.android.package-archive";
                // Size and date come from the file itself, so a path that no longer exists yields
                // 0 for both.
                item.mediaSize = new File(item.mediaPath).length();
                item.dateAdded = new File(item.mediaPath).lastModified();
                // getPackageArchiveInfo returns null for files it cannot parse. Such items keep no
                // packageName or applicationInfo.
                PackageInfo packageArchiveInfo = mContext.getPackageManager().getPackageArchiveInfo(query.getString(1), 0);
                if (packageArchiveInfo != null) {
                    item.packageName = packageArchiveInfo.packageName;
                    ApplicationInfo applicationInfo = packageArchiveInfo.applicationInfo;
                    // Pointing both source directories at the archive path lets ApplicationInfo be
                    // used for an app that is not installed.
                    applicationInfo.publicSourceDir = applicationInfo.sourceDir = item.mediaPath;
                    item.applicationInfo = applicationInfo;
                }
                apks.add(item);
            }
            query.close();
        }
        // The return value matches the result code that doInBackground publishes for this loader.
        return 4;
    }

    /**
     * Runs on a worker thread and dispatches on numArr[0]. Codes 1 to 14 run a single loader and
     * then publish the same code. Codes 15 and 16 query a single image or video bucket. 102
     * fetches both storage summaries, 1001 builds category groups, 1003 groups one directory by
     * day, and any other code runs every loader in turn.
     */
    @Override
    public Object doInBackground(Integer[] numArr) {
        // Only the first element selects the work. Code 1001 in the nested switch must not also be
        // matched here, so that switch sits under default.
        int intValue = numArr[0];
        switch (intValue) {
            case 1:
                // Each code sends its own number as progress, so onProgressUpdate reads the field
                // that the loader just filled.
                Integer[] numArr2 = {Integer.valueOf(1)};
                loadPhotos();
                publishProgress(numArr2);
                break;
            case 2:
                Integer[] numArr3 = {Integer.valueOf(2)};
                loadMusic();
                publishProgress(numArr3);
                break;
            case 3:
                Integer[] numArr4 = {Integer.valueOf(3)};
                loadVideos();
                publishProgress(numArr4);
                break;
            case 4:
                Integer[] numArr5 = {Integer.valueOf(4)};
                searchApkFiles(".apk");
                publishProgress(numArr5);
                break;
            case 5:
                Integer[] numArr6 = {Integer.valueOf(5)};
                loadDocuments();
                publishProgress(numArr6);
                break;
            case 6:
                Integer[] numArr7 = {Integer.valueOf(6)};
                loadTextFiles();
                publishProgress(numArr7);
                break;
            case 7:
                Integer[] numArr8 = {Integer.valueOf(7)};
                loadOfficeAndText();
                publishProgress(numArr8);
                break;
            case 8:
                Integer[] numArr9 = {Integer.valueOf(8)};
                loadPdfs();
                publishProgress(numArr9);
                break;
            case 9:
                Integer[] numArr10 = {Integer.valueOf(9)};
                countWhatsAppImages();
                publishProgress(numArr10);
                break;
            case 10:
                Integer[] numArr11 = {Integer.valueOf(10)};
                loadArchives();
                publishProgress(numArr11);
                break;
            case 11:
                Integer[] numArr12 = {Integer.valueOf(11)};
                loadDownloads();
                publishProgress(numArr12);
                break;
            case 12:
                Integer[] numArr13 = {Integer.valueOf(12)};
                loadInternalStorageInfo();
                publishProgress(numArr13);
                break;
            case 13:
                Integer[] numArr14 = {Integer.valueOf(13)};
                loadSdCardInfo();
                publishProgress(numArr14);
                break;
            case 14:
                Integer[] numArr15 = {Integer.valueOf(14)};
                loadApks();
                publishProgress(numArr15);
                break;
            case 15:
                Integer[] numArr16 = {Integer.valueOf(15)};
                // Request 15 lists images from the bucket named in imageBucket, newest first. The
                // list is published under code 15 rather than code 1.
                photos = new ArrayList<>();
                String concat = "bucket_display_name = ?";
                cursor = mContext.getContentResolver()
                        .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaProjections.imageProjection, concat,
                                new String[]{FileFetchTask.imageBucket}, MediaStore.Images.Media.DATE_TAKEN + " DESC");
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        MediaInfo image = new MediaInfo();
                        image.mediaType = 1;
                        image.mediaId = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns._ID));
                        image.mediaTitle = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DISPLAY_NAME));
                        image.mediaPath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA));
                        image.mediaMimeType = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.MIME_TYPE));
                        image.mediaSize = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.SIZE));
                        // Uses getColumnIndex rather than the throwing variant, unlike the other
                        // columns. The seconds-to-milliseconds conversion matches loadPhotos.
                        image.dateAdded = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATE_ADDED)) * 1000L;
                        photos.add(image);
                    }
                }
                publishProgress(numArr16);
                break;
            case 16:
                Integer[] numArr17 = {16};
                // Request 16 is the video counterpart of 15. Its items get no dateAdded, so that
                // field keeps the default of MediaInfo.
                videos = new ArrayList<>();
                String concat2 = "bucket_display_name = ?";

                cursor = mContext.getContentResolver()
                        .query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaProjections.videoProjection, concat2,
                                new String[]{FileFetchTask.videoBucket}, MediaStore.Video.VideoColumns.DATE_TAKEN + " DESC");
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        MediaInfo video = new MediaInfo();
                        video.mediaType = 2;
                        video.mediaId =
                                cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns._ID));
                        video.mediaTitle =
                                cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DISPLAY_NAME));
                        video.mediaPath =
                                cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DATA));
                        video.mediaMimeType =
                                cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.MIME_TYPE));
                        video.mediaSize =
                                cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.SIZE));
                        videos.add(video);
                    }
                }
                publishProgress(numArr17);
                break;
            // Codes above 16 and codes below 1 land here and are matched again against the
            // composite request codes.
            default:
                switch (intValue) {
                    // Request 102 refreshes only the two storage summaries, publishing 12 and then
                    // 13.
                    case 102:
                        Integer[] numArr18 = {Integer.valueOf(12)};
                        loadInternalStorageInfo();
                        publishProgress(numArr18);
                        Integer[] numArr19 = {Integer.valueOf(13)};
                        loadSdCardInfo();
                        publishProgress(numArr19);
                        break;
                    // Search-result grouping. Eight loaders fill their lists first, because the
                    // header and group building below reads all of them, and the results go out in
                    // a single grouped callback.
                    case 1001:
                        Integer[] numArr20 = {1001};
                        groupedResults = new ArrayList<>();
                        headers = new ArrayList<>();
                        loadPhotos();
                        loadVideos();
                        loadMusic();
                        loadApks();
                        loadDocuments();
                        loadTextFiles();
                        loadPdfs();
                        loadArchives();

                        // A header is added only for a non-empty category. For example, with 3
                        // photos and 0 videos, the first header reads with the photo label and 3,
                        // and no video header follows.
                        if (photos.size() > 0)
                            headers.add(mContext.getString(R.string.file_count, mContext.getString(R.string.file_type_photo), photos.size()));
                        // The group list is added even when it is empty, so groupedResults always
                        // holds five lists, in the order photos, videos, music, apps, other.
                        groupedResults.add(photos);

                        if (videos.size() > 0)
                            headers.add(mContext.getString(R.string.file_count, mContext.getString(R.string.file_type_video), videos.size()));
                        groupedResults.add(videos);

                        if (music.size() > 0) {
                            headers.add(mContext.getString(R.string.file_count, mContext.getString(R.string.file_type_music), music.size()));
                        }
                        groupedResults.add(music);

                        if (apks.size() > 0) {
                            headers.add(mContext.getString(R.string.file_count, mContext.getString(R.string.file_type_app), apks.size()));
                        }
                        groupedResults.add(apks);

                        // The four non-media lists share one "other" header, whose count is their
                        // sum. For example, 2 documents, 1 text file, 0 PDFs and 4 archives give
                        // 7.
                        if (documents.size() > 0 || textFiles.size() > 0
                                || pdfs.size() > 0 || archives.size() > 0)
                            headers.add(mContext.getString(R.string.file_count,
                                    mContext.getString(R.string.file_type_other),
                                    documents.size() + textFiles.size() + pdfs.size() + archives.size()));

                        // This order (documents, text, PDFs, archives) is the order the items
                        // appear in the fifth group.
                        List<MediaInfo> mediaInfos = new ArrayList<MediaInfo>();
                        mediaInfos.addAll(documents);
                        mediaInfos.addAll(textFiles);
                        mediaInfos.addAll(pdfs);
                        mediaInfos.addAll(archives);
                        groupedResults.add(mediaInfos);

                        publishProgress(numArr20);
                        break;
                    // Directory mode. Every entry of directoryPath becomes an item, bucketed by
                    // the calendar day of its last-modified time. Items get extra metadata
                    // according to the mediaType field.
                    case 1003:
                        Integer[] numArr21 = {1003};
                        numArr[1].intValue();

                        groupedResults = new ArrayList<>();
                        headers = new ArrayList<>();
                        // listFiles gives null when the path is not a readable directory. In that
                        // case hashMap stays null and only empty lists are published.
                        File[] files = Utils.getDirectory(directoryPath).listFiles();
                        HashMap<Date, List<MediaInfo>> hashMap = null;
                        if (files != null) {

                            hashMap = new HashMap<Date, List<MediaInfo>>();
                            // Formatting a date and parsing it back drops the time of day. A file
                            // changed at 10:15 and one changed at 18:40 on the same day both
                            // produce the same midnight Date key.
                            SimpleDateFormat dateFormat = new SimpleDateFormat("EEEE MMM dd, yyyy");
                            // Sequential id for the items, starting at 1 and taking the place of a
                            // media-store id.
                            int k = 1;
                            for (File f : files) {
                                String mimeType = FileUtils.getMimeType(f);
                                System.out.println("FetchData.getReceivedData " + mimeType);
                                MediaInfo item = new MediaInfo();
                                // A local copy lets the two grouped types (11 and 14) be split
                                // into finer codes by MIME type, while this.mediaType still drives
                                // the checks further down.
                                int mediaType = this.mediaType;
                                // Type 11 entries become 5 when the MIME type contains "pdf", 6
                                // when it contains "text", and otherwise stay 11. The first
                                // matching test wins.
                                if (this.mediaType == 11) {
                                    if (mimeType.contains("pdf")) {
                                        mediaType = 5;
                                    } else if (mimeType.contains("text")) {
                                        mediaType = 6;
                                    } else {
                                        mediaType = 11;
                                    }
                                } else if (this.mediaType == 14) {
                                    if (mimeType.contains("zip")) {
                                        mediaType = 9;
                                    } else if (mimeType.contains("rar")) {
                                        mediaType = 10;
                                    } else if (mimeType.contains("document")) {
                                        mediaType = 11;
                                    } else {
                                        mediaType = 14;
                                    }
                                }
                                item.mediaType = mediaType;
                                item.mediaId = k;
                                item.mediaMimeType = mimeType;
                                item.mediaTitle = f.getName();
                                item.mediaPath = f.toString();
                                item.mediaSize = f.length();

                                // For music (type 3), looks up the file's album by exact path
                                // among media-store rows flagged as music, then resolves that
                                // album's art path.
                                if (this.mediaType == 3) {
                                    Context context = mContext;
                                    Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                                    String[] projection = {MediaStore.Audio.AudioColumns.ALBUM_ID};
                                    String selection =
                                            MediaStore.Audio.Media.IS_MUSIC + "=1 AND " + MediaStore.MediaColumns.DATA + " = ?";
                                    String path = "";
                                    Cursor cursor = context.getContentResolver().query(uri, projection, selection,
                                            new String[]{f.getAbsolutePath()}, null);
                                    // If no music row matches the absolute path, the cover path is
                                    // set to an empty string rather than null.
                                    if (cursor != null && cursor.getCount() > 0) {
                                        cursor.moveToFirst();
                                        Long albumId = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.ALBUM_ID));
                                        cursor.close();
                                        path = getAlbumArt(albumId);
                                    }
                                    // The cover path is set on each type-3 item, with an empty
                                    // string when no art was found.
                                    item.setMediaCoverPath(path);
                                }
                                // Music and video files get a duration in milliseconds read from
                                // the file's own metadata.
                                if (this.mediaType == 3 || this.mediaType == 2) {

                                    Context context = mContext;
                                    MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                                    long videoDurationInMiliSec = 0;
                                    // Empty or missing files are skipped. Their duration, like
                                    // that of any file whose metadata cannot be read or parsed,
                                    // stays 0.
                                    if (f.exists() && f.length() > 0) {
                                        try {
                                            mmr.setDataSource(context, Uri.fromFile(f));
                                            String duration =
                                                    mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                                            videoDurationInMiliSec = Long.parseLong(duration);
                                        } catch (Exception ignored) {
                                        }
                                        try {
                                            mmr.release();
                                        } catch (java.io.IOException ignored) {
                                        }
                                    }
                                    // Duration is set on every type-2 and type-3 item, with 0
                                    // wherever metadata was skipped or failed.
                                    item.setDuration(videoDurationInMiliSec);
                                }
                                // The date comes from the file's own last-modified time in
                                // milliseconds, not from the media store.
                                item.dateAdded = new File(item.mediaPath).lastModified();

                                // For APK listings, overrides the guessed MIME type and attaches
                                // package metadata when the archive parses, in the same way as the
                                // APK search.
                                if (this.mediaType == 4) {
                                    item.mediaMimeType = "application/vnd.android.package-archive";
                                    PackageInfo packArchiveInfo =
                                            mContext.getPackageManager().getPackageArchiveInfo(f.toString(), 0);
                                    if (packArchiveInfo != null) {
                                        item.packageName = packArchiveInfo.packageName;
                                        ApplicationInfo ai = packArchiveInfo.applicationInfo;
                                        ai.sourceDir = item.mediaPath;
                                        ai.publicSourceDir = item.mediaPath;
                                        item.applicationInfo = ai;
                                    }
                                }
                                try {
                                    // A ParseException skips the item entirely and does not
                                    // advance k, so ids stay consecutive among the kept items.
                                    Date keyDate = dateFormat.parse(dateFormat.format(new Date(f.lastModified())));
                                    List<MediaInfo> fileItems = hashMap.get(keyDate);
                                    if (fileItems == null) {
                                        fileItems = new ArrayList<>();
                                        hashMap.put(keyDate, fileItems);
                                    }
                                    fileItems.add(item);
                                    // k increases only after the item has been stored in its day's
                                    // bucket.
                                    k++;
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }

                            }
                        }
                        // HashMap keys have no order, so the days are sorted with DateComparator
                        // before headers and groups are built side by side.
                        if (hashMap != null && hashMap.size() > 0) {
                            List<Date> keys = new ArrayList<>(hashMap.keySet());
                            // Each header and its group are added in the same pass, keeping their
                            // indexes aligned one to one in this mode.
                            Collections.sort(keys, new DateComparator(this));
                            // Header pattern with two spaces after the weekday, followed by the
                            // item count in parentheses. For example, a day with 4 files gives the
                            // weekday, month and date, then "  (4)".
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEEE  MMM dd, yyyy");
                            for (Date header : keys) {
                                headers.add(simpleDateFormat.format(header) + "  (" + hashMap.get(header).size() + ")");
                                groupedResults.add(hashMap.get(header));
                            }

                        }
                        publishProgress(numArr21);
                        break;
                    // Full refresh. Every loader runs in sequence and each publishes its code
                    // right after it finishes, so the listener receives results one category at a
                    // time. Note that videos publish as 3 and music as 2.
                    default:
                        Integer[] numArr22 = {Integer.valueOf(12)};
                        loadInternalStorageInfo();
                        publishProgress(numArr22);
                        Integer[] numArr23 = {Integer.valueOf(13)};
                        loadSdCardInfo();
                        publishProgress(numArr23);
                        Integer[] numArr24 = {Integer.valueOf(1)};
                        loadPhotos();
                        publishProgress(numArr24);
                        Integer[] numArr25 = {Integer.valueOf(3)};
                        loadVideos();
                        publishProgress(numArr25);
                        Integer[] numArr26 = {Integer.valueOf(2)};
                        loadMusic();
                        publishProgress(numArr26);
                        Integer[] numArr27 = {Integer.valueOf(14)};
                        loadApks();
                        publishProgress(numArr27);
                        Integer[] numArr28 = {Integer.valueOf(7)};
                        loadOfficeAndText();
                        publishProgress(numArr28);
                        Integer[] numArr29 = {Integer.valueOf(10)};
                        loadArchives();
                        publishProgress(numArr29);
                        Integer[] numArr30 = {Integer.valueOf(8)};
                        loadPdfs();
                        publishProgress(numArr30);
                        Integer[] numArr31 = {Integer.valueOf(9)};
                        countWhatsAppImages();
                        publishProgress(numArr31);
                        Integer[] numArr32 = {Integer.valueOf(11)};
                        loadDownloads();
                        publishProgress(numArr32);
                        // The storage scan for APK files runs last, publishing code 4 after apks
                        // has been replaced by the scan results.
                        Integer[] numArr33 = {Integer.valueOf(4)};
                        searchApkFiles(".apk");
                        publishProgress(numArr33);
                        break;
                }

        }
        // Everything reaches the caller through progress updates, so the task result carries
        // nothing.
        return null;
    }

    /**
     * Runs two media-store queries, one per archive extension, and appends both results to
     * archives. Zip rows get type 9 and rar rows type 10. If mContext is null, no query runs and
     * archives stays null.
     */
    public final int loadArchives() {
        if (mContext != null) {
            ContentResolver contentResolver = mContext.getContentResolver();
            Uri uri = MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL);
            String[] projection = MediaProjections.fileProjection;
            archives = new ArrayList<>();
            // In search mode, both the MIME type and a path substring must match. Both queries are
            // newest first.
            if (isSearch) {
                String selection = "mime_type=?" + " AND " + "_data" + " like ?";
                // The MIME type for each extension comes from the platform's MimeTypeMap, not from
                // a fixed string.
                String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(archiveExtensions[0]);
                String concat = "%" + keyword + "%";
                this.cursor = mContext.getContentResolver().query(uri, projection, selection, new String[]{mimeType, concat}, "date_added DESC");
            } else {
                this.cursor = contentResolver.query(uri, projection, MediaStore.MediaColumns.MIME_TYPE + "=?",
                        new String[]{MimeTypeMap.getSingleton().getMimeTypeFromExtension(archiveExtensions[0])}, "date_added DESC");
            }
            // The count result is not used. Rows are read until moveToNext returns false.
            if (cursor != null) {
                cursor.getCount();
                while (cursor.moveToNext()) {
                    archives.add(readCursorItem(9));
                }
            }
            // The second query replaces the cursor field, so only this cursor remains in the field
            // afterwards.
            if (isSearch) {
                String selection = "mime_type=?" + " AND " + "_data" + " like ?";
                String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(archiveExtensions[1]);
                String concat = "%" + keyword + "%";
                this.cursor = mContext.getContentResolver().query(uri, projection, selection, new String[]{mimeType, concat}, "date_added DESC");
            } else {
                this.cursor = contentResolver.query(uri, projection, MediaStore.MediaColumns.MIME_TYPE + "=?",
                        new String[]{MimeTypeMap.getSingleton().getMimeTypeFromExtension(archiveExtensions[1])}, "date_added DESC");
            }
            if (cursor != null) {
                cursor.getCount();
                while (cursor.moveToNext()) {
                    archives.add(readCursorItem(10));
                }
            }
        }
        // Returns 10, the code under which archives are reported.
        return 10;
    }


    /**
     * Reads audio rows flagged as music, newest first, and also resolves album art for each row.
     * In search mode it adds a path "like" filter.
     */
    public final int loadMusic() {
        if (isSearch) {
            // IS_MUSIC is tested with "!= 0", so any non-zero flag counts as music.
            String selection = MediaStore.Audio.Media.IS_MUSIC + " != 0" + " AND " + "_data" + " like ?";
            String concat = "%" + keyword + "%";
            this.cursor = mContext.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, MediaProjections.audioProjection, selection, new String[]{concat}, MediaStore.Images.ImageColumns.DATE_ADDED + " DESC");
        } else {
            this.cursor = mContext.getContentResolver()
                    .query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, MediaProjections.audioProjection, MediaStore.Audio.Media.IS_MUSIC + " != 0", null, MediaStore.Images.ImageColumns.DATE_ADDED + " DESC");
        }
        music = new ArrayList<>();
        // Rows are collected in loaded, while music only ever points at a finished snapshot or at
        // the full list.
        List<MediaInfo> loaded = new ArrayList<>();
        if (cursor != null) {
            // The listener gets a copy of the rows read so far at each batch report.
            // With 120 tracks, code 2 is published at 50 and 100. The final report comes from the
            // caller's own publishProgress.
            while (cursor.moveToNext()) {
                MediaInfo item = new MediaInfo();
                item.mediaType = 3;
                item.mediaId = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns._ID));
                item.mediaMimeType = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.MIME_TYPE));
                item.mediaTitle = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.TITLE));
                item.mediaPath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DATA));
                item.mediaSize = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.SIZE));
                item.dateAdded = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DATE_ADDED)) * 1000;
                item.dateModified = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DATE_MODIFIED));
                item.displayName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DISPLAY_NAME));
                item.duration = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DURATION));
                item.artistName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.ARTIST));
                item.mediaMimeType = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.MIME_TYPE));
                item.mediaCoverPath = getAlbumArt(cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.ALBUM_ID)));
                loaded.add(item);
                // report partial results every batch
                if (loaded.size() % progressBatchSize == 0) {
                    // music is replaced by a fresh copy before publishing, so the list delivered
                    // in a batch report does not grow as later rows are added to loaded.
                    music = new ArrayList<>(loaded);
                    publishProgress(new Integer[]{2});
                }
            }
        }
        // With no cursor, music becomes an empty list.
        music = loaded;
        return 2;
    }

    /**
     * Formats a byte count using the largest unit whose power of 1024 is strictly below the value,
     * with two decimals. For example, 1536 gives "1.50 Kb".
     */
    public String formatSize(long j) {
        // Scans from the largest unit down, so the first unit that fits is the largest one.
        for (int length = UNITS.length - 1; length >= 0; length--) {
            double pow = Math.pow(1024.0d, (double) length);
            // The comparison is strict. For example, 1024 does not exceed 1024, so it falls to the
            // bytes unit and gives "1024.00 Bytes".
            if (((double) j) > pow) {
                return String.format(Locale.getDefault(), "%3.2f %s", new Object[]{Double.valueOf(((double) j) / pow), UNITS[length]});
            }
        }
        // Reached only for values up to 1, which are not greater than 1024 to the power 0. So 0
        // gives "0" and 1 gives "1", with no unit.
        return Long.toString(j);
    }

    /**
     * Queries the files table once per document extension (five queries in all) and appends the
     * results to documents, with no sort order. Types are 11 for the first two extensions, 12 for
     * the next two and 13 for the last.
     */
    public final int loadDocuments() {
        Uri uri = MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL);
        documents = new ArrayList<>();
        String[] projection = MediaProjections.fileProjection;
        // Each extension block follows the same pattern: in search mode it matches both MIME type
        // and path substring, and otherwise it matches MIME type only.
        if (isSearch) {
            String selection = "mime_type=?" + " AND " + "_data" + " like ?";
            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(documentExtensions[0]);
            String concat = "%" + keyword + "%";
            this.cursor = mContext.getContentResolver().query(uri, projection, selection, new String[]{mimeType, concat}, null);
        } else {
            this.cursor = mContext.getContentResolver()
                    .query(uri, projection, MediaStore.MediaColumns.MIME_TYPE + "=?",
                            new String[]{MimeTypeMap.getSingleton().getMimeTypeFromExtension(documentExtensions[0])}, null);
        }
        if (cursor != null) {
            cursor.getCount();
            while (cursor.moveToNext()) {
                // doc and docx rows share type 11.
                documents.add(readCursorItem(11));
            }
        }
        if (isSearch) {
            String selection = "mime_type=?" + " AND " + "_data" + " like ?";
            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(documentExtensions[1]);
            String concat = "%" + keyword + "%";
            this.cursor = mContext.getContentResolver().query(uri, projection, selection, new String[]{mimeType, concat}, null);
        } else {
            this.cursor = mContext.getContentResolver()
                    .query(uri, projection, MediaStore.MediaColumns.MIME_TYPE + "=?",
                            new String[]{MimeTypeMap.getSingleton().getMimeTypeFromExtension(documentExtensions[1])}, null);
        }
        if (cursor != null) {
            cursor.getCount();
            while (cursor.moveToNext()) {
                documents.add(readCursorItem(11));
            }
        }
        if (isSearch) {
            String selection = "mime_type=?" + " AND " + "_data" + " like ?";
            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(documentExtensions[2]);
            String concat = "%" + keyword + "%";
            this.cursor = mContext.getContentResolver().query(uri, projection, selection, new String[]{mimeType, concat}, (String) null);
        } else {
            this.cursor = mContext.getContentResolver()
                    .query(uri, projection, MediaStore.MediaColumns.MIME_TYPE + "=?",
                            new String[]{MimeTypeMap.getSingleton().getMimeTypeFromExtension(documentExtensions[2])}, (String) null);
        }
        if (cursor != null) {
            cursor.getCount();
            while (cursor.moveToNext()) {
                // ppt and pptx rows share type 12.
                documents.add(readCursorItem(12));
            }
        }
        if (isSearch) {
            String selection = "mime_type=?" + " AND " + "_data" + " like ?";
            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(documentExtensions[3]);
            String concat = "%" + keyword + "%";
            this.cursor = mContext.getContentResolver().query(uri, projection, selection, new String[]{mimeType, concat}, (String) null);
        } else {
            this.cursor = mContext.getContentResolver()
                    .query(uri, projection, MediaStore.MediaColumns.MIME_TYPE + "=?",
                            new String[]{MimeTypeMap.getSingleton().getMimeTypeFromExtension(documentExtensions[3])}, (String) null);
        }
        if (cursor != null) {
            cursor.getCount();
            while (cursor.moveToNext()) {
                documents.add(readCursorItem(12));
            }
        }
        if (isSearch) {
            String selection = "mime_type=?" + " AND " + "_data" + " like ?";
            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(documentExtensions[4]);
            String concat = "%" + keyword + "%";
            this.cursor = mContext.getContentResolver().query(uri, projection, selection, new String[]{mimeType, concat}, (String) null);
        } else {
            this.cursor = mContext.getContentResolver().query(uri, projection, MediaStore.MediaColumns.MIME_TYPE + "=?", new String[]{MimeTypeMap.getSingleton().getMimeTypeFromExtension(documentExtensions[4])}, (String) null);
        }
        if (cursor != null) {
            cursor.getCount();
            while (cursor.moveToNext()) {
                // xls rows get type 13.
                documents.add(readCursorItem(13));
            }
        }
        // Returns 5, the documents code, even though the items carry types 11 to 13.
        return 5;
    }

    /**
     * Looks up the album art path for an album id and returns the first row's value, or null when
     * there is no cursor or no row.
     */
    public final String getAlbumArt(long j) {
        Cursor query = mContext.getContentResolver()
                .query(MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Audio.Albums.ALBUM_ART}, "_id=?", new String[]{Long.toString(j)}, null);
        String str = null;
        if (query != null) {
            // The album row may exist with an empty art column, in which case getString returns
            // null.
            if (query.moveToFirst()) {
                str = query.getString(0);
            }
            query.close();
        }
        return str;
    }

    /**
     * Fills both documents and textFiles, so that onProgressUpdate code 7 can merge them.
     */
    public final int loadOfficeAndText() {
        loadDocuments();
        loadTextFiles();
        return 7;
    }

    /**
     * Lists the public Downloads folder directly (only one level deep) and builds an item per
     * entry, with its type taken from FileUtils. Any exception stops the listing and keeps the
     * items added so far.
     */
    public final int loadDownloads() {
        downloads = new ArrayList<>();
        try {
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath());
            File[] listFiles = new File(file.getAbsolutePath()).listFiles();
            if (listFiles != null) {
                for (File file2 : listFiles) {
                    MediaInfo item = new MediaInfo();
                    // The type code from FileUtils decides whether APK metadata is read below,
                    // where 4 means an APK.
                    int type = FileUtils.getMediaType(file2);
                    item.mediaType = type;
                    item.mediaPath = file2.getAbsolutePath();
                    item.mediaTitle = file2.getName();
                    item.mediaMimeType = FileUtils.getMimeType(new File(item.mediaPath));
                    item.mediaSize = new File(item.mediaPath).length();
                    item.dateAdded = new File(item.mediaPath).lastModified();
                    // APK entries get package name and app info when the archive parses, as in the
                    // other APK paths.
                    if (type == 4) {
                        PackageInfo packageArchiveInfo =
                                mContext.getPackageManager().getPackageArchiveInfo(item.mediaPath, 0);
                        if (packageArchiveInfo != null) {
                            item.packageName = packageArchiveInfo.packageName;
                            ApplicationInfo ai = packageArchiveInfo.applicationInfo;
                            ai.sourceDir = item.mediaPath;
                            ai.publicSourceDir = item.mediaPath;
                            item.applicationInfo = ai;
                        }
                    }
                    // Every entry is added, including subdirectories and unparseable APKs.
                    downloads.add(item);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 11;
    }

    /**
     * Runs on the main thread after doInBackground and closes whatever cursor the shared field
     * holds at that point.
     */
    @Override
    public void onPostExecute(Object obj) {
        super.onPostExecute(obj);
        // Only the cursor stored last is reachable here, because each loader reassigns the field.
        if (cursor != null) {
            cursor.close();
        }
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }

    /**
     * Runs on the main thread for each publishProgress call. It turns a result code into a
     * listener call with the matching list and its size as text. The storage and WhatsApp codes
     * pass a null list and put their data in the text argument.
     */
    @Override
    public void onProgressUpdate(Integer[] numArr) {
        super.onProgressUpdate(numArr);
        // The codes match the return values of the loaders. For example, 7 is loadOfficeAndText
        // and 14 is loadApks.
        switch (numArr[0]) {
            case 1:
                listener.onResult(numArr[0], photos, String.valueOf(photos.size()), null);
                return;
            case 2:
                listener.onResult(numArr[0], music, String.valueOf(music.size()), null);
                return;
            case 3:
                listener.onResult(numArr[0], videos, String.valueOf(videos.size()), null);
                return;
            case 4:
                listener.onResult(numArr[0], apks, String.valueOf(apks.size()), null);
                return;
            case 5:
                listener.onResult(numArr[0], documents, String.valueOf(documents.size()), null);
                return;
            case 6:
                listener.onResult(numArr[0], textFiles, String.valueOf(textFiles.size()), null);
                return;
            // Delivers documents and text files merged in allItems, and also passes textFiles on
            // its own as the fourth argument.
            case 7:
                allItems.addAll(documents);
                allItems.addAll(textFiles);
                listener.onResult(numArr[0], allItems, String.valueOf(allItems.size()), textFiles);
                return;
            case 8:
                listener.onResult(numArr[0], pdfs, String.valueOf(pdfs.size()), null);
                return;
            case 9:
                // Only a count is sent. For example, a folder with 12 entries including "Sent"
                // gives "11".
                listener.onResult(numArr[0], null, String.valueOf(whatsAppImageCount), null);
                return;
            case 10:
                // archives is null-checked because loadArchives leaves it unset when there is no
                // context, and the count then reads "0".
                listener.onResult(numArr[0], archives, String.valueOf(archives != null ? archives.size() : 0), null);
                return;
            case 11:
                listener.onResult(numArr[0], downloads, String.valueOf(downloads.size()), null);
                return;
            case 12:
                // The text has the form "used/total#percent", as built by loadInternalStorageInfo.
                listener.onResult(numArr[0], null, internalStorageInfo, null);
                return;
            case 13:
                // The text has the form "path@used/total#percent". It is null if no external
                // volume was found or it did not exist.
                listener.onResult(numArr[0], null, sdCardInfo, null);
                return;
            // Code 14 reports only when at least one APK was kept. An empty result sends no
            // callback.
            case 14:
                if (apks.size() > 0) {
                    listener.onResult(numArr[0], apks, String.valueOf(apks.size()), null);
                }
                return;
            case 15:
                listener.onResult(numArr[0], photos, String.valueOf(photos.size()), null);
                return;
            case 16:
                listener.onResult(numArr[0], videos, String.valueOf(videos.size()), null);
                // falls through to the grouped callback
            case 1001:
                if (listener instanceof GroupedResultCallback)
                    ((GroupedResultCallback) listener).onGroupedResult(numArr[0], headers, groupedResults);
                return;
            // Directory mode delivers only through the grouped callback. A plain ResultCallback
            // gets nothing for code 1003.
            case 1003:
                if (listener instanceof GroupedResultCallback)
                    ((GroupedResultCallback) listener).onGroupedResult(numArr[0], headers, groupedResults);
            default:
                return;
        }
    }

    /**
     * Picks an external volume from the mount table, or failing that from SECONDARY_STORAGE, and
     * stores "path@used/total#percent" in sdCardInfo. Any exception leaves sdCardInfo as it was.
     */
    public final int loadSdCardInfo() {
        try {
            HashSet<String> externalVolumePaths = getExternalVolumePaths();
            // The loop keeps overwriting sdCardPath, so it ends holding whichever path the set
            // yields last. With an empty set, sdCardPath keeps its earlier value, which is null on
            // a fresh task.
            for (Object next : externalVolumePaths.toArray()) {
                sdCardPath = (String) next;
            }
            if (sdCardPath != null) {
                File file = new File(sdCardPath);
                // The environment variable is consulted only when the chosen mount path does not
                // exist.
                if (!file.exists()) {
                    sdCardPath = System.getenv("SECONDARY_STORAGE");
                    if (sdCardPath != null) {
                        file = new File(sdCardPath);
                    }
                }
                // If neither candidate exists, sdCardInfo is not assigned.
                if (file.exists()) {
                    // Used space is total minus free. For example, 64 GB total with 16 GB free
                    // gives 48 GB used and a percentage of 75.
                    long totalSpace = file.getTotalSpace() - file.getFreeSpace();
                    //Used / total size
                    sdCardInfo = formatSize(totalSpace) + "/" + formatSize(file
                            .getTotalSpace());
                    //Used percentage
                    sdCardInfo = sdCardInfo + "#" + String.valueOf((int) ((((float) totalSpace) / ((float) file
                            .getTotalSpace())) * 100.0f));
                    //Volume path with size
                    sdCardInfo = sdCardPath + "@" + sdCardInfo;
                }
            }
        } catch (Exception e) {

        }
        return 13;
    }

    /**
     * Loads all external images newest first by date taken, or only those whose path contains the
     * keyword in search mode. Times are converted as in readCursorItem.
     */
    public final int loadPhotos() {
        photos = new ArrayList<>();
        if (isSearch) {
            String concat = "%" + keyword + "%";
            this.cursor = mContext.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    MediaProjections.imageProjection, MediaStore.MediaColumns.DATA + " like ?", new String[]{concat},
                    MediaStore.Images.ImageColumns.DATE_TAKEN + " DESC");
        } else {
            this.cursor = mContext.getContentResolver()
                    .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaProjections.imageProjection, null, null,
                            MediaStore.Images.ImageColumns.DATE_TAKEN + " DESC");
        }
        if (cursor != null) {
            while (cursor.moveToNext()) {
                MediaInfo item = new MediaInfo();
                item.mediaType = 1;
                item.mediaId = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns._ID));
                item.mediaTitle = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DISPLAY_NAME));
                item.mediaPath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA));
                item.mediaMimeType =
                        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.MIME_TYPE));
                item.mediaSize = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.SIZE));
                // Seconds become milliseconds here, while dateModified on the next line stays in
                // seconds.
                item.dateAdded = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATE_ADDED)) * 1000;
                item.dateModified = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATE_MODIFIED));
                photos.add(item);
            }
        }
        return 1;
    }

    /**
     * Builds "used/total#percent" for the storage root. For example, 32 GB used out of 64 GB gives
     * "32.00 GB/64.00 GB#50".
     */
    public final int loadInternalStorageInfo() {
        File file = new File(root);
        // When the total is 0, the float division is 0/0, which gives NaN, and the int cast turns
        // NaN into a percentage of 0.
        long totalSpace = file.getTotalSpace() - file.getFreeSpace();
        //Used / total size
        internalStorageInfo = formatSize(totalSpace) + "/" + formatSize(file.getTotalSpace());
        //Used percentage
        internalStorageInfo = internalStorageInfo + "#" + String.valueOf((int) ((((float) totalSpace) / ((float) file.getTotalSpace())) * 100.0f));
        return 12;
    }

    /**
     * Loads files whose MIME type is the one MimeTypeMap gives for "pdf", newest first, with type
     * 5. In search mode the path must also contain the keyword.
     */
    public final int loadPdfs() {
        pdfs = new ArrayList<>();
        String[] projection = MediaProjections.fileProjection;
        String[] args = {MimeTypeMap.getSingleton().getMimeTypeFromExtension(pdfExtensions[0])};
        if (isSearch) {
            String selection = "mime_type=?" + " AND " + "_data" + " like ? ";
            String pdfMimeType = args[0];
            String concat = "%" + keyword + "%";
            this.cursor = mContext.getContentResolver().query(MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL), projection, selection, new String[]{pdfMimeType, concat}, MediaStore.Images.ImageColumns.DATE_ADDED + " DESC");
        } else if (!(mContext == null || MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL) == null)) {
            this.cursor = mContext.getContentResolver()
                    .query(MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL), projection, MediaStore.MediaColumns.MIME_TYPE + "=?",
                            args, MediaStore.Images.ImageColumns.DATE_ADDED + " DESC");
        }
        if (cursor != null) {
            while (cursor.moveToNext()) {
                pdfs.add(readCursorItem(5));
            }
        }
        return 8;
    }


    /**
     * Builds apks from rows already stored in the search-result provider, without rescanning
     * storage. Search mode filters rows by name and also adds matching entries from the app
     * selection list.
     */
    public final int loadApks() {
        String[] projection = {"NAME", "PATH"};
        if (isSearch) {
            String concat = "%" + keyword + "%";
            cursor = mContext.getContentResolver().query(SearchResultsProvider.CONTENT_URI, projection, "NAME like ?", new String[]{concat},
                    MediaStore.MediaColumns._ID + " DESC");
        } else {
            cursor = mContext.getContentResolver()
                    .query(SearchResultsProvider.CONTENT_URI, projection, null, null, MediaStore.MediaColumns._ID + " DESC");
        }
        Log.d("FetchData", "Hello searchPrevAPK " + keyword);
        apks = new ArrayList<>();
        System.out.println("FetchData.searchPrevAPK " + cursor + " " + cursor.getCount());

        // Entries from the app selection list whose title contains the keyword, ignoring case, are
        // added before the provider rows, so they come first in apks.
        if (isSearch) {
            List<MediaInfo> apkList = AppSelection.getInstance().list;
            if (keyword != null) {
                for (MediaInfo o : apkList) {
                    if (o.mediaTitle.toLowerCase().contains(keyword.toLowerCase()))
                        apks.add(o);
                }
            }
        }

        if (cursor != null) {
            while (cursor.moveToNext()) {
                MediaInfo item = new MediaInfo();
                item.mediaType = 4;
                item.mediaTitle = cursor.getString(0);
                item.mediaPath = cursor.getString(1);
                item.mediaMimeType = "application/vnd.android.package-archive";
                item.mediaSize = new File(item.mediaPath).length();
                item.dateAdded = new File(item.mediaPath).lastModified();
                PackageInfo packageArchiveInfo = mContext.getPackageManager().getPackageArchiveInfo(cursor.getString(1), 0);
                // Unlike searchApkFiles, a provider row is kept only when its archive parses, so
                // files that are missing or damaged are left out.
                if (packageArchiveInfo != null) {
                    item.packageName = packageArchiveInfo.packageName;
                    ApplicationInfo applicationInfo = packageArchiveInfo.applicationInfo;
                    applicationInfo.publicSourceDir = applicationInfo.sourceDir = item.mediaPath;
                    item.applicationInfo = applicationInfo;
                    apks.add(item);
                }
                Log.d("FetchData", "Hello searchPrevAPK " + keyword + " " + item.mediaTitle);
            }
            cursor.close();
        }
        return 14;
    }

    /**
     * Queries the files table for each of the three text extensions in turn and appends the
     * results to textFiles, with no sort order. Types are 6, 7 and 8 in extension order.
     */
    public final int loadTextFiles() {
        ContentResolver contentResolver = mContext.getContentResolver();
        Uri uri = MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL);
        textFiles = new ArrayList<>();
        String[] projection = MediaProjections.fileProjection;
        if (isSearch) {
            String selection = "mime_type=?" + " AND " + "_data" + " like ?";
            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(textExtensions[0]);
            String concat = "%" + keyword + "%";
            this.cursor = mContext.getContentResolver().query(uri, projection, selection, new String[]{mimeType, concat}, (String) null);
        } else {
            this.cursor = contentResolver.query(uri, projection, MediaStore.MediaColumns.MIME_TYPE + "=?", new String[]{MimeTypeMap.getSingleton().getMimeTypeFromExtension(textExtensions[0])}, (String) null);
        }
        if (cursor != null) {
            cursor.getCount();
            while (cursor.moveToNext()) {
                // txt rows get 6, csv rows 7 (below) and xml rows 8.
                textFiles.add(readCursorItem(6));
            }
        }
        if (isSearch) {
            String selection = "mime_type=?" + " AND " + "_data" + " like ?";
            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(textExtensions[1]);
            String concat = "%" + keyword + "%";
            this.cursor = mContext.getContentResolver().query(uri, projection, selection, new String[]{mimeType, concat}, (String) null);
        } else {
            this.cursor = contentResolver.query(uri, projection, MediaStore.MediaColumns.MIME_TYPE + "=?", new String[]{MimeTypeMap.getSingleton().getMimeTypeFromExtension(textExtensions[1])}, (String) null);
        }
        if (cursor != null) {
            cursor.getCount();
            while (cursor.moveToNext()) {
                textFiles.add(readCursorItem(7));
            }
        }
        if (isSearch) {
            String selection = "mime_type=?" + " AND " + "_data" + " like ?";
            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(textExtensions[2]);
            String concat = "%" + keyword + "%";
            this.cursor = mContext.getContentResolver().query(uri, projection, selection, new String[]{mimeType, concat}, (String) null);
        } else {
            this.cursor = contentResolver.query(uri, projection, MediaStore.MediaColumns.MIME_TYPE + "=?", new String[]{MimeTypeMap.getSingleton().getMimeTypeFromExtension(textExtensions[2])}, (String) null);
        }
        if (cursor != null) {
            cursor.getCount();
            while (cursor.moveToNext()) {
                textFiles.add(readCursorItem(8));
            }
        }
        return 6;
    }

    /**
     * Loads external videos newest first by date taken, optionally filtered by a path substring.
     * It stores millisecond dateAdded and unscaled dateModified, as loadPhotos does.
     */
    public final int loadVideos() {
        videos = new ArrayList<>();
        if (isSearch) {
            String concat = "%" + keyword + "%";
            this.cursor = mContext.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaProjections.videoProjection, MediaStore.MediaColumns.DATA + " like ?", new String[]{concat}, MediaStore.Video.VideoColumns.DATE_TAKEN + " DESC");
        } else {
            this.cursor = mContext.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaProjections.videoProjection, null, null, MediaStore.Video.VideoColumns.DATE_TAKEN + " DESC");
        }
        if (cursor != null) {
            while (cursor.moveToNext()) {
                MediaInfo item = new MediaInfo();
                item.mediaType = 2;
                item.mediaId = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns._ID));
                item.mediaTitle = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DISPLAY_NAME));
                item.mediaPath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DATA));
                item.mediaMimeType = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.MIME_TYPE));
                item.mediaSize = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.SIZE));
                item.dateAdded = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DATE_ADDED)) * 1000;
                item.dateModified = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DATE_MODIFIED));
                videos.add(item);
            }
        }
        return 3;
    }

    /**
     * Counts the entries of the WhatsApp images folder, leaving out the "Sent" subfolder when it
     * exists. All other entries are counted, including any other subfolders.
     */
    public final int countWhatsAppImages() {
        String str = FileUtils.getWhatsAppDirectory() + "/Media/WhatsApp Images/";
        String concatPair = str + "Sent";
        File file = new File(str);
        if (file.exists()) {
            File[] entries = file.listFiles();
            if (entries != null) {
                // For example, 10 entries with a Sent folder present give a count of 9.
                whatsAppImageCount = entries.length;
                // the "Sent" subfolder is not an image
                if (new File(concatPair).exists()) {
                    whatsAppImageCount--;
                }
            }
        }
        return 9;
    }

    /**
     * A listener that can also take the header and group lists built by requests 1001 and 1003.
     * onProgressUpdate checks for this type before calling onGroupedResult.
     */
    public interface GroupedResultCallback extends ResultCallback {
        void onGroupedResult(int taskId, List<String> headers, List<List<MediaInfo>> mediaInfos);
    }

    /**
     * Receives a result code, the list for it (null for count- or text-only results), a text value
     * (usually the list size), and an optional extra list used by code 7.
     */
    public interface ResultCallback {
        void onResult(int taskId, List<MediaInfo> resultList, String text, List<MediaInfo> list);
    }
}
