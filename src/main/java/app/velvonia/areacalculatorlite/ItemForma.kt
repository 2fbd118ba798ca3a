/*
 * Holds one shape's drawable id, display name and formula text.
 */
package app.velvonia.areacalculatorlite

class ItemForma(val imageResource:Int, val forma:String, val formula : String) {
}
