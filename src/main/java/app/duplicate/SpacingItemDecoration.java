/*
 * Adds grid spacing around RecyclerView items, splitting each gap between neighbouring columns so
 * every column gets the same total horizontal inset; inverted mode also pads the outer edges and
 * the first row's top.
 */
package app.duplicate;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    public int spanCount;
    public int spacing;
    public boolean inverted;

    public SpacingItemDecoration(int spanCount, int spacing, boolean inverted) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.inverted = inverted;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;

        if (inverted) {
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;

            if (position < spanCount) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {
            // Example with 3 columns and spacing 12: left/right are 0/8, 4/4 and 8/0, so each
            // inner gap is 12 with no outer edge; inverted gives 12/4, 8/8 and 4/12.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (position >= spanCount) {
                outRect.top = spacing;
            }
        }
    }

}
