/*
 * Robolectric tests of the launch grid: the welcome toast and 23 distinct rows, that every row
 * opens a calculator whose title, formula, image and hints match it, and that the menu items start
 * two view intents and the symbols screen.
 */
package app.velvonia.areacalculatorlite

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun startShowsWelcomeAndTheGridOf23Shapes() {
        val main = launchGrid()
        assertEquals(main.getString(R.string.binvenido), ShadowToast.getTextOfLatestToast())
        val rows = main.rows()
        // Counting distinct names makes a repeated row fail as well as a missing one.
        assertEquals(23, rows.map { it.text }.distinct().size)
        // Each name view's parent is the grid item that also holds the formula and image.
        val first = rows.first().parent as View
        assertEquals(main.getString(R.string.cuadrado), rows.first().text)
        assertEquals("S=l*l", first.findViewById<TextView>(R.id.textFormula).text)
        assertNotNull(first.findViewById<ImageView>(R.id.image_view).drawable)
    }

    @Test
    fun tappingEachRowOpensItsCalculator() {
        val main = launchGrid()
        val screens = main.rows().map { row ->
            val item = row.parent as View
            val formula = item.findViewById<TextView>(R.id.textFormula).text
            val screen = main.tap(row)
            assertEquals(row.text, screen.findViewById<TextView>(R.id.textTitulo).text)
            // A fresh calculator shows the grid formula in its working view.
            assertEquals(formula, screen.findViewById<TextView>(R.id.textView).text)
            val image = screen.findViewById<ImageView>(R.id.imageView) ?: screen.findViewById(R.id.imageViewx)
            assertNotNull(row.text.toString(), image.drawable)
            val hints = screen.views().filterIsInstance<EditText>().map { it.hint.toString() }
            // Each hint must start with valorde plus a space and no two may match; the hints list
            // is the failure message.
            assertEquals(hints.toString(), hints.size, hints.filter { it.startsWith(main.getString(R.string.valorde) + " ") }.distinct().size)
            // Keyed by class and field count, so cuadro1 is a cuadro screen with one field.
            screen.javaClass.simpleName + hints.size
        }
        // 6 + 11 + 5 + 1 = 23, one screen per row.
        assertEquals(mapOf("cuadro1" to 6, "doscampos2" to 11, "activity_tres3" to 5, "cinco5" to 1), screens.groupingBy { it }.eachCount())
    }

    @Test
    fun menuOpensTheStorePagesAndTheSymbols() {
        val main = launchGrid()
        val store = listOf(R.id.menu1, R.id.menu2).map { item ->
            shadowOf(main).clickMenuItem(item)
            // Each store item must start an ACTION_VIEW; only its data URI is kept.
            shadowOf(main).nextStartedActivity.also { assertEquals(Intent.ACTION_VIEW, it.action) }.data.toString()
        }
        assertEquals(
            listOf("https://play.google.com/store/apps/details?id=app.example.areacalculatorlite",
                "https://play.google.com/store/apps/developer?id=ExampleDev"), store)

        shadowOf(main).clickMenuItem(R.id.menu3)
        val symbols = start(shadowOf(main).nextStartedActivity)
        assertEquals(simbologia::class.java, symbols.javaClass)
        val legend = symbols.getString(R.string.leyenda)
        // Exactly one text view holds the leyenda string, and the stub banner reads Ad once
        // loaded.
        assertEquals(1, symbols.views().filterIsInstance<TextView>().count { it.text == legend })
        assertEquals("Ad", symbols.findViewById<TextView>(R.id.adViewSim).text)
    }
}
