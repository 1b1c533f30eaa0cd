package com.telnevia.activity;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.v.a.u;

/**
 * Linear layout manager whose smooth scroll uses CenterSmoothScroller.
 */
public class CustomLayoutManager extends LinearLayoutManager{

    public CustomLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void a(RecyclerView recyclerView, RecyclerView.t state, int position) {
        RecyclerView.s smoothScroller = new CenterSmoothScroller(recyclerView.getContext());
        smoothScroller.sva = position;
        b(smoothScroller);
    }

    // scrolls so that the target view ends up centred in the list
    private class CenterSmoothScroller extends u {

        public CenterSmoothScroller(Context context) {
            super(context);
        }
        @Override public int c(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference)
        {
            // Offset is box centre minus view centre. For example, box 0..1000 and view 100..300
            // give 500 − 200 = 300, which centres the view. snapPreference is ignored.
            return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
        }
        @Override
        public float a(DisplayMetrics displayMetrics) {
            return 0.5f;
        }
    }
}
