/*
 * Robolectric tests that reach each calculator as a user does: open() taps the shape's grid row,
 * calculate() fills the fields and presses play, and the checks read the result and working views.
 * One- and two-value screens show results in textView3, the others in textView3X.
 */
package app.velvonia.areacalculatorlite

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.android.gms.ads.InterstitialAd
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CalculatorTest {

    /** Types the values into the screen's fields in order and presses its play button. */
    private fun Activity.calculate(vararg values: String): Activity {
        // zip stops at the shorter list, so extra fields keep their text.
        views().filterIsInstance<EditText>().zip(values).forEach { (field, value) -> field.setText(value) }
        // Screens carry either button_play or button_playx; findViewById gives null for the absent
        // id, so the elvis falls through to the other.
        findViewById<TextView>(R.id.button_play)?.performClick() ?: findViewById<TextView>(R.id.button_playx).performClick()
        return this
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun oneValueShapes() {
        val square = open(R.string.cuadrado).calculate("2.5")
        assertEquals("S = 6.25", square.text(R.id.textView3))
        assertEquals("S = l * l \n S = 2.5 * 2.5\n S = 6.25", square.text(R.id.textView))
        // 12.566… is floored to 12.56.
        assertEquals("S = 12.56", open(R.string.circulo).calculate("2").text(R.id.textView3))
    }

    @Test
    fun twoValueShapes() {
        val triangle = open(R.string.triangulo).calculate("3", "5")
        assertEquals("S = 7.5", triangle.text(R.id.textView3))
        // Inputs come back as 3.0 and 5.0, so each field is parsed to a Double before the working
        // is built.
        assertEquals("S = (B * h)/2.0 \nS = (3.0 * 5.0)/2.0\nS = 15.0 /2.0\nS = 7.5 ", triangle.text(R.id.textView))
        assertEquals("S = 12.0", open(R.string.rectangulo).calculate("3", "4").text(R.id.textView3))
        // r larger than R gives -9.424…, floored away from zero.
        assertEquals("S = -9.43", open(R.string.corona_circular).calculate("1", "2").text(R.id.textView3))
    }

    /**
     * Under a Spanish locale results still print with a point: (3 * 5) / 2 as 7.5, ((4 + 3) / 2) *
     * 2 as 7.0.
     */
    @Test
    @Config(qualifiers = "es-rES")
    fun spanishDeviceStillComputes() {
        assertEquals("S = 7.5", open(R.string.triangulo).calculate("3", "5").text(R.id.textView3))
        assertEquals("S = 7.0", open(R.string.trapecio).calculate("4", "3", "2").text(R.id.textView3X))
    }

    @Test
    fun threeValueShapes() {
        // Cuboid 2, 3, 4: the steps end 2.0 * (26.0), and 2*3 + 3*4 + 2*4 = 26 gives 52.0.
        val cuboid = open(R.string.ortoedro).calculate("2", "3", "4")
        assertEquals("S = 52.0", cuboid.text(R.id.textView3X))
        assertTrue(cuboid.text(R.id.textView).endsWith("S = 2.0 * (26.0)\nS = 52.0"))
        val trapezoid = open(R.string.trapecio).calculate("4", "3", "2")
        assertEquals("S = 7.0", trapezoid.text(R.id.textView3X))
        assertTrue(trapezoid.text(R.id.textView).startsWith("S = ((B + b) / 2) * h\nS = ((4.0 + 3.0) / 2.0) * 2.0"))
    }

    @Test
    fun frustumOfAPyramid() {
        // The expected last steps read 5.0 * 1.0 + 2.0 + 3.0, which is 10.0; 5.0 matches (4 + 6) /
        // 2.
        val frustum = open(R.string.tronco_piramide).calculate("4", "6", "1", "2", "3")
        assertEquals("S = 10.0", frustum.text(R.id.textView3X))
        assertTrue(frustum.text(R.id.textView).endsWith("S = 5.0 * 1.0 + 2.0 + 3.0\nS = 10.0"))
    }

    @Test
    fun emptyFieldComputesNothing() {
        // A blank field brings the insertavalor toast, S = ? and the bare formula.
        val rectangle = open(R.string.rectangulo).calculate("3", "")
        assertEquals(rectangle.getString(R.string.insertavalor), ShadowToast.getTextOfLatestToast())
        assertEquals("S = ?", rectangle.text(R.id.textView3))
        assertEquals("S=B*h", rectangle.text(R.id.textView))
        // The other calculators give the same toast for a lone decimal point, which is no number.
        for ((shape, values) in listOf(R.string.cuadrado to arrayOf("."),
                R.string.trapecio to arrayOf("4", ".", "2"), R.string.tronco_piramide to arrayOf("4", "6", ".", "2", "3"))) {
            val screen = open(shape).calculate(*values)
            assertEquals(screen.getString(R.string.insertavalor), ShadowToast.getTextOfLatestToast())
            assertEquals("S = ?", screen.findViewById<TextView>(R.id.textView3)?.text?.toString() ?: screen.text(R.id.textView3X))
        }
    }

    @Test
    fun cleanPutsTheFormulaBack() {
        // Clean must empty every field, reset both texts and refocus l_info.
        val prism = open(R.string.prisma).calculate("10", "3", "2")
        prism.findViewById<TextView>(R.id.button_clean1X).performClick()
        assertEquals(listOf("", "", ""), prism.views().filterIsInstance<EditText>().map { it.text.toString() })
        assertEquals("S = ?", prism.text(R.id.textView3X))
        assertEquals("S=P(h+a)", prism.text(R.id.textView))
        assertTrue(prism.findViewById<EditText>(R.id.l_info).isFocused)
    }

    @Test
    fun shareSendsTitleAndSteps() {
        val cube = open(R.string.cubo).calculate("3")
        cube.findViewById<View>(R.id.imageButton).performClick()
        // Share starts a chooser titled compartir around a plain-text ACTION_SEND: header, English
        // name, then the working; side 3 gives 6 * 9 = 54.0.
        val chooser = shadowOf(cube).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals(cube.getString(R.string.compartir), chooser.getCharSequenceExtra(Intent.EXTRA_TITLE))
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("text/plain", send.type)
        assertEquals("*AREA CALCULATOR*\nCube\n" + cube.text(R.id.textView), send.getStringExtra(Intent.EXTRA_TEXT))
        assertTrue(cube.text(R.id.textView).endsWith("S = 54.0"))
    }

    @Test
    fun upArrowLeadsBackToTheGrid() {
        val cone = open(R.string.cono)
        shadowOf(cone).clickMenuItem(android.R.id.home)
        assertEquals(MainActivity::class.java.name, shadowOf(cone).nextStartedActivity.component!!.className)
        assertTrue(cone.isFinishing)
    }

    @Test
    fun interstitialShowsOnACalculationAndTheNextOneLoads() {
        val sphere = open(R.string.esfera)
        // mInterstitialAd is private, so reflection reads the screen's stub ad; it is loaded once
        // setup ends.
        val ad = sphere.javaClass.getDeclaredField("mInterstitialAd").apply { isAccessible = true }.get(sphere) as InterstitialAd
        assertTrue(ad.isLoaded)
        sphere.calculate("1")
        // The stub's show clears isLoaded, so loaded again means the screen called loadAd after
        // showing.
        assertEquals(1, ad.shown)
        assertTrue(ad.isLoaded)
        assertEquals("S = 12.56", sphere.text(R.id.textView3))
    }
}
