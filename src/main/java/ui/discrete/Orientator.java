package ui.discrete;

import android.graphics.Point;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Axis of a DiscreteScrollView. Its helper maps the layout manager's one-dimensional offsets onto
 * x or y.
 */
public enum Orientator {
  HORIZONTAL {
    @Override
    public OrientationHelper createOrientationHelper() {
      return new OrientationHelper(true);
    }
  },
  VERTICAL {
    @Override
    public OrientationHelper createOrientationHelper() {
      return new OrientationHelper(false);
    }
  };

  public abstract OrientationHelper createOrientationHelper();

  public static class OrientationHelper {
    public final boolean horizontal;

    public OrientationHelper(boolean horizontal) {
      this.horizontal = horizontal;
    }

    public int measureItemSize(int width, int height) {
      return horizontal ? width : height;
    }

    public boolean canScrollHorizontally() {
      return horizontal;
    }

    public boolean canScrollVertically() {
      return !horizontal;
    }

    public void scrollBy(int amount, RecyclerView.LayoutManager layoutManager) {
      if (horizontal) {
        layoutManager.offsetChildrenHorizontal(amount);
      } else {
        layoutManager.offsetChildrenVertical(amount);
      }
    }

    /**
     * Views are refilled after every scroll step, so items coming into view get attached.
     */
    public boolean shouldRelayout(RecyclerView.LayoutManager layoutManager) {
      return true;
    }

    public void computeCurrentPoint(Point center, int scrollOffset, Point out) {
      if (horizontal) {
        out.set(center.x - scrollOffset, center.y);
      } else {
        out.set(center.x, center.y - scrollOffset);
      }
    }

    public int getVisibleArea(int width, int height) {
      return horizontal ? width : height;
    }

    public boolean isPointVisible(Point point, int halfWidth, int halfHeight, int visibleArea, int extraSpace) {
      int position = horizontal ? point.x : point.y;
      int half = horizontal ? halfWidth : halfHeight;
      return position - half < visibleArea + extraSpace && position + half > -extraSpace;
    }

    public void computeNextPoint(Direction direction, int itemSize, Point point) {
      if (horizontal) {
        point.set(point.x + direction.scale(itemSize), point.y);
      } else {
        point.set(point.x, point.y + direction.scale(itemSize));
      }
    }

    public int computeX(int value) {
      return horizontal ? value : 0;
    }

    public int computeY(int value) {
      return horizontal ? 0 : value;
    }
  }
}
