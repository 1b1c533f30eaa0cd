/*
 * Swallows long presses on video bucket items. It keeps no reference to the fragment and returns
 * true, so the press is handled with no action.
 */
package app.filebrowser.fragment;

import android.view.View;
import android.widget.AdapterView;

public class EmptyLongClickListener implements AdapterView.OnItemLongClickListener
{
    public EmptyLongClickListener(VideoBucketFragment bucketFragment)
    {

    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long j){
        return true;
    }
}
