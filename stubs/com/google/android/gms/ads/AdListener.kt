// Stand-in for the ads SDK's AdListener (the SDK is not served here): the ad events that the
// screens override.
package com.google.android.gms.ads

abstract class AdListener {
    open fun onAdClosed() {}
}
