package lib.tools.cache.cleaner.model.adapter;

import android.content.Context;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drasator.shareall.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import lib.tools.cache.cleaner.model.CleanerItem;

/**
 * Rows of the cache cleaner: app icon, name and cache size, in the chosen sort order. The storage
 * totals are kept for the fragment's info dialog.
 */
public class CleanerAdapter extends RecyclerView.Adapter<CleanerAdapter.ItemHolder> {

    public enum SortType {
        CACHE_SIZE, CACHE_SIZE_DES, APP_NAME, APP_NAME_DES
    }

    public long totalStorage;
    public long freeStorage;
    public long cacheStorage;
    public long usedStorage;
    public List<CleanerItem> allItems = new ArrayList<>();
    public List<CleanerItem> filteredItems;
    public List<CleanerItem> displayedItems = new ArrayList<>();

    /**
     * Shows the items whose name contains filter (all for a null filter), ordered by the sort type;
     * the type alone gives the direction.
     */
    public void sort(Context context, SortType sortType, String filter, boolean descending) {
        filteredItems = new ArrayList<>();
        for (CleanerItem item : allItems) {
            if (filter == null || item.appName.toLowerCase().contains(filter.toLowerCase())) {
                filteredItems.add(item);
            }
        }
        Comparator<CleanerItem> comparator;
        if (sortType == SortType.APP_NAME || sortType == SortType.APP_NAME_DES) {
            comparator = (a, b) -> a.appName.compareToIgnoreCase(b.appName);
        } else {
            comparator = (a, b) -> Long.compare(a.cacheSize, b.cacheSize);
        }
        if (sortType == SortType.CACHE_SIZE_DES || sortType == SortType.APP_NAME_DES) {
            comparator = Collections.reverseOrder(comparator);
        }
        Collections.sort(filteredItems, comparator);
        refreshItems(filteredItems);
    }

    public void refreshItems(List<CleanerItem> items) {
        displayedItems = items;
        notifyDataSetChanged();
    }

    /**
     * A clean clears every listed app, so all rows go.
     */
    public void removeCleanedItems() {
        allItems = new ArrayList<>();
        filteredItems = null;
        refreshItems(new ArrayList<CleanerItem>());
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.cachecleaner_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        CleanerItem item = displayedItems.get(position);
        holder.icon.setImageDrawable(item.icon);
        holder.name.setText(item.appName);
        holder.size.setText(Formatter.formatShortFileSize(holder.itemView.getContext(), item.cacheSize));
    }

    @Override
    public int getItemCount() {
        return displayedItems.size();
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView name;
        public final TextView size;

        public ItemHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.app_icon);
            name = view.findViewById(R.id.app_name);
            size = view.findViewById(R.id.app_size);
        }
    }
}
