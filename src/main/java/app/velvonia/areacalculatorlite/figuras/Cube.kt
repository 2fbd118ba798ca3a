/*
 * Computes a cube's surface area as six times the edge squared and renders the steps; edge 2.0
 * gives 6.0 * 4.0 = 24.0.
 */
package app.velvonia.areacalculatorlite.figuras

class Cube ( val valor: Double): Formula {
    override val resultado: Double = 6 *(valor * valor)
    override fun Titulo(): String {
        return "S = 6 l\u00B2 " +
                "\nS = 6.0 * ${roundOffDecimal(valor)}\u00B2 " +
                "\nS = 6.0 * ${roundOffDecimal(valor*valor)} " +
                "\nS = ${roundOffDecimal(resultado)}"
    }

}
