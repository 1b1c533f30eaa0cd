/*
 * Gives section headers of a SectionedAdapter the full row of its grid, and every other position
 * one span.
 */
package app.filebrowser.util;

import androidx.recyclerview.widget.GridLayoutManager;

public class GridSpanLookup extends GridLayoutManager.SpanSizeLookup {

  private final SectionedAdapter adapter;

  public GridSpanLookup(SectionedAdapter adapter) {
    this.adapter = adapter;
  }

  /**
   * Relies on the adapter's layoutManager, which attachLayoutManager sets before installing this
   * lookup.
   */
  @Override
  public int getSpanSize(int position) {

    // headers span the full row
    if (adapter.isHeader(position))
      return adapter.layoutManager.getSpanCount();

    adapter.resolvePosition(position);
    adapter.layoutManager.getSpanCount();
    // items take a single span
    return 1;
  }
}
