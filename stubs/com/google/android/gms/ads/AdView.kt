// Stand-in for the ads SDK's banner AdView (the SDK is not served here, and no ad network is
// reached): a plain visible placeholder that shows the word Ad once a banner is loaded.
package com.google.android.gms.ads

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

class AdView(context: Context, attrs: AttributeSet?) : TextView(context, attrs) {
    fun loadAd(request: AdRequest) {
        text = "Ad"
    }
}
