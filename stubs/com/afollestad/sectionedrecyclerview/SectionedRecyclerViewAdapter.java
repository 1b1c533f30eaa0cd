// Stands in for com.afollestad.sectionedrecyclerview.SectionedRecyclerViewAdapter (afollestad's
// sectioned-recyclerview, served only for the old support library). Own code, written from the app's calls:
// sections of items, each with an optional header and footer, laid out as one flat list.
package com.afollestad.sectionedrecyclerview;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class SectionedRecyclerViewAdapter<VH extends SectionedViewHolder> extends RecyclerView.Adapter<VH> {

    public static final int VIEW_TYPE_HEADER = -2;
    public static final int VIEW_TYPE_ITEM = -1;
    public static final int VIEW_TYPE_FOOTER = -3;

    // One entry per row: {section, relative position or VIEW_TYPE_HEADER / VIEW_TYPE_FOOTER}.
    private final List<int[]> rows = new ArrayList<>();
    private boolean showHeadersForEmptySections;
    private boolean showFooters;

    public abstract int getSectionCount();

    public abstract int getItemCount(int section);

    public abstract void onBindHeaderViewHolder(VH holder, int section, boolean expanded);

    public abstract void onBindFooterViewHolder(VH holder, int section);

    public abstract void onBindViewHolder(VH holder, int section, int relativePosition, int absolutePosition);

    public void shouldShowHeadersForEmptySections(boolean show) {
        showHeadersForEmptySections = show;
        notifyDataSetChanged();
    }

    public void shouldShowFooters(boolean show) {
        showFooters = show;
        notifyDataSetChanged();
    }

    public void setLayoutManager(final GridLayoutManager layoutManager) {
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return getItemViewType(position) == VIEW_TYPE_ITEM ? 1 : layoutManager.getSpanCount();
            }
        });
    }

    private void buildRows() {
        rows.clear();
        for (int s = 0; s < getSectionCount(); s++) {
            int count = getItemCount(s);
            if (count == 0 && !showHeadersForEmptySections) {
                continue;
            }
            rows.add(new int[]{s, VIEW_TYPE_HEADER});
            for (int i = 0; i < count; i++) {
                rows.add(new int[]{s, i});
            }
            if (showFooters) {
                rows.add(new int[]{s, VIEW_TYPE_FOOTER});
            }
        }
    }

    public ItemCoord getRelativePosition(int absolutePosition) {
        if (rows.isEmpty()) buildRows();
        int[] row = rows.get(absolutePosition);
        return new ItemCoord(row[0], row[1] < 0 ? -1 : row[1]);
    }

    @Override
    public final int getItemCount() {
        buildRows();
        return rows.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (rows.isEmpty()) buildRows();
        int kind = rows.get(position)[1];
        return kind < 0 ? kind : VIEW_TYPE_ITEM;
    }

    @Override
    public final void onBindViewHolder(VH holder, int position) {
        holder.adapter = this;
        int[] row = rows.get(position);
        if (row[1] == VIEW_TYPE_HEADER) {
            onBindHeaderViewHolder(holder, row[0], true);
        } else if (row[1] == VIEW_TYPE_FOOTER) {
            onBindFooterViewHolder(holder, row[0]);
        } else {
            onBindViewHolder(holder, row[0], row[1], position);
        }
    }
}
