package app.filebrowser.util;

import android.view.ViewGroup;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.List;

/**
 * Flattens sections into adapter positions. Each shown section adds one header row followed by its
 * items.
 */
public abstract class SectionedAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

  //layout manager, attached with this adapter
  public GridLayoutManager layoutManager;
  public boolean showHeaders;

  public SectionedAdapter() {
    super();
  }

  /**
   * Usage:
   * <pre>
   * yourLayoutManager = new GridLayoutManager(<b>this</b>, YOUR_SPAN_COUNT);
   * <code>adapter.attachLayoutManager(yourLayoutManager);</code>
   * </pre>
   */
  public final void attachLayoutManager(GridLayoutManager gridLayoutManager) {
    // A null argument clears the stored manager and installs no span lookup.
    this.layoutManager = gridLayoutManager;

    if (layoutManager == null)
      return;

    //span sizes are resolved from the sections of this adapter
    layoutManager.setSpanSizeLookup(new GridSpanLookup(this));
  }

  /**
   * caches positions of header, mapped to their section index
   */
  public final ArrayMap<Integer, Integer> headerPositions = new ArrayMap<>();

  /**
   * @return the total number of <b>sections</b> added in this adapter. Not the number of added items
   */
  abstract public int getSectionCount();

  /**
   * @param sectionIndex
   * @return total number of items in that given section
   */
  abstract public int getSectionItemCount(int sectionIndex);

  abstract public void bindChildItem(VH holder, int sectionIndex, int itemIndex, int positionIndex);

  abstract public void bindHeader(VH headerHolder, int sectionIndex);

  abstract public int getChildItemViewType(int sectionIndex, int itemIndex, int positionIndex);

  /**
   * Binds the item at the given position.
   *
   * @see #bindChildItem
   */
  @Override
  @Deprecated
  public final void onBindViewHolder(VH holder, int position, List<Object> payloads) {
    // Payloads are ignored, so every partial rebind becomes a full bind.
    onBindViewHolder(holder, position);
  }

  @Override
  @Deprecated
  public final void onBindViewHolder(VH holder, int position) {

    StaggeredGridLayoutManager.LayoutParams lp = null;

    // Grid params are replaced by new staggered ones with MATCH_PARENT width and WRAP_CONTENT
    // height; existing staggered params are reused.
    if (holder.itemView.getLayoutParams() instanceof GridLayoutManager.LayoutParams)
      lp = new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    else if (holder.itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams)
      lp = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();


    if (isHeader(position)) {
      //headers span the full width
      if (lp != null)
        lp.setFullSpan(true);

      // headerPositions maps this header position to its section index.
      bindHeader(holder, headerPositions.get(position));
    } else {

      int sectionAndPosition[] = resolvePosition(position);

      if (lp != null)
        lp.setFullSpan(false);

      // The third argument subtracts every header row up to this item's own header, giving the
      // flat item index.
      bindChildItem(holder, sectionAndPosition[0], sectionAndPosition[1], position - (headerPositions.indexOfKey(position - sectionAndPosition[1] - 1) + 1));
    }

    if (lp != null)
      holder.itemView.setLayoutParams(lp);
  }

  @Override
  @Deprecated
  public final int getItemViewType(int position) {
    if (isHeader(position))
      // header rows use a view type that is never dispatched
      return -2;

    int sectionAndPosition[] = resolvePosition(position);
    return getChildItemViewType(
        sectionAndPosition[0], //section
        sectionAndPosition[1], //position inside section
        position - (headerPositions.indexOfKey(position - sectionAndPosition[1] - 1) + 1));  //index of holder
  }

  @Override
  public final int getItemCount() {
    int i = 0;
    // The header map is rebuilt on every count, so isHeader and resolvePosition match the current
    // data only after getItemCount has run.
    headerPositions.clear();

    for (int sectionIndex = 0; sectionIndex < getSectionCount(); sectionIndex++) {
      int itemCountForSection = getSectionItemCount(sectionIndex);
      // Empty sections get no header unless showHeaders is set. Example: counts 2, 0, 3 put
      // headers at 0 and 3, for a total of 7.
      if ((showHeaders || itemCountForSection > 0)) {
        headerPositions.put(i, sectionIndex);
        i += itemCountForSection + 1;
      }
    }
    return i;
  }

  // resolves the section index and the position inside that section
  // from an adapter position
  public int[] resolvePosition(int position) {

    try {
      synchronized (headerPositions) {
        int position_delta = -1;
        // Assumes keys come in ascending order: it keeps the last header below position and stops
        // at the first one that is not.
        for (Integer x : headerPositions.keySet())
          if (position > x)
            position_delta = x;
          else
            break;
        // With headers at 0 and 3, position 5 gives {2, 1}: the section stored at key 3, and one
        // item past that header. With no header below position, get(-1) is null, unboxing throws,
        // and the catch returns {0, 0}.
        return new int[]{headerPositions.get(position_delta), position - position_delta - 1};
      }
    } catch (Exception e) {
      e.printStackTrace();
      return new int[]{0, 0};
    }
  }

  public final boolean isHeader(int i) {
    return headerPositions.get(i) != null;
  }
}
