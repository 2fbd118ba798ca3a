/*
 * Supplies a RecyclerView with one cell per ItemForma in items. Each cell inflates area_item into
 * a MyHolder, and binding passes the item and the shared listener to MyHolder.bind, so taps reach
 * itemClickListener.
 */
package app.velvonia.areacalculatorlite

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

class Adaptador(var items: MutableList<ItemForma>, val itemClickListener: OnItemClickListener) :
    RecyclerView.Adapter<MyHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, position: Int): MyHolder {
        //referencia al layout
        val vista : View =LayoutInflater.from(parent.context)
            .inflate(R.layout.area_item,parent,false)
        return  MyHolder(vista)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(myHolder:MyHolder, position:Int) {
        myHolder.bind(items[position],itemClickListener)
    }
}
