/*
 * Shape classes implement this interface: they supply resultado and Titulo, and reuse the rounding
 * helper and the one-line Calculo summary defined here.
 */
package app.velvonia.areacalculatorlite.figuras

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

interface Formula {
    val resultado : Double
    fun roundOffDecimal(number: Double): Double? {
        // Fixed '.' separator so the formatted text can be parsed back
        val df = DecimalFormat("#.##", DecimalFormatSymbols(Locale.US))
        // FLOOR rounds toward negative infinity, so 3.149 becomes 3.14 and -1.234 becomes -1.24.
        df.roundingMode = RoundingMode.FLOOR
        return df.format(number).toDouble()
    }
    fun Titulo(): String
    fun Calculo(): String{
        return "S = ${roundOffDecimal(resultado)}"
    }
}
