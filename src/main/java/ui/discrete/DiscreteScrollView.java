package ui.discrete;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontal list that always settles with one item centred; listeners hear about scroll
 * progress between two items and about the current item changing.
 */
public class DiscreteScrollView extends RecyclerView implements DiscreteLayoutManager.ScrollHost {

  public interface ScrollListener<T extends ViewHolder> {
    void onScroll(float scrollPosition, T currentHolder, T newCurrent);
  }

  public interface OnItemChangedListener<T extends ViewHolder> {
    void onCurrentItemChanged(T viewHolder, int adapterPosition);
  }

  public final DiscreteLayoutManager layoutManager;
  public final List<ScrollListener> scrollListeners = new ArrayList<>();
  public final List<OnItemChangedListener> onItemChangedListeners = new ArrayList<>();

  public DiscreteScrollView(Context context, AttributeSet attrs) {
    super(context, attrs);
    layoutManager = new DiscreteLayoutManager(context, this, Orientator.HORIZONTAL);
    setLayoutManager(layoutManager);
  }

  public int getCurrentItem() {
    return layoutManager.currentPosition;
  }

  public void addScrollListener(ScrollListener<?> listener) {
    scrollListeners.add(listener);
  }

  public void addOnItemChangedListener(OnItemChangedListener<?> listener) {
    onItemChangedListeners.add(listener);
  }

  @SuppressWarnings("unchecked")
  public void notifyScroll(float progress, ViewHolder current, ViewHolder next) {
    for (ScrollListener listener : scrollListeners) {
      listener.onScroll(progress, current, next);
    }
  }

  /**
   * The start and end of a scroll. A listener added by addScrollListener hears only onScroll, so
   * neither reaches a listener of this view.
   */
  public void notifyScrollStart(ViewHolder holder, int position) {
  }

  public void notifyScrollEnd(ViewHolder holder, int position) {
  }

  @SuppressWarnings("unchecked")
  public void notifyCurrentItemChanged(ViewHolder holder, int position) {
    for (OnItemChangedListener listener : onItemChangedListeners) {
      listener.onCurrentItemChanged(holder, position);
    }
  }

  public void notifyCurrentItemChanged() {
    int current = getCurrentItem();
    notifyCurrentItemChanged(findViewHolderForAdapterPosition(current), current);
  }
}
