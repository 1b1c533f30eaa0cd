package app.filebrowser.list;

import android.view.View;
import android.view.ViewGroup;

/**
 * Visits a view and every view below it, depth first.
 */
public class ViewTreeWalker {

    public interface ViewVisitor<T extends View> {
        void visit(T view);
    }

    public final View root;

    public ViewTreeWalker(View root) {
        this.root = root;
    }

    public void walk(View view, ViewVisitor<View> visitor) {
        visitor.visit(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                walk(group.getChildAt(i), visitor);
            }
        }
    }
}
