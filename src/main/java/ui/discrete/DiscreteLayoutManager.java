package ui.discrete;

import android.content.Context;
import android.graphics.Point;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import ui.discrete.transform.ItemTransformer;

/**
 * Keeps one current item centred. scrollOffset is how far it has moved from the centre, and
 * currentPosition changes whenever that offset is folded into whole items.
 */
public class DiscreteLayoutManager extends RecyclerView.LayoutManager {

  private static final int NO_POSITION = -1;

  public final ScrollHost scrollHost;
  public int smoothScrollDuration;
  public Context context;
  public Point currentPoint;
  public Point workPoint;
  public Point center;
  public int currentPosition;
  public int pendingPosition;
  public int scrollOffset;
  public int itemSize;
  public int halfHeight;
  public int halfWidth;
  public int pageSize;
  public int itemsPerPage;
  public int scrollState;
  public int pendingScroll;
  public boolean needsNotify;
  public boolean needsInit;

  public SparseArray<View> viewCache;
  public Orientator.OrientationHelper orientationHelper;

  public DiscreteLayoutManager(Context context, ScrollHost scrollHost, Orientator orientator) {
    this.context = context;
    // This is the duration for scrolling one full itemSize; shorter scrolls get proportionally
    // less time (see calculateTimeForScrolling).
    this.smoothScrollDuration = 150;
    this.pendingPosition = NO_POSITION;
    this.currentPosition = NO_POSITION;
    this.center = new Point();
    this.currentPoint = new Point();
    this.workPoint = new Point();
    this.viewCache = new SparseArray<>();
    this.scrollHost = scrollHost;

    this.orientationHelper = orientator.createOrientationHelper();
    setAutoMeasureEnabled(true);
  }

  public void setOrientation(Orientator orientator) {
    orientationHelper =  orientator.createOrientationHelper();
    removeAllViews();
    requestLayout();
  }

  /**
   * Item transformers are not applied; the call has no effect.
   * @param transformer ignored
   */
  public void setItemTransformer(ItemTransformer transformer) {
  }

  /**
   * @return true if more than a specific fraction of the item is scrolled
   */
  public final boolean isPastThreshold() {
    // Example: with itemSize 200 the threshold is reached once |scrollOffset| is 120.
    return Math.abs(scrollOffset) >= 0.6f * itemSize;
  }

  /**
   * @param delta but sign is ignored
   * @return the difference between the current position on screen
   * and the position we need to scroll to
   */
  public final int computeSnapDistance(int delta) {
    // The magnitude is itemSize minus |scrollOffset|, e.g. 200 - 150 = 50. The direction comes
    // from delta.
    return Direction.fromDelta(delta).scale(itemSize - Math.abs(scrollOffset));
  }

  public final void smoothScrollToCurrent() {
    LinearSmoothScroller linearSmoothScroller = new SnapSmoothScroller(context);
    linearSmoothScroller.setTargetPosition(this.currentPosition);
    startSmoothScroll(linearSmoothScroller);
  }

  @Override
  public void scrollToPosition(int position) {
    // Jumps without animation; the new position takes effect on the next layout.
    if (this.currentPosition == position) return;
    this.currentPosition = position;
    requestLayout();
  }

