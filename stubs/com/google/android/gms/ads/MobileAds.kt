// Stand-in for the ads SDK's MobileAds (the SDK is not served here, and no ad network is
// reached): initialising finishes at once and tells the listener.
package com.google.android.gms.ads

import android.content.Context

object MobileAds {
    fun initialize(context: Context, listener: () -> Unit) {
        listener()
    }
}
