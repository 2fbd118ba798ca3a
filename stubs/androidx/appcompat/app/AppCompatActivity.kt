// Stand-in for androidx.appcompat's AppCompatActivity (androidx is not served here): a plain
// Activity whose supportActionBar is the window's framework action bar, and whose up arrow
// starts the manifest's parent activity and finishes this one, as NavUtils does.
package androidx.appcompat.app

import android.app.ActionBar
import android.app.Activity
import android.content.Intent

open class AppCompatActivity : Activity() {
    val supportActionBar: ActionBar?
        get() = actionBar

    override fun onNavigateUp(): Boolean {
        val up = parentActivityIntent ?: return false
        startActivity(up.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        finish()
        return true
    }
}
