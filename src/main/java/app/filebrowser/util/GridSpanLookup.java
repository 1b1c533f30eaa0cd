package app.filebrowser.util;

import androidx.recyclerview.widget.GridLayoutManager;

public class GridSpanLookup extends GridLayoutManager.c_2 {

  private final SectionedAdapter adapter;

  public GridSpanLookup(SectionedAdapter adapter) {
    this.adapter = adapter;
  }

  /**
   * Headers fill a whole row, and every other position takes exactly one span.
   */
  @Override
  public int gc(int position) {

    // headers span the full row
    if (adapter.isHeader(position))
      return adapter.layoutManager.jn();

    adapter.resolvePosition(position);
    adapter.layoutManager.jn();
    // items take a single span
    return 1;
  }
}
