package app.share.core.views;

import android.view.View;

import com.app.share.views.RandomTextView;
import com.app.share.views.RippleView;

/**
 * A tap on a device bubble hands that device to the view's click listener.
 */
public class RippleClickListener implements View.OnClickListener {

    public final RandomTextView randomTextView;

    public RippleClickListener(RandomTextView randomTextView) {
        this.randomTextView = randomTextView;
    }

    @Override
    public void onClick(View view) {
        int position = ((RippleView) view).getPosition();
        if (randomTextView.clickListener != null && position < randomTextView.keyWords.size()) {
            randomTextView.clickListener.onRippleViewClicked(view, randomTextView.keyWords.get(position));
        }
    }
}
