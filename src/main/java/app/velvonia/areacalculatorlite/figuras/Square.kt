/*
 * Computes a square's area from its side and builds the three-line working shown on screen.
 */
package app.velvonia.areacalculatorlite.figuras

class Square(val valor: Double) : Formula {
    /**
     * Area is l²; valor 2.5 gives 6.25.
     */
    override val resultado: Double = valor * valor
    override fun Titulo(): String {
        // Last line rounds resultado.
        return "S = l * l " +
                "\n S = ${roundOffDecimal(valor)}" +
                " * ${roundOffDecimal(valor)}"+
                "\n S = ${roundOffDecimal(resultado)}"
    }
}
