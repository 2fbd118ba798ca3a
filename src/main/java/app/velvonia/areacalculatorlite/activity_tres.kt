/*
 * Shows a detail screen for one of five surface-area formulas, chosen by the figure name passed in
 * the launching Intent. It reads three numeric fields, then writes a step-by-step derivation and
 * the final value. onCreate sets up ads, fills the title and formula from Intent extras, and
 * matches the title against string resources to pick the image and field hints. The clean,
 * calculate and share listeners branch on that same title text, so a title outside the five
 * resources runs no branch. roundOffDecimal truncates values to two decimals only for display; the
 * stored result is never rounded.
 */
package app.velvonia.areacalculatorlite

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds
import kotlinx.android.synthetic.main.activity_tres.*
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class activity_tres : AppCompatActivity() {

    lateinit var mAdView : AdView
    /**
     * Loaded once in onCreate and reloaded after each close, so a later calculation can show a new
     * ad.
     */
    private lateinit var mInterstitialAd: InterstitialAd

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tres)

        // The completion callback is empty, and ad loading starts right away without waiting for
        // it.
        MobileAds.initialize(this) {}
        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd.adUnitId = "YOUR_AD_UNIT_ID"
        mInterstitialAd.loadAd(AdRequest.Builder().build())

        // Requesting a new ad on close lets isLoaded become true again before the next tap on the
        // calculate button.
        mInterstitialAd.adListener = object: AdListener() {
            override fun onAdClosed() {
                mInterstitialAd.loadAd(AdRequest.Builder().build())
            }
        }

        mAdView = findViewById(R.id.adView3)
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)

        object: CountDownTimer(4000, 1000){
            override fun onFinish() {

            }

            override fun onTick(millisUntilFinished: Long) {

            }

        }.start()

        //Muestra un botón de regreso de Action Bar
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        //Obtención de valores a través del Intent
        textTitulo.text = intent.getStringExtra("nombre_figura")
        textView.text = intent.getStringExtra("formula")

        // If the title matches none of the five resources, no image or hints are set and the
        // fields keep their layout defaults.
        when(textTitulo.text){
            getString(R.string.trapecio) -> {
                imageView.setImageResource(R.drawable.trapecio_detalle)
                // The hint order maps each field to a variable in the calculate branch: l_info
                // feeds tB, l_info2 feeds tb and l_info3 feeds th. The same fields stand for
                // different letters in each figure.
                l_info.hint = "${getString(R.string.valorde)} B"
                l_info2.hint = "${getString(R.string.valorde)} b"
                l_info3.hint = "${getString(R.string.valorde)} h"
            }
            getString(R.string.ortoedro) -> {
                imageView.setImageResource(R.drawable.orto_det)
                l_info.hint = "${getString(R.string.valorde)} a"
                l_info2.hint = "${getString(R.string.valorde)} b"
                l_info3.hint = "${getString(R.string.valorde)} c"
            }
            getString(R.string.prisma) -> {
                imageView.setImageResource(R.drawable.prisma_detalle)
                l_info.hint = "${getString(R.string.valorde)} P"
                l_info2.hint = "${getString(R.string.valorde)} h"
                l_info3.hint = "${getString(R.string.valorde)} a"
            }
            getString(R.string.tronco_cono) -> {
                imageView.setImageResource(R.drawable.basecono_detalle)
                l_info.hint = "${getString(R.string.valorde)} g"
                l_info2.hint = "${getString(R.string.valorde)} R"
                l_info3.hint = "${getString(R.string.valorde)} r"
            }
            getString(R.string.piramide_recta) -> {
                imageView.setImageResource(R.drawable.prarec_detalle)
                l_info.hint = "${getString(R.string.valorde)} P"
                l_info2.hint = "${getString(R.string.valorde)} a"
                l_info3.hint = "${getString(R.string.valorde)} a'"
            }
        }

        //limpiar valores
        button_clean1X.setOnClickListener {
            l_info.setText("")
            l_info2.setText("")
            l_info3.setText("")
            // Replaces any derivation left by the calculate button with the compact formula below.
            // That formula is written from these literals, not reread from the Intent extra.
            textView3X.setText("S = ?")
            // Returns focus to the first field so entry restarts in hint order.
            l_info.requestFocus()

            when(textTitulo.text) {
                getString(R.string.trapecio) -> {
                    textView.setText("S=((B+b)/2)*h")
                }
                getString(R.string.ortoedro) -> {
                    textView.setText("S=2(ab+ac+bc)")
                }
                getString(R.string.prisma) -> {
                    textView.setText("S=P(h+a)")
                }
                getString(R.string.tronco_cono) -> {
                    textView.setText("S=π(g(R+r)+R²+r²)")
                }
                getString(R.string.piramide_recta) -> {
                    textView.setText("S=(P/2)*(a+a')")
                }
            }
        }

        button_play.setOnClickListener {
            // All three fields must hold a number before they are parsed as Double.
            if(l_info.text.toString().toDoubleOrNull() != null && l_info2.text.toString().toDoubleOrNull() != null &&
                l_info3.text.toString().toDoubleOrNull() != null) {

                // The ad shows only if it has finished loading. The calculation runs either way.
                if(mInterstitialAd.isLoaded)
                    mInterstitialAd.show()

                //obtención de cada valor de los datos que se ingresaron
                val tB : Double = l_info.text.toString().toDouble()
                val tb : Double = l_info2.text.toString().toDouble()
                // These names come from the trapezoid letters, but each branch reuses them for its
                // own first, second and third field.
                val th : Double = l_info3.text.toString().toDouble()
                //resultado de la operación
                var result: Double = 0.0

                // Each branch writes the derivation into textView and only the final value into
                // textView3X. Each intermediate is truncated on its own, so a shown step can
                // differ slightly from the sum of the shown parts.
                when(textTitulo.text){
                    getString(R.string.trapecio) -> {
                        textView.text = "S = ((B + b) / 2) * h\n" +
                                "S = ((${roundOffDecimal(tB)} + ${roundOffDecimal(tb)}) / 2.0) * ${th}\n" +
                                "S = (${roundOffDecimal(tB + tb)} / 2.0) * ${th}\n" +
                                "S = ${roundOffDecimal((tB + tb) / 2)}  * $th\n" +
                                "S = ${roundOffDecimal(((tB + tb) / 2) * th)}"

                        // For example, B=4, b=3 and h=2 give ((4+3)/2)*2 = 7.
                        result = ((tB + tb) / 2) * th
                        // With the same numbers, textView3X shows S = 7.0, since roundOffDecimal
                        // returns a Double.
                        textView3X.text = "S = ${roundOffDecimal(result)}"

                    }
                    getString(R.string.ortoedro) -> {
                        textView.text = "S = 2 (ab + ac + bc)\n" +
                                "S = 2.0 * ((${roundOffDecimal(tB)} * ${roundOffDecimal(tb)}) + (${roundOffDecimal(tB)} * ${roundOffDecimal(th)}) + (${roundOffDecimal(tb)} * ${roundOffDecimal(th)}))\n" +
                                "S = 2.0 * (${roundOffDecimal(tB * tb)} + ${roundOffDecimal(tB * th)} + ${roundOffDecimal(tb * th)})\n" +
                                "S = 2.0 * (${roundOffDecimal(((tB * tb) + (tB * th) + (tb * th)))})\n" +
                                "S = ${roundOffDecimal(2 * ((tB * tb) + (tB * th) + (tb * th)))}"

                        // For example, a=1, b=2 and c=3 give 2*(2+3+6) = 22.
                        result = 2 * ((tB * tb) + (tB * th) + (tb * th))
                        textView3X.text = "S = ${roundOffDecimal(result)}"

                    }
                    getString(R.string.prisma) -> {
                        textView.text = "S = P (h + a)\n" +
                                "S = ${roundOffDecimal(tB)} * (${roundOffDecimal(tb)} + ${roundOffDecimal(th)})\n" +
                                "S = ${roundOffDecimal(tB)} * ${roundOffDecimal(tb + th)}\n" +
                                "S = ${roundOffDecimal(tB * (tb + th))}"

                        // For example, P=10, h=3 and a=2 give 10*(3+2) = 50.
                        result = tB * (tb + th)
                        textView3X.text = "S = ${roundOffDecimal(result)}"

                    }
                    getString(R.string.tronco_cono) -> {
                        // The derivation lines print 3.14, but the last line and result use
                        // kotlin.math.PI.
                        textView.text = "S = π( g (R + r)+ R² + r²)\n" +
                                "S = 3.14 * ((${roundOffDecimal(tB)} * (${roundOffDecimal(tb)} + ${roundOffDecimal(th)}))+ ${roundOffDecimal(tb)}² + ${roundOffDecimal(th)}²)\n" +
                                "S = 3.14 * ((${roundOffDecimal(tB)} * ${roundOffDecimal(tb + th)})+ ${roundOffDecimal(tb * tb)} + ${roundOffDecimal(th * th)})\n" +
                                "S = 3.14 * (${roundOffDecimal((tB * (tb + th)))} + ${roundOffDecimal((tb * tb) + (th * th))})\n" +
                                "S = 3.14 * ${roundOffDecimal((tB * (tb + th)) + (tb * tb) + (th * th))}\n" +
                                "S = ${roundOffDecimal(kotlin.math.PI * ((tB * (tb + th)) + (tb * tb) + (th * th)))}"

                        // For example, g=2, R=3 and r=1 give π*(2*4+9+1) = π*18 ≈ 56.5487, shown
                        // as 56.54 because rounding is toward floor.
                        result = kotlin.math.PI * ((tB * (tb + th)) + (tb * tb) + (th * th))
                        textView3X.text = "S = ${roundOffDecimal(result)}"

                    }
                    getString(R.string.piramide_recta) -> {
                        textView.text = "S = ( P / 2 ) * ( a + a' )\n" +
                                "S = ( ${roundOffDecimal(tB)} / 2.0 ) * ( ${roundOffDecimal(tb)} + ${roundOffDecimal(th)})\n" +
                                "S = ${roundOffDecimal(tB / 2)}  * ${roundOffDecimal(tb + th)}\n" +
                                "S = ${roundOffDecimal(((tB / 2) * (tb + th)))}"

                        // For example, P=8, a=3 and a'=5 give (8/2)*(3+5) = 32.
                        result = ((tB / 2) * (tb + th))
                        textView3X.text = "S = ${roundOffDecimal(result)}"

                    }
                }
            } else {
                // Any blank or non-numeric field leads here, and the fields are left as typed.
                Toast.makeText(this, getString(R.string.insertavalor), Toast.LENGTH_LONG).show()
            }
        }

        //Compartir resultado como texto
        imageButtonX.setOnClickListener {
            // Shares the title and the current textView contents. Before any calculation, or after
            // cleaning, that is only the formula, and the separate result line is never included.
            val intent1 = Intent()
            intent1.type = "text/plain"
            intent1.putExtra(Intent.EXTRA_TEXT, "*AREA CALCULATOR*\n${textTitulo.text}\n${textView.text}")
            intent1.putExtra(Intent.EXTRA_SUBJECT, "Area Calculator")
            intent1.action = Intent.ACTION_SEND
            startActivity(Intent.createChooser(intent1, getString(R.string.compartir)))
        }
    }

    fun roundOffDecimal(number: Double): Double? {
        val df = DecimalFormat("#.##", DecimalFormatSymbols(Locale.US))
        df.roundingMode = RoundingMode.FLOOR
        return df.format(number).toDouble()
    }
}
