/*
 * Visitor that FontManager passes to a view tree walker; it sets the manager's typeface on each
 * visited TextView, including subclasses, and ignores other views.
 */
package app.filebrowser.list;

import android.view.View;
import android.widget.TextView;

public class TypefaceApplier implements ViewTreeWalker.ViewVisitor<View> {
    public final FontManager fontManager;

    public TypefaceApplier(FontManager fontManager) {
        this.fontManager = fontManager;
    }

    @Override
    public void visit(View childView) {
        if (childView instanceof TextView) {
            ((TextView) childView).setTypeface(fontManager.font);
        }
    }
}
