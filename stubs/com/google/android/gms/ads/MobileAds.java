// Stand-in for the Google Mobile Ads SDK, which is not served here: it starts no ad service and
// uses no network.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context) {
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
    }
}
