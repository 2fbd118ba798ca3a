// Stand-in for androidx's GridLayoutManager (androidx is not served here): tells the stand-in
// RecyclerView how many columns to lay its items out in.
package androidx.recyclerview.widget

import android.content.Context

class GridLayoutManager(context: Context, val spanCount: Int) : RecyclerView.LayoutManager()
