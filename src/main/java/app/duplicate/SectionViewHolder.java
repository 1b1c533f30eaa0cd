/*
 * Holds the views of a group header row: its title text and two image views looked up by the
 * close-section and delete-section ids.
 */
package app.duplicate;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drasator.shareall.R;

public class SectionViewHolder extends RecyclerView.ViewHolder {

    public ImageView closeButton;
    public TextView titleView;
    public ImageView deleteButton;

    public SectionViewHolder(View view) {
        super(view);
        titleView = (TextView) view.findViewById(R.id.text);
        closeButton = (ImageView) view.findViewById(R.id.close_current_section);
        deleteButton = (ImageView) view.findViewById(R.id.del_current_section);
    }
}
