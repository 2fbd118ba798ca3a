package app.velvonia.areacalculatorlite

/**
 * MainActivity implements this and gets the item of the tapped row.
 */
interface OnItemClickListener{
    //una función que se ejecutará cuando se haga clic en cualquier lugar del elemento
    fun onItemClicked(item: ItemForma)
}
