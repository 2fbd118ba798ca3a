// Stand-in for the ads SDK's InterstitialAd (the SDK is not served here, and no ad network is
// reached): loadAd makes an ad ready; show() counts it as shown and closed at once, tells the
// listener, and leaves no ad ready until the next loadAd.
package com.google.android.gms.ads

import android.content.Context

class InterstitialAd(context: Context) {
    var adUnitId: String? = null
    var adListener: AdListener? = null
    var isLoaded = false
        private set
    var shown = 0
        private set

    fun loadAd(request: AdRequest) {
        isLoaded = true
    }

    fun show() {
        isLoaded = false
        shown++
        adListener?.onAdClosed()
    }
}
