// Stand-in for androidx.appcompat's AppCompatActivity (androidx is not served here): a plain
// Activity whose supportActionBar is the window's framework action bar.
package androidx.appcompat.app

import android.app.ActionBar
import android.app.Activity

open class AppCompatActivity : Activity() {
    val supportActionBar: ActionBar?
        get() = actionBar
}
