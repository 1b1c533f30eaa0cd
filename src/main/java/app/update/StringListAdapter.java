/*
 * Shows a list of strings, one TextView per row, inflated from the expandablelistview layout.
 * getView inflates a new view on every call without reusing convertView. getItem and getItemId
 * both return the position rather than the string, so callers must read list themselves to get a
 * row's text.
 */
package app.update;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.drasator.shareall.R;

import java.util.List;

public class StringListAdapter extends BaseAdapter
{
    public LayoutInflater inflater;
    public List<String> list;

    public StringListAdapter(Context context, List<String> list) {
        this.list = list;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return this.list.size();
    }

    @Override
    public Object getItem(int position) {
        return Integer.valueOf(position);
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View View = this.inflater.inflate(R.layout.expandablelistview, null);
        ((TextView) View.findViewById(R.id.ExpandableListView)).setText(this.list.get(position));
        return View;
    }
}
