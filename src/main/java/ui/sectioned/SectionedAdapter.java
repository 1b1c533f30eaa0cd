package ui.sectioned;

import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.drasator.shareall.R;

import app.duplicate.DeleteSectionListener;
import app.duplicate.DuplicateImageAdapter;
import app.duplicate.DuplicateImageFindTask;
import app.duplicate.LoadThumbnailTask;
import app.duplicate.OpenGalleryListener;
import app.duplicate.PhotoCheckListener;
import app.duplicate.PhotoViewHolder;
import app.duplicate.SectionDeleteClickListener;
import app.duplicate.SectionViewHolder;
import app.duplicate.TitleViewHolder;
import analytics.util.AnalyticsHelper;

/**
 * Flattens sections into one list where each section is a header row followed by its items.
 * Entries are always written with footer false, so footer rows never appear.
 */
public abstract class SectionedAdapter<H extends RecyclerView.ViewHolder, VH extends RecyclerView.ViewHolder, F extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private static final int TYPE_HEADER = -1;
  private static final int TYPE_FOOTER = -2;
  private static final int TYPE_ITEM = -3;
  /**
   * The index arrays all have length count, and entry p describes adapter position p.
   */
  public int[] sectionIndexes = null;
  public boolean[] isHeader = null;
  public boolean[] isFooter = null;
  public int count = 0;

  /**
   * Called once per section while the index is rebuilt; the result is not used.
   *
   * @param section the index of the section
   */
  public abstract boolean prepareSection(int section);

  /**
   * Get the number of sections/groups of items.
   *
   * @return the section count
   */
  public abstract int getSectionCount();

  /**
   * Get the number of items in a given section.
   *
   * @param section the index of the section to examine
   * @return the item count for the given section
   */
  public abstract int getItemCountInSection(int section);

  /**
   * Any notify call on this adapter rebuilds the index through DataObserver.
   */
  public SectionedAdapter() {
    DataObserver observer = new DataObserver();
    registerAdapterDataObserver(observer);
  }

  /**
   * Build an index for the sections and header rows.
   */
  public final void rebuildIndex() {
    // Example: sections of 3 and 0 items give count (1+3) + (1+0) = 5, laid out as H, I0, I1, I2,
    // H.
    int sectionCount = getSectionCount();
    int index = 0;

    for (int i = 0; i < sectionCount; i++) {
      index += 1 + getItemCountInSection(i);

      prepareSection(i);
    }

    // The first pass sizes the arrays and the second fills them, so section sizes must not change
    // between the two passes.
    count = index;
    sectionIndexes = new int[count];
    itemIndexes = new int[count];
    isHeader = new boolean[count];
    isFooter = new boolean[count];

    index = 0;

    for (int i = 0, n = getSectionCount(); i < n; i++) {
      // Header entries store item index 0 even though they stand for no item.
      setIndexEntry(index++, true, false, i, 0);

      for (int j = 0; j < getItemCountInSection(i); j++) {
        setIndexEntry(index++, false, false, i, j);
      }

      // prepareSection runs twice per section on every rebuild.
      prepareSection(i);
    }
  }

  @Override
  public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    rebuildIndex();
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view;
    final boolean isHeader = viewType == TYPE_HEADER;
    final boolean isFooter = viewType == TYPE_FOOTER;

    if (isHeader) {
      // The cast requires the concrete adapter to be a DuplicateImageAdapter; any other subclass
      // throws ClassCastException.
      view = ((DuplicateImageAdapter) this).getLayoutInflater()
          .inflate(R.layout.duplicate_item_header, parent, false);

      return new SectionViewHolder(view);
    } else if (isFooter) {
      view = ((DuplicateImageAdapter) this).getLayoutInflater()
          .inflate(R.layout.duplicate_item_header, parent, false);

      return new TitleViewHolder(view);
    } else {
      view = ((DuplicateImageAdapter) this).getLayoutInflater()
          .inflate(R.layout.duplicate_item_image_left, parent, false);

      return new PhotoViewHolder(view);
    }
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    int sectionIndex = sectionIndexes[position];
    int itemIndex = itemIndexes[position];

    if (isHeader == null) {
      rebuildIndex();
    }

    if (isHeader[position]) {
      DuplicateImageAdapter adapter = (DuplicateImageAdapter) this;
      SectionViewHolder sectionHolder = (SectionViewHolder) holder;
      DuplicateImageFindTask.DuplicateGroup group = adapter.sections.get(sectionIndex);
      String title = group.getHeader();
      sectionHolder.titleView.setText(title);
      sectionHolder.closeButton.setOnClickListener(
          new DeleteSectionListener(adapter, position, group, sectionIndex));
      sectionHolder.deleteButton.setOnClickListener(new SectionDeleteClickListener(adapter, group));
    } else {
      if (isFooter == null) {
        rebuildIndex();
      }

      if (isFooter[position]) {
        TitleViewHolder footerHolder = (TitleViewHolder) holder;
        String title = "Footer " + (sectionIndex + 1);
        footerHolder.titleView.setText(title);
      } else {
        DuplicateImageAdapter adapter = (DuplicateImageAdapter) this;
        PhotoViewHolder photoHolder = (PhotoViewHolder) holder;
        DuplicateImageFindTask.Photo image =
            adapter.sections.get(sectionIndex).images.get(itemIndex);
        // Every bind starts a new thumbnail load on the shared thread pool.
        new LoadThumbnailTask(photoHolder.imageView, adapter.size)
            .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[] {image.path});
        // In auto-select mode every non-original image shows as checked, whatever its stored
        // selected flag is.
        if (adapter.autoSelect) {
          photoHolder.checkBox.setChecked(!image.reference);
        } else {
          photoHolder.checkBox.setChecked(image.kept);
        }
        photoHolder.sizeText.setText(AnalyticsHelper.formatSize(image.size).toString());
        photoHolder.imageView.setOnClickListener(
            new OpenGalleryListener(adapter, itemIndex, sectionIndex));
        photoHolder.checkBox.setOnClickListener(
            new PhotoCheckListener(adapter, sectionIndex, itemIndex));
      }
    }
  }

  @Override
  public int getItemCount() {
    return count;
  }

  @Override
  public int getItemViewType(int position) {
    // Builds the index lazily if no rebuild has happened yet.
    if (sectionIndexes == null) {
      rebuildIndex();
    }

    int index = sectionIndexes[position];

    int item = itemIndexes[position];

    if (isHeader == null) {
      rebuildIndex();
    }

    if (isHeader[position]) {
      return TYPE_HEADER;
    } else {
      if (isFooter == null) {
        rebuildIndex();
      }

      if (isFooter[position]) {
        return TYPE_FOOTER;
      }

      return TYPE_ITEM;
    }
  }

  public int[] itemIndexes = null;

  /**
   * index must be below count; the arrays are allocated only in rebuildIndex.
   */
  public final void setIndexEntry(int index, boolean header, boolean footer, int sectionIndex,
      int itemIndex) {
    isHeader[index] = header;
    isFooter[index] = footer;
    sectionIndexes[index] = sectionIndex;
    itemIndexes[index] = itemIndex;
  }

  /**
   * Every data-change callback rebuilds the whole index, whatever range it reports.
   */
  class DataObserver extends RecyclerView.AdapterDataObserver {

    public DataObserver() {
    }

    @Override
    public void onChanged() {
      // Let's just re-set the index.
      rebuildIndex();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
      rebuildIndex();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
      rebuildIndex();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
      rebuildIndex();
    }
  }
}
