/*
 * Binds a list of AppInfo records to grid cells, each with an icon, a name, a check mark and an
 * action button. The icon comes from the PackageManager with the package's source paths pointed at
 * the record's path, and it is cleared when that lookup fails. mode 1 shows the check mark for
 * checked items and mode 2 hides it and labels the button as restore; any mode other than 2 labels
 * it as backup. Taps and long presses on a cell go to the AdapterView listeners set from outside.
 */
package app.backup;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.drasator.shareall.R;

import java.util.List;

public class AppsBackupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The owning fragment sets this after construction; while it is null, long presses are not
     * consumed.
     */
    public AdapterView.OnItemLongClickListener longClickListener;
    public AdapterView.OnItemClickListener clickListener;
    /**
     * AppViewHolder reads this when a holder is created, so changing it later does not relabel the
     * buttons of holders that already exist.
     */
    public int mode = 0;
    public Context context;
    /**
     * The list is stored as passed, not copied, so changes the owner makes to it show up after a
     * notify call.
     */
    public List<AppInfo> apps;

    public AppsBackupAdapter(Context context, List<AppInfo> apps, int mode) {
        super();
        this.context = context;
        this.apps = apps;
        boolean[] itemsCheck = new boolean[this.apps.size()];
        this.mode = mode;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.fmanager_appbackuprow,
                parent,
                false);
        return new AppViewHolder(view);
    }

    /**
     * Stops any animation still running on the card when the row leaves the window, so a recycled
     * view does not carry it into its next binding.
     */
    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        ((AppViewHolder) holder).container.clearAnimation();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppViewHolder viewHolder = (AppViewHolder) holder;
        AppInfo appInfo = apps.get(position);
        // A null entry leaves the holder showing whatever it showed for its previous item.
        if (appInfo != null) {
            Bitmap bmp = appInfo.icon;
            System.out.println("<<<checking AppsBackupRecyclerAdapter.onBindViewHolder "
                    + appInfo.packageName + " " + bmp);
            try {
                // getPackageInfo throws for a package that is not installed, so that case goes to
                // the catch, which clears the icon.
                PackageInfo pInfo = context.getPackageManager()
                        .getPackageInfo(appInfo.packageName, PackageManager.GET_PERMISSIONS);
                // set application path to load icon for uninstalled app
                pInfo.applicationInfo.sourceDir = appInfo.path;
                pInfo.applicationInfo.publicSourceDir = appInfo.path;
                AppViewHolder.getAppIcon(viewHolder).setImageDrawable(
                        context.getPackageManager().getApplicationIcon(pInfo.applicationInfo));
            } catch (Exception ex) {
                System.out.println("<<<checking AppsBackupRecyclerAdapter.onBindViewHolder " + ex);
                AppViewHolder.getAppIcon(viewHolder).setImageBitmap(null);
            }
            AppViewHolder.getNameView(viewHolder).setText(appInfo.appName);

            // Any mode other than 1 or 2 leaves the check mark as the layout or the previous
            // binding set it.
            if (mode == 1) {
                if (appInfo.checked) {
                    viewHolder.checkView.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.checkView.setVisibility(View.GONE);
                }
            } else if (mode == 2) {
                viewHolder.checkView.setVisibility(View.GONE);
            }
        }
    }

    public void updateItem(int position) {
        notifyItemChanged(position);
    }

    public AppInfo getItem(int position) {
        return apps.get(position);
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    /**
     * Replaces the list and redraws every item with notifyDataSetChanged, since no per-item change
     * information is available.
     */
    public void setApps(List<AppInfo> apps) {
        this.apps = apps;
        boolean[] itemsCheck = new boolean[this.apps.size()];
        notifyDataSetChanged();
    }

    /**
     * An inner class, so it can read the adapter's mode, context and listeners.
     */
    protected class AppViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        public CardView container;
        public ImageView app_icon;
        public TextView nameView;
        public ImageView checkView;
        public Button actionButton;

        public AppViewHolder(View view) {
            super(view);
            container = (CardView) view.findViewById(R.id.container);
            app_icon = (ImageView) view.findViewById(R.id.img_category);
            nameView = (TextView) view.findViewById(R.id.txt_medianame);
            checkView = (ImageView) view.findViewById(R.id.checkTextViewFromMediaChooserGridItemRowView);
            actionButton = (Button) view.findViewById(R.id.app_status);
            if (mode == 2) {
                actionButton.setText(context.getString(R.string.option_restore));
            } else {
                actionButton.setText(context.getString(R.string.option_backup));
            }
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
        }

        public static ImageView getAppIcon(AppViewHolder viewHolder) {
            return viewHolder.app_icon;
        }

        public static TextView getNameView(AppViewHolder viewHolder) {
            return viewHolder.nameView;
        }

        @Override
        public void onClick(View v) {
            if (clickListener != null) {
                // The parent argument is null, so listeners must not use it; the position comes
                // from getAdapterPosition at the moment of the click.
                clickListener.onItemClick(null, itemView, getAdapterPosition(), getItemId());
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (longClickListener != null) {
                longClickListener.onItemLongClick(null, itemView, getAdapterPosition(), getItemId());
                return true;
            }
            // Without a listener the long press is reported as not consumed, so the view may also
            // deliver a click when the press ends.
            return false;
        }
    }
}
