/*
 * Base type for shared items; type starts at 10 unless a subclass or caller changes it.
 */
package app.share.model;

public class ShareItem {
    public int type = 10;

    public ShareItem() {

    }
}
