/*
 * Computes a regular octahedron's surface area as 2·l²·√3, using a literal for √3, and lists each
 * intermediate step as text.
 */
package app.velvonia.areacalculatorlite.figuras

class Regular_Octahedron(val valor: Double) : Formula {
    override val resultado: Double = 2 * valor * valor * 1.73205080757
    override fun Titulo(): String {
        return "S = 2l\u00B2 \u221A3" +
                "\nS = 2.0 * (${roundOffDecimal(valor)})\u00B2 * \u221A3 " +
                "\nS = 2.0 * ${roundOffDecimal(valor*valor)} * \u221A3 " +
                "\nS = (2.0 * (${roundOffDecimal(valor*valor)})) * ${roundOffDecimal(1.73205080757)}"+
                "\nS = ${2 * valor * valor} * ${roundOffDecimal(1.73205080757)}"+
                "\nS = ${roundOffDecimal(2 * valor * valor * 1.73205080757)}"


    }
}
