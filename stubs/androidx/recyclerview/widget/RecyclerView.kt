// Stand-in for androidx's RecyclerView (androidx is not served here): a scrolling view that,
// when its adapter is set, creates and binds a holder for every item at once and lays the item
// views out in rows of the grid's span count, each column an equal share of the width.
package androidx.recyclerview.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView

class RecyclerView(context: Context, attrs: AttributeSet?) : ScrollView(context, attrs) {

    var layoutManager: LayoutManager? = null

    var adapter: Adapter<*>? = null
        set(value) {
            field = value
            removeAllViews()
            if (value != null) addView(fill(value))
        }

    private fun <VH : ViewHolder> fill(adapter: Adapter<VH>): View {
        val columns = (layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val rows = LinearLayout(context)
        rows.orientation = LinearLayout.VERTICAL
        var row = LinearLayout(context)
        for (position in 0 until adapter.getItemCount()) {
            if (position % columns == 0) {
                row = LinearLayout(context)
                rows.addView(row, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            }
            val holder = adapter.onCreateViewHolder(this, 0)
            adapter.onBindViewHolder(holder, position)
            row.addView(holder.itemView, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }
        // The last row keeps its columns as wide as the others.
        if (adapter.getItemCount() % columns != 0) row.weightSum = columns.toFloat()
        return rows
    }

    abstract class Adapter<VH : ViewHolder> {
        abstract fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH
        abstract fun onBindViewHolder(holder: VH, position: Int)
        abstract fun getItemCount(): Int
    }

    abstract class ViewHolder(val itemView: View)

    abstract class LayoutManager
}
