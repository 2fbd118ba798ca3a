/*
 * Computes a sphere's surface area as 4πR² and shows the steps; the text writes π as 3.14, while
 * resultado uses Math.PI.
 */
package app.velvonia.areacalculatorlite.figuras

class Sphere ( val valor: Double): Formula {
    override val resultado: Double = (valor * valor) * (4 * Math.PI)
    override fun Titulo(): String {
        return "S = 4 \u03C0 R\u00B2"+
                "\nS = 4.0 * \u03C0 * (${roundOffDecimal(valor)})\u00B2" +
                "\nS = 4.0 * \u03C0 * (${roundOffDecimal(valor*valor)})" +
                "\nS = 4.0 * 3.14 * (${roundOffDecimal(valor*valor)})" +
                "\nS = ${roundOffDecimal(resultado)}"
    }
}
