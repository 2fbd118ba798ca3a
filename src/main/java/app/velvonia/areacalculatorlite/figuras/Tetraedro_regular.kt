/*
 * Computes a regular tetrahedron's surface area as l²·√3 with a literal for √3, and builds the
 * step-by-step text.
 */
package app.velvonia.areacalculatorlite.figuras

class Tetraedro_regular ( val valor: Double ) : Formula {
    override val resultado: Double = valor * valor * 1.73205080757
    override fun Titulo(): String {
        // For a side of 2.0 the text shows 4.0 * 1.73, and the last line floors 6.928... to 6.92.
        return "S = l\u00B2 \u221A3" +
                "\nS = (${roundOffDecimal(valor)})\u00B2 * \u221A3.0 " +
                "\nS = ${roundOffDecimal(valor*valor)} * \u221A3.0 " +
                "\nS = ${roundOffDecimal(valor*valor)} * ${roundOffDecimal(1.73205080757)}" + // 1.73205080757 = sqrt(3.toDouble())
                "\nS = ${roundOffDecimal(resultado)}"
    }
}
