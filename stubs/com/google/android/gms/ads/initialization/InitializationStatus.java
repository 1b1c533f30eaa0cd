// Stand-in for Google Mobile Ads (v19 API): the SDK start-up status (no adapters).
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
