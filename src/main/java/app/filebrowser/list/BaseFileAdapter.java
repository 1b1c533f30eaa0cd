package app.filebrowser.list;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.io.File;
import java.util.List;

/**
 * The base adapter for file lists.
 *
 */
public class BaseFileAdapter extends ArrayAdapter<File> {

    public final int layoutResId;
    /**
     * Asset name under fonts/ that FileListAdapter loads into FontManager when it first inflates a
     * row.
     */
    public String fontFileName = "Roboto_Light.ttf";
    public FontManager fontHelper;
    public final ThumbnailCache thumbnailCache;

    public BaseFileAdapter(Context context, int layoutResId, List<File> objects, ThumbnailCache cache) {
        super(context, layoutResId, objects);
        this.layoutResId = layoutResId;
        thumbnailCache = cache;
    }

    /**
     * Gets the resource id of the layout according to the supplied position.
     *
     * @param position The position of the item.
     * @return The resource id of the layout.
     */
    public int getLayoutResId(int position) {
        // Every position shares one layout; subclasses can override this to vary the layout by
        // position.
        return layoutResId;
    }

}
