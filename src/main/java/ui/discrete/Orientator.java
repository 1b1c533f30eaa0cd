package ui.discrete;

import android.graphics.Point;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Axis of a DiscreteScrollView; the app scrolls it sideways only. Its helper maps the layout
 * manager's one-dimensional offsets onto x.
 */
public enum Orientator {
  HORIZONTAL {
    @Override
    public OrientationHelper createOrientationHelper() {
      return new OrientationHelper();
    }
  };

  public abstract OrientationHelper createOrientationHelper();

  public static class OrientationHelper {
    public int measureItemSize(int width, int height) {
      return width;
    }

    public boolean canScrollHorizontally() {
      return true;
    }

    public boolean canScrollVertically() {
      return false;
    }

    public void scrollBy(int amount, RecyclerView.LayoutManager layoutManager) {
      layoutManager.offsetChildrenHorizontal(amount);
    }

    /**
     * Views are refilled after every scroll step, so items coming into view get attached.
     */
    public boolean shouldRelayout(RecyclerView.LayoutManager layoutManager) {
      return true;
    }

    public void computeCurrentPoint(Point center, int scrollOffset, Point out) {
      out.set(center.x - scrollOffset, center.y);
    }

    public int getVisibleArea(int width, int height) {
      return width;
    }

    public boolean isPointVisible(Point point, int halfWidth, int halfHeight, int visibleArea, int extraSpace) {
      return point.x - halfWidth < visibleArea + extraSpace && point.x + halfWidth > -extraSpace;
    }

    public void computeNextPoint(Direction direction, int itemSize, Point point) {
      point.set(point.x + direction.scale(itemSize), point.y);
    }

    public int computeX(int value) {
      return value;
    }

    public int computeY(int value) {
      return 0;
    }
  }
}
