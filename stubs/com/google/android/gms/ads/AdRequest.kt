// Stand-in for the ads SDK's AdRequest (the SDK is not served here): a request with nothing in it.
package com.google.android.gms.ads

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}
