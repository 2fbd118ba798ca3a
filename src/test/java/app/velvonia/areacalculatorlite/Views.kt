package app.velvonia.areacalculatorlite

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** This view and every view under it, in layout order. */
fun View.views(): List<View> =
    listOf(this) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).views() } } ?: emptyList())

fun Activity.views(): List<View> = window.decorView.views()

/** The grid rows' name views, in the grid's order. */
fun MainActivity.rows(): List<TextView> = views().filter { it.id == R.id.textFigura }.map { it as TextView }

/** Taps this grid row and starts the screen that it asks for. */
fun MainActivity.tap(row: TextView): Activity {
    (row.parent as View).performClick()
    return start(shadowOf(this).nextStartedActivity)
}

/** Starts the app and taps the row of the shape with this name. */
fun open(shape: Int): Activity = launchGrid().let { main -> main.tap(main.rows().single { it.text == main.getString(shape) }) }

fun start(intent: Intent): Activity =
    Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()

fun launchGrid(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
