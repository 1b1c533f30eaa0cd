/*
 * Plain mutable holder for a named list of junk items with a size and two counts.
 */
package app.junk.model;

import java.util.ArrayList;

public class JunkGroup {
    public ArrayList<JunkItem> children = new ArrayList();
    public String mName;
    public long mSize;
    public int pendingCount;
    public int selectedCount;
}
