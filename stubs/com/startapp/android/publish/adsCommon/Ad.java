// Stand-in for the StartApp SDK (com.startapp:inapp-sdk): com.startapp.android.publish.adsCommon.Ad.
package com.startapp.android.publish.adsCommon;

public class Ad {
}
