/*
 * Shows AppInfo entries grouped into sections through a SectionedAdapter base, which calls
 * bindHeader and bindChildItem. Section sizes come from the nested lists in sections. Each app row
 * shows the size of the stored apk file, an icon and the app name, plus a check mark when the host
 * activity reports the app's key as selected. A tap or long press turns the flat adapter position
 * into a section and relative index before calling the listener. getChildItemViewType returns -1,
 * so onCreateViewHolder inflates app rows for -1 and header rows for any other type.
 */
package app.media.adapter;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.drasator.shareall.R;
import com.drasator.shareall.activity.MainActivityV2;
import com.drasator.shareall.activity.SendActivity;

import app.filebrowser.util.FileUtils;
import app.backup.AppInfo;
import app.filebrowser.util.SectionedAdapter;

import java.io.File;
import java.util.List;

/**
 * Shows apps grouped into titled sections. The section count comes from sections only, so headers
 * needs an entry for every position bindHeader is given.
 */
public class SectionedAppAdapter extends SectionedAdapter<RecyclerView.ViewHolder> {
    public List<String> headers;
    /**
     * Outer index is the section and inner index is the item within it; both lists are kept as
     * given, not copied.
     */
    public List<List<AppInfo>> sections;
    /**
     * Both listeners are optional; while null, taps do nothing and long presses are not consumed.
     */
    public AppClickListener clickListener;
    public AppLongClickListener longClickListener;
    public Context mContext;

    public class AppViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public CardView container;
        public ImageView app_icon;
        public TextView sizeView;
        public TextView nameView;
        public FrameLayout checkView;

        public AppViewHolder(View view) {
            super(view);
            container = (CardView) view.findViewById(R.id.container);
            app_icon = (ImageView) view.findViewById(R.id.img_category);
            nameView = (TextView) view.findViewById(R.id.txt_medianame);
            sizeView = (TextView) view.findViewById(R.id.txt_mediasize);
            checkView = (FrameLayout) view.findViewById(R.id.checkTextViewFromMediaChooserGridItemRowView);
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (clickListener != null) {
                // resolvePosition turns the flat position into two values, handed to the listener
                // as section (delta[0]) and relative position (delta[1]).
                int[] delta = resolvePosition(getAdapterPosition());
                clickListener.onClick(itemView, delta[0], delta[1], getAdapterPosition(), getItemId());
            }
        }

        @Override
        public boolean onLongClick(View view) {
            if (longClickListener != null) {
                int[] delta = resolvePosition(getAdapterPosition());
                longClickListener.onLongClick(itemView, delta[0], delta[1], getAdapterPosition(), getItemId());
                // Once a listener is set, the long press always counts as consumed, because the
                // listener returns nothing.
                return true;
            }
            return false;
        }

    }
    /**
     * Unlike MediaListAdapter, the context is stored without a null check; the lookups in
     * bindChildItem rely on it.
     */
    public SectionedAppAdapter(Context context, List<String> headers, List<List<AppInfo>> sections) {
        this.headers = headers;
        this.sections = sections;
        mContext = context;
    }

    @Override
    public int getSectionCount() {
        return this.sections.size();
    }

    @Override
    public int getSectionItemCount(int section) {
        return this.sections.get(section).size();
    }

    @Override
    public void bindChildItem(RecyclerView.ViewHolder holder, int groupPosition, int childPosition, int position) {
        AppViewHolder viewHolder = (AppViewHolder) holder;
        AppInfo appInfo = sections.get(groupPosition).get(childPosition);
        // A null entry in a section list is skipped, so the recycled row keeps whatever it showed
        // before.
        if (appInfo != null) {
            try {
                File file = new File(appInfo.path);
                // File.length returns 0 for a missing file, so an apk that is gone still binds,
                // showing the formatted size of 0.
                viewHolder.sizeView.setText(FileUtils.formatSize(file.length()));
                // A cached bitmap is used when present, which avoids the package lookup.
                if(appInfo.icon!=null){
                    viewHolder.app_icon.setImageBitmap(appInfo.icon);
                }else {

                    try {
                        // Load the icon through the package info, pointed at the stored apk path
                        PackageInfo packageInfo = mContext.getPackageManager().getPackageInfo(appInfo.packageName, PackageManager.GET_PERMISSIONS);
                        packageInfo.applicationInfo.sourceDir = appInfo.path;
                        packageInfo.applicationInfo.publicSourceDir = appInfo.path;
                        viewHolder.app_icon.setImageDrawable(mContext.getPackageManager().getApplicationIcon(packageInfo.applicationInfo));
                    } catch (Exception e) {
                        // When the package lookup fails, for example because the package is not
                        // installed, the icon is cleared so a recycled icon does not linger.
                        viewHolder.app_icon.setImageBitmap(null);
                    }
                }
                viewHolder.nameView.setText(appInfo.appName);
                // The selection key must match the one built when an app is selected. For example,
                // "Notes", "/sdcard/n.apk" and "org.notes" give
                // "app:Notes:/sdcard/n.apk:org.notes". The host is SendActivity or MainActivityV2.
                String key = "app:" + appInfo.appName + ":" + appInfo.path + ":" + appInfo.packageName;
                // Any host that is not MainActivityV2 is cast to SendActivity. An exception from
                // that cast, the file or the icon load lands in the outer catch, and the rest of
                // the row stays unbound.
                if (mContext instanceof MainActivityV2 ? ((MainActivityV2) mContext).isPathSelected(key)
                        : ((SendActivity) mContext).isPathSelected(key)) {
                    viewHolder.checkView.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.checkView.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void bindHeader(RecyclerView.ViewHolder holder, int position) {
        AppSectionHeaderHolder headerViewHolder = (AppSectionHeaderHolder) holder;
        headerViewHolder.title.setText(this.headers.get(position));
    }

    @Override
    public int getChildItemViewType(int section, int relativePosition, int absolutePosition) {
        // This value must match the case -1 in onCreateViewHolder, which inflates the app row
        // layout.
        return -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // -1 is the app row type; every other view type is a section header
        switch (viewType) {
            case -1:
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fmanager_appsrow, parent, false);
                viewHolder = new AppViewHolder(itemView);
                break;
            // Type -2 and the default branch inflate the same header layout, so every type other
            // than -1 gets an AppSectionHeaderHolder.
            case -2:
                View headerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.apps_fragment_header, parent, false);
                viewHolder = new AppSectionHeaderHolder(headerView);
                break;
            default:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.apps_fragment_header, parent, false);
                viewHolder = new AppSectionHeaderHolder(view);
                break;
        }
        return viewHolder;

    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        // Header holders also detach, and they have no container, so only app rows clear their
        // animation.
        if (holder instanceof AppViewHolder) {
            AppViewHolder viewHolder = (AppViewHolder) holder;
            viewHolder.container.clearAnimation();
        }
    }

    public interface AppClickListener {
        /**
         * adapterPosition is the raw getAdapterPosition value and may be NO_POSITION (-1) if the
         * row has been unbound. itemId comes from getItemId.
         */
        public void onClick(View v, int section, int relativePosition, int adapterPosition, long itemId);
    }

    public interface AppLongClickListener {
        public void onLongClick(View v, int section, int relativePosition, int adapterPosition, long itemId);
    }

    public class AppSectionHeaderHolder extends RecyclerView.ViewHolder {
        public TextView title;

        public AppSectionHeaderHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.header);
        }
    }
}
