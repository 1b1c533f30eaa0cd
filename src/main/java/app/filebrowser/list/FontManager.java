/*
 * Loads a typeface from the app's assets under "fonts/" and applies it to the TextViews reached by
 * walking a view tree with a TypefaceApplier.
 */
package app.filebrowser.list;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;

public class FontManager {

    public final Typeface font;

    public FontManager(Context context, String fontFileName) {
        font = Typeface.createFromAsset(
                context.getAssets(),
                "fonts/" + fontFileName
        );
    }

    /**
     * Returns this so calls can chain; a null view is ignored.
     */
    public FontManager applyFont(View view) {
        if (view == null) {
            return this;
        }
        ViewTreeWalker walker = new ViewTreeWalker(view);
        TypefaceApplier applier = new TypefaceApplier(this);
        walker.walk(walker.root, applier);
        return this;
    }

}
