/*
 * Computes a circle's area as π·R² and builds a step-by-step text of that formula, with values
 * floored to two decimals.
 */
package app.velvonia.areacalculatorlite.figuras

class Circle ( val valor: Double ): Formula {
    override val resultado: Double = valor * valor * Math.PI

    override fun Titulo(): String {
        return "S = \u03C0 * R\u00B2 " +
                "\nS = 3.14 * ${roundOffDecimal(valor)}\u00B2 " +
                "\nS = 3.14 * ${roundOffDecimal(valor*valor)}" +
                "\nS = ${roundOffDecimal(resultado)}"
    }
}
