/*
 * Holds the three views of one grid cell and fills them from an ItemForma. A tap anywhere on the
 * cell is forwarded to the listener.
 */
package app.velvonia.areacalculatorlite

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

class MyHolder(itemView:View) : RecyclerView.ViewHolder(itemView)  {

    /**
     * Looked up once when the holder is created, so recycled cells reuse these references on every
     * bind.
     */
    val forma = itemView.findViewById<TextView>(R.id.textFigura)
    val formula = itemView.findViewById<TextView>(R.id.textFormula)
    val imagen = itemView.findViewById<ImageView>(R.id.image_view)

    //funcion para mostrar los datos del elemento y manejar los eventos de click
    fun bind(item: ItemForma,clickListener: OnItemClickListener){
        forma.text = item.forma
        formula.text = item.formula
        imagen.setImageResource(item.imageResource)

        itemView.setOnClickListener {
            clickListener.onItemClicked(item)
        }
    }
}