  @Override
  public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
    if (this.currentPosition == position) return;
    // The remaining offset is cancelled first, then whole items are added. Example: offset 30,
    // target 3 items ahead, itemSize 200 gives -30 plus 600 scaled in the target direction.
    this.pendingScroll = -scrollOffset;
    Direction direction = Direction.fromDelta(position - this.currentPosition);
    int delta = Math.abs(position - this.currentPosition) * itemSize;
    this.pendingScroll += direction.scale(delta);
    this.pendingPosition = position;
    smoothScrollToCurrent();
  }

  @Override
  public RecyclerView.LayoutParams generateDefaultLayoutParams() {
    return new RecyclerView.LayoutParams(
        RecyclerView.LayoutParams.WRAP_CONTENT,
        RecyclerView.LayoutParams.WRAP_CONTENT);
  }

  @Override
  public void onAdapterChanged(RecyclerView.Adapter oldAdapter, RecyclerView.Adapter newAdapter) {
    // With an empty new adapter the positions keep their old values until the next layout resets
    // them.
    if (newAdapter.getItemCount() > 0) {
      this.pendingPosition = NO_POSITION;
      this.pendingScroll = 0;
      this.scrollOffset = 0;
      this.currentPosition = 0;
    }
    removeAllViews();
  }

  @Override
  public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
    // With no items the positions reset to NO_POSITION, so a later insert makes position 0
    // current.
    if (state.getItemCount() == 0) {
      removeAndRecycleAllViews(recycler);
      this.pendingPosition = NO_POSITION;
      this.currentPosition = NO_POSITION;
      this.pendingScroll = 0;
      this.scrollOffset = 0;
      return;
    }

    // needsInit stays set until onLayoutCompleted posts the first-layout callback, so the first item is measured
    // only once.
    if (!this.needsInit) {
      this.needsInit = getChildCount() == 0;
      if (this.needsInit) {
        // No children are attached yet: measure the first item
        // to set itemSize/pageSize and the half sizes used by other methods
        View v = recycler.getViewForPosition(0);
        addView(v);
        measureChildWithMargins(v, 0, 0);
        int width = getDecoratedMeasuredWidth(v);
        int height = getDecoratedMeasuredHeight(v);
        this.halfWidth = width / 2;
        this.halfHeight = height / 2;
        itemSize = orientationHelper.measureItemSize(width, height);
        pageSize = itemsPerPage * this.itemSize;
        detachAndScrapView(v, recycler);
      }
    }
    // The centre is recomputed on every layout, so a size change moves the anchor.
    this.center.set(getWidth() / 2, getHeight() / 2);
    detachAndScrapAttachedViews(recycler);
    fillLayout(recycler);
  }

  @Override
  public void onItemsChanged(RecyclerView view) {
    // Clamps into range. Example: with 5 items, -1 becomes 0 and 9 becomes 4. With 0 items the
    // result is -1.
    this.currentPosition = Math.min(Math.max(0, this.currentPosition), getItemCount() - 1);
    this.needsNotify = true;
  }

  public View getFirstChild() {
    return getChildAt(0);
  }


  public View getLastChild() {
    return getChildAt(getChildCount() - 1);
  }

  @Override
  public void onScrollStateChanged(int state) {
    // Runs once, when the state leaves idle.
    if (this.scrollState == RecyclerView.SCROLL_STATE_IDLE
        && this.scrollState != state) {

      DiscreteScrollView view = (DiscreteScrollView) scrollHost;
      if (!view.scrollListeners.isEmpty()) {
        int current = view.getCurrentItem();
        RecyclerView.ViewHolder holder = view.findViewHolderForAdapterPosition(current);
        if (holder != null) {
          view.notifyScrollStart(holder, current);
        }
      }
    }
    if (state == RecyclerView.SCROLL_STATE_IDLE) {
      // A programmatic jump is committed first, then any full-item offset is folded in, then the
      // view snaps.
      if (this.pendingPosition != NO_POSITION) {
        this.currentPosition = this.pendingPosition;
        this.pendingPosition = NO_POSITION;
        this.scrollOffset = 0;
      }
      Direction direction = Direction.fromDelta(scrollOffset);
      // Only an offset of exactly one itemSize is folded here.
      if (Math.abs(scrollOffset) == itemSize) {
        this.currentPosition = this.currentPosition + direction.scale(1);
        this.scrollOffset = 0;
      }
      int smoothScrollBy;
      if (isPastThreshold()) {
        smoothScrollBy = computeSnapDistance(scrollOffset);
      } else {
        // Below the threshold the view scrolls back by the whole offset to recentre the current
        // item.
        smoothScrollBy = -scrollOffset;
      }
      this.pendingScroll = smoothScrollBy;
      boolean performSmoothScroll = smoothScrollBy != 0;
      if (performSmoothScroll) {
        smoothScrollToCurrent();
        // The scroll state is kept until the snap scroll settles
        return;
      }
      DiscreteScrollView view = (DiscreteScrollView) scrollHost;
      if (!view.onItemChangedListeners.isEmpty()
          || !view.scrollListeners.isEmpty()) {
        int current = view.getCurrentItem();
        RecyclerView.ViewHolder holder = view.findViewHolderForAdapterPosition(current);
        if (holder != null) {
          view.notifyScrollEnd(holder, current);
          view.notifyCurrentItemChanged(holder, current);
        }
      }
    } else if (state == RecyclerView.SCROLL_STATE_DRAGGING) {
      // Example: itemSize 200 and offset 450 give diff 2 and offset 50. With -450, Java truncation
      // gives diff -2 and offset -50.
      boolean needsScroll = Math.abs(scrollOffset) > itemSize;
      if (needsScroll) {
        int diff = scrollOffset / itemSize;
        currentPosition = currentPosition + diff;
        int moveLeft = diff * itemSize;
        scrollOffset = scrollOffset - moveLeft;
      }
      // Past the threshold the next item becomes current now, and the offset is re-expressed
      // relative to it.
      if (isPastThreshold()) {
        Direction direction = Direction.fromDelta(scrollOffset);
        this.currentPosition = this.currentPosition + direction.scale(1);
        this.scrollOffset = -computeSnapDistance(scrollOffset);
      }
      // A drag cancels any programmatic scroll in progress.
      this.pendingPosition = NO_POSITION;
      this.pendingScroll = 0;
    }
    this.scrollState = state;
  }

  @Override
  public boolean canScrollVertically() {
    return orientationHelper.canScrollVertically();
  }

  @Override
  public boolean canScrollHorizontally() {
    return orientationHelper.canScrollHorizontally();
  }

  @Override
  public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
    return performScroll(dx, recycler);
  }

  @Override
  public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
    return performScroll(dy, recycler);
  }

  public final int performScroll(int delta, RecyclerView.Recycler recycler) {
    if (getChildCount() == 0) {
      return 0;
    }
    final int absDelta = Math.abs(delta);
    final Direction direction = Direction.fromDelta(delta);
    final int availableScroll;
    final boolean canNotScroll;
    // While a programmatic scroll is pending, only the remaining pendingScroll limits travel and
    // the list ends are not checked.
    if (this.pendingScroll != 0) {
      availableScroll = Math.abs(this.pendingScroll);
      canNotScroll = false;
    } else {
      boolean increment = direction.scale(scrollOffset) > 0;
      // At the first or last item only the way back to centre can be scrolled. Overscroll is shown
      // only when nothing is left.
      if (direction == Direction.START && currentPosition == 0) {
        canNotScroll = scrollOffset == 0;
        availableScroll = canNotScroll ? 0 : Math.abs(scrollOffset);
      } else if (direction == Direction.END && currentPosition == getItemCount() - 1) {
        canNotScroll = scrollOffset == 0;
        availableScroll = canNotScroll ? 0 : Math.abs(scrollOffset);
      } else {
        canNotScroll = false;
        // Example: itemSize 200 and offset 50 allow 150 further in the offset's direction, or 250
        // back through the centre.
        availableScroll = increment ? (itemSize - Math.abs(scrollOffset)) : (itemSize + Math.abs(scrollOffset));
      }
      ((DiscreteScrollView) scrollHost).setOverScrollMode(
          canNotScroll ? View.OVER_SCROLL_ALWAYS : View.OVER_SCROLL_NEVER);
    }
    if (availableScroll <= 0) {
      return 0;
    }
    // Travel is clamped to availableScroll, so the returned value can be smaller than delta.
    final int travel = direction.scale(Math.min(availableScroll, absDelta));
    this.scrollOffset += travel;
    // pendingScroll counts down to zero as the smooth scroll consumes it.
    if (pendingScroll != 0) pendingScroll -= travel;
    orientationHelper.scrollBy(-travel, this);
    if (orientationHelper.shouldRelayout(this)) {
      fillLayout(recycler);
    }
    // Progress lies in [-1, 1] and is negative for a positive offset. Example: offset 100 with
    // itemSize 200 gives -0.5, and the next item is currentItem + 1.
    final float scrollProgress = -Math.min(Math.max(-1f, scrollOffset / (float) itemSize), 1f);
    DiscreteScrollView view = (DiscreteScrollView) scrollHost;
    if (!view.scrollListeners.isEmpty()) {
      int currentItem = view.getCurrentItem();
      RecyclerView.ViewHolder currentHolder = view.findViewHolderForAdapterPosition(view.getCurrentItem());
      int nextItem = currentItem + (scrollProgress < 0f ? 1 : -1);
      RecyclerView.ViewHolder nextHolder = view.findViewHolderForAdapterPosition(nextItem);
      if (currentHolder != null && nextHolder != null) {
        view.notifyScroll(scrollProgress, currentHolder, nextHolder);
      }
    }
    return travel;
  }

  /**
   * Existing children are cached by adapter position; visible ones are re-attached and the
   * leftovers are handed back to the recycler.
   */
  public final void fillLayout(RecyclerView.Recycler recycler) {
    viewCache.clear();
    for (int i = 0; i < getChildCount(); i++) {
      View view = getChildAt(i);
      int position = getPosition(view);
      this.viewCache.put(position, view);
    }
    for (int i = 0; i < this.viewCache.size(); i++) {
      detachView(this.viewCache.valueAt(i));
    }

    // Compute first position to fill out
    orientationHelper.computeCurrentPoint(center, scrollOffset, currentPoint);
    int visibleArea = orientationHelper.getVisibleArea(getWidth(), getHeight());

    // The current item is added only when its point is visible.
    if (orientationHelper.isPointVisible(currentPoint, halfWidth, halfHeight, visibleArea, pageSize)) {
      addChildAt(recycler, currentPosition, currentPoint);
    }

    fillDirection(recycler, Direction.START, visibleArea);
    fillDirection(recycler, Direction.END, visibleArea);

    for (int i = 0; i < viewCache.size(); i++) {
      recycler.recycleView(viewCache.valueAt(i));
    }
    viewCache.clear();
  }

  /**
   * A cached view keeps its old bounds. A new view is centred on point using the half sizes
   * measured from the first item.
   */
  public final void addChildAt(RecyclerView.Recycler recycler, int position, Point point) {
    View view = viewCache.get(position);
    if (view == null) {
      view = recycler.getViewForPosition(position);
      addView(view);
      measureChildWithMargins(view, 0, 0);
      int leftOffset = point.x - halfWidth;
      int topOffset = point.y - halfHeight;
      int rightOffset = point.x + halfWidth;
      int bottomOffset = point.y + halfHeight;
      layoutDecoratedWithMargins(view, leftOffset, topOffset, rightOffset, bottomOffset);
    } else {
      attachView(view);
      viewCache.remove(position);
    }
  }

  public final void fillDirection(RecyclerView.Recycler recycler, Direction direction, int visibleArea) {
    int increment = direction.scale(1);
    // Filling stops at the first invisible item unless a pending target lies ahead in this
    // direction. Then filling continues past that target, so its view exists for the smooth
    // scroll.
    boolean stopAtNext = pendingPosition == NO_POSITION
        || !direction.isWithinBounds(pendingPosition - currentPosition);
    int i = currentPosition + increment;
    workPoint.set(currentPoint.x, currentPoint.y);

    while (i >= 0 && i < getItemCount()) {
      if (i == pendingPosition) stopAtNext = true;
      orientationHelper.computeNextPoint(
          direction, itemSize, workPoint);

      if (orientationHelper.isPointVisible(
          workPoint, halfWidth, halfHeight, visibleArea, pageSize)) {
        addChildAt(recycler, i, workPoint);
      } else if (stopAtNext) {
        return;
      }
      i += increment;
    }
  }

  @Override
  public void onItemsAdded(RecyclerView recyclerView, int positionStart, int itemCount) {
    // Keeps the same item current when positions shift. Example: current 3 and 2 inserted at 1
    // give 5, capped at the last position. NO_POSITION becomes 0.
    int curPos = this.currentPosition;
    int newCurrent = curPos;
    if (curPos == NO_POSITION) {
      newCurrent = 0;
    } else if (curPos >= positionStart) {
      newCurrent = Math.min(curPos + itemCount, getItemCount() - 1);
    }
    if (this.currentPosition != newCurrent) {
      this.currentPosition = newCurrent;
      this.needsNotify = true;
    }
  }

  @Override
  public void onItemsRemoved(RecyclerView recyclerView, int positionStart, int itemCount) {
    // Example: current 4 and 2 removed from 1 give 2. If the current item itself was removed, the
    // result is 0.
    int newCurrent = currentPosition;
    if (getItemCount() == 0) {
      newCurrent = NO_POSITION;
    } else if (currentPosition >= positionStart) {
      if (currentPosition < positionStart + itemCount) {
        // The current item was removed, so the position is reset
        currentPosition = NO_POSITION;
      }
      newCurrent = Math.max(0, currentPosition - itemCount);
    }
    if (this.currentPosition != newCurrent) {
      this.currentPosition = newCurrent;
      this.needsNotify = true;
    }
  }

  @Override
  public void onLayoutCompleted(RecyclerView.State state) {
    if (needsInit) {
      DiscreteScrollView view = (DiscreteScrollView) scrollHost;
      // Posting runs the first-layout callback after this layout pass has finished.
      view.post(new FirstLayoutRunnable(view));
      needsInit = false;
    } else if (needsNotify) {
      ((DiscreteScrollView) scrollHost).notifyCurrentItemChanged();
      needsNotify = false;
    }
  }

  @Override
  public void onRestoreInstanceState(Parcelable state) {
    Bundle savedState = (Bundle) state;
    // Only the position is restored; the offset and pending scroll restart at zero.
    this.currentPosition = savedState.getInt("extra_position");
  }

  @Override
  public Parcelable onSaveInstanceState() {
    Bundle savedState = new Bundle();
    // A scroll in progress is saved as its target position.
    if (this.pendingPosition != NO_POSITION) {
      currentPosition = pendingPosition;
    }
    savedState.putInt("extra_position", currentPosition);
    return savedState;
  }

  @Override
  public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
    super.onInitializeAccessibilityEvent(event);
    if (getChildCount() > 0) {
      event.setFromIndex(getPosition(getFirstChild()));
      event.setToIndex(getPosition(getLastChild()));
    }
  }

  private class SnapSmoothScroller extends LinearSmoothScroller {

    public SnapSmoothScroller(Context context) {
      super(context);
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
      return new PointF(
          orientationHelper.computeX(pendingScroll),
          orientationHelper.computeY(pendingScroll));
    }

    @Override
    public int calculateDxToMakeVisible(View view, int snapPreference) {
      return orientationHelper.computeX(-pendingScroll);
    }
    @Override
    public int calculateDyToMakeVisible(View view, int snapPreference) {
      return orientationHelper.computeY(-pendingScroll);
    }

    @Override
    public int calculateTimeForScrolling(int dx) {
      // Example: itemSize 200 and dx 50 give ratio 0.25 and 37 ms. dx at or above 200 gives 150
      // ms, and the floor of 0.01 still gives 1 ms.
      final int travel = Math.min(Math.abs(dx), itemSize);
      final float ratio = travel / (float) itemSize;
      final float minRatio = 0.01f;
      return (int) (smoothScrollDuration * Math.max(minRatio, ratio));
    }

  }

  /**
   * Implementations are cast to DiscreteScrollView, so any other implementation throws
   * ClassCastException.
   */
  public interface ScrollHost {
  }
}
