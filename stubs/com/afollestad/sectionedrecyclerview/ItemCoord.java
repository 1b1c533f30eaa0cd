// Stands in for com.afollestad.sectionedrecyclerview.ItemCoord (afollestad's sectioned-recyclerview, served only
// for the old support library). Own code, written from the app's calls: a section index and a position in it.
package com.afollestad.sectionedrecyclerview;

public class ItemCoord {
    private final int section;
    private final int relativePos;

    public ItemCoord(int section, int relativePos) {
        this.section = section;
        this.relativePos = relativePos;
    }

    public int section() {
        return section;
    }

    public int relativePos() {
        return relativePos;
    }
}
