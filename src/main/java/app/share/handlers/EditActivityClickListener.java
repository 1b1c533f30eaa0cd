/*
 * View click handler that opens the transparent edit screen's click URL through its own openUrl
 * method. When getClickUrl returns null, the click does nothing.
 */
package app.share.handlers;

import android.view.View;

import com.app.share.activity.TransparentEditActivity;

public class EditActivityClickListener
    implements android.view.View.OnClickListener
{

    @Override
    public void onClick(View view)
    {
        if(TransparentEditActivity.getClickUrl(activity) != null)
            activity.openUrl( activity, TransparentEditActivity.getClickUrl(activity));
    }

    public final TransparentEditActivity activity;

    public EditActivityClickListener(TransparentEditActivity transparenteditactivity)
    {
        activity = transparenteditactivity;
    }
}
