// Stand-in for Google Mobile Ads (v19 API): com.google.android.gms.ads.formats.NativeAd (its Image).
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public class NativeAd {
    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}
