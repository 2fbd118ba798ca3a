package app.velvonia.areacalculatorlite

import android.view.View
import android.view.ViewGroup

/** Every view with this id under this one, in layout order. */
@Suppress("UNCHECKED_CAST")
fun <T : View> View.all(id: Int): List<T> =
    (if (this.id == id) listOf(this as T) else emptyList()) +
        ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).all<T>(id) } } ?: emptyList())
