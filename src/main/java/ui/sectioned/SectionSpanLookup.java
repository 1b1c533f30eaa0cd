package ui.sectioned;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Headers and footers get the value of layoutManager.getSpanCount() and regular items get one span. position
 * must be below the adapter's count.
 */
public class SectionSpanLookup extends GridLayoutManager.SpanSizeLookup {

  public SectionedAdapter<?, ?, ?> sectionAdapter = null;
  public GridLayoutManager layoutManager = null;

  public SectionSpanLookup(SectionedAdapter<?, ?, ?> sectionAdapter,
      GridLayoutManager layoutManager) {

    this.sectionAdapter = sectionAdapter;
    this.layoutManager = layoutManager;
  }

  @Override
  public int getSpanSize(int position) {
    if (sectionAdapter.isHeader == null) {
      sectionAdapter.rebuildIndex();
    }

    if (sectionAdapter.isHeader[position]) {
      return layoutManager.getSpanCount();
    } else {
      if (sectionAdapter.isFooter == null) {
        sectionAdapter.rebuildIndex();
      }

      if (sectionAdapter.isFooter[position]) {
        return layoutManager.getSpanCount();
      }
    }

    // Items occupy a single span...
    return 1;
  }
}
