/*
 * Header row for the junk-clean list showing a total size, a progress message and a loading bar
 * whose value is animated in steps.
 */
package app.junk.ui.row;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.junk.clear.ProgressAnimation;
import com.drasator.shareall.R;

public class JunkHeaderView extends RelativeLayout {
    public Context mContext;
    public TextView mSize;
    public ProgressAnimation anim;
    public TextView progressMsg;
    public ProgressBar loadingBar;
    public JunkHeaderView(Context context, ViewGroup viewGroup) {
        super(context);

        mContext = context;
        Context mContext = this.mContext;
        // Inflating against the parent with attachToRoot false borrows its layout params; the
        // result is then added as this layout's child.
        addView(LayoutInflater.from(mContext).inflate(R.layout.junkclean_list_header_view, viewGroup, false));
        mSize = findViewById(R.id.total_size);
        progressMsg = findViewById(R.id.progress_msg);
        loadingBar = findViewById(R.id.pb_loading);

    }
    public void animateProgress(int inc){
        // Starts from the bar's current value, so progress 30 with inc 20 animates from 30 to 50
        // over five seconds. A call made while an animation is running starts from its midway
        // value.
        anim = new ProgressAnimation(loadingBar,loadingBar.getProgress() , loadingBar.getProgress() + inc);
        anim.setDuration(5000);
        loadingBar.startAnimation(anim);
    }
}
