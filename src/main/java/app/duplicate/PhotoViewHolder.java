/*
 * Holds the views of one photo tile. It forces the tile's container to a square whose edge is a
 * third of the screen width less 10 pixels, matching DuplicateImageAdapter.size.
 */
package app.duplicate;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drasator.shareall.R;

public class PhotoViewHolder extends RecyclerView.ViewHolder {

    public ImageView imageView;
    public TextView sizeText;
    public CheckBox checkBox;
    public RelativeLayout itemLayout;
    public int size;

    public PhotoViewHolder(View view) {
        super(view);
        size = DisplayUtil.getScreenWidth(view.getContext()) / 3 - 10;

        itemLayout = (RelativeLayout) view.findViewById(R.id.rl_item);
        // Height and width are both set, so the tile is square; for example, 350 by 350 on a
        // 1080-pixel-wide screen.
        this.itemLayout.getLayoutParams().height = size;
        this.itemLayout.getLayoutParams().width = size;

        sizeText = (TextView) view.findViewById(R.id.txt_size);
        imageView = (ImageView) view.findViewById(R.id.image);
        checkBox = (CheckBox) view.findViewById(R.id.checkBox);
    }
}
