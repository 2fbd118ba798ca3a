/*
 * Works out the surface of one shape from two numbers, with the shape picked by the
 * "nombre_figura" extra of the starting intent and the "formula" extra shown as the first formula
 * text. onCreate compares the title with localized shape names to pick the picture and the labels
 * of the two input fields. It then wires three buttons: clean resets the inputs and the formula,
 * play parses both inputs, computes S and writes a step-by-step working into textView and the
 * short result into textView3, and share sends the title plus whatever textView holds. Every
 * number shown passes through roundOffDecimal. An interstitial ad is loaded at start and shown on
 * each valid calculation once it is ready, and a banner loads into adView2.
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
import kotlinx.android.synthetic.main.activity_doscampos.*
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class doscampos : AppCompatActivity() {

    /**
     * Built and given its first request in onCreate before any click listener can touch it; the
     * play button shows it only when isLoaded is true.
     */
    private lateinit var mInterstitialAd: InterstitialAd
    lateinit var mAdView : AdView


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_doscampos)

        MobileAds.initialize(this) { }

        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd.adUnitId = "ca-app-pub-0000000000000000/0000000000"
        mInterstitialAd.loadAd(AdRequest.Builder().build())

        // Asking for a new ad after each close lets a later valid calculation find isLoaded true
        // again.
        mInterstitialAd.adListener = object: AdListener() {
            override fun onAdClosed() {
                // Code to be executed when the interstitial ad is closed.
                mInterstitialAd.loadAd(AdRequest.Builder().build())

            }
        }

        // The banner is loaded once and is separate from the interstitial.
        mAdView = findViewById(R.id.adView2)
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)

        object : CountDownTimer(4000, 1000) {

            override fun onTick(millisUntilFinished: Long) {


            }

            override fun onFinish() {


            }
        }.start()



        // The action bar may be absent, so the up arrow is only enabled when there is one.
        if (supportActionBar != null)
        {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }

        // The shape name set here is the key that every later branch compares against, so it must
        // equal one of the localized shape strings for anything below to react.
        textTitulo.text = intent.getStringExtra("nombre_figura")
        textView.text = intent.getStringExtra("formula")


        // Each branch picks the detail picture and labels the two inputs with the symbols used in
        // that shape's formula; if no shape name matches, the layout's default picture and hints
        // stay.
        if (textTitulo.text == getString(R.string.triangulo)) {
            imageView.setImageResource(R.drawable.triangulo_detalle)
            l_info.hint = getString(R.string.valorde)+" B"
            l_info2.hint = getString(R.string.valorde)+" h"
        }
        else if (textTitulo.text == getString(R.string.sector_circular)) {
            imageView.setImageResource(R.drawable.sectorcircular_detalle)
            l_info.hint = getString(R.string.valorde)+" R"
            l_info2.hint = getString(R.string.valorde)+" n"
        }
        else if (textTitulo.text == getString(R.string.corona_circular)) {
            imageView.setImageResource(R.drawable.cc_detalle)
            l_info.hint = getString(R.string.valorde)+" R"
            l_info2.hint = getString(R.string.valorde)+" r"
        }
        else if (textTitulo.text == getString(R.string.rectangulo)) {
            imageView.setImageResource(R.drawable.rectangulo_detalle)
            l_info.hint = getString(R.string.valorde)+" B"
            l_info2.hint = getString(R.string.valorde)+" h"

        }
        else if (textTitulo.text == getString(R.string.romboide)) {
            imageView.setImageResource(R.drawable.romboide_detalle)
            l_info.hint = getString(R.string.valorde)+" B"
            l_info2.hint = getString(R.string.valorde)+" h"

        }
        else if (textTitulo.text == getString(R.string.rombo)) {
            imageView.setImageResource(R.drawable.rombo_detalle)
            l_info.hint = getString(R.string.valorde)+" D"
            l_info2.hint = getString(R.string.valorde)+" d"

        }
        else if (textTitulo.text == getString(R.string.poligono_regular)) {
            imageView.setImageResource(R.drawable.pr_detalle)
            l_info.hint = getString(R.string.valorde)+" P"
            l_info2.hint = getString(R.string.valorde)+" a"

        }
        else if (textTitulo.text == getString(R.string.cilindro)) {
            imageView.setImageResource(R.drawable.cilindro_detalle)
            l_info.hint = getString(R.string.valorde)+" R"
            l_info2.hint = getString(R.string.valorde)+" h"

        }
        else if (textTitulo.text == getString(R.string.cono)) {
            imageView.setImageResource(R.drawable.cono_detalle)
            l_info.hint = getString(R.string.valorde)+" R"
            l_info2.hint = getString(R.string.valorde)+" g"

        }
        else if (textTitulo.text == getString(R.string.casquete_esferico)) {
            imageView.setImageResource(R.drawable.casquete_detalle)
            l_info.hint = getString(R.string.valorde)+" R"
            l_info2.hint = getString(R.string.valorde)+" h"

        }
        else if (textTitulo.text == getString(R.string.zona_esferica)) {
            imageView.setImageResource(R.drawable.espaciocirculo)
            l_info.hint = getString(R.string.valorde)+" R"
            l_info2.hint = getString(R.string.valorde)+" h"

        }


        // Clearing both fields and putting focus back on the first one readies the screen for new
        // input without leaving the activity.
        button_clean1.setOnClickListener {
            l_info.setText("")
            l_info2.setText("")
            textView3.text = "S = ?"
            l_info.requestFocus()

            // The play button replaces textView with the worked steps, so the plain formula for
            // the current shape is written back here; the texts are fixed in code rather than
            // taken from the "formula" extra.
            if (textTitulo.text == getString(R.string.triangulo)) {
                textView.text = "S=(B*h)/2"
            }
            else if (textTitulo.text == getString(R.string.corona_circular)) {
                textView.text = "S=\u03c0(R²-r²)"
            }
            else if (textTitulo.text == getString(R.string.rectangulo)) {
                textView.text = "S=B*h"

            }
            else if (textTitulo.text == getString(R.string.sector_circular)) {
                textView.text = "S=(\u03c0R²/360)*n"

            }
            else if (textTitulo.text == getString(R.string.romboide)) {
                textView.text = "S=B*h"

            }
            else if (textTitulo.text == getString(R.string.rombo)) {
                textView.text = "S=(D*d)/2"

            }
            else if (textTitulo.text == getString(R.string.poligono_regular)) {
                textView.text = "S=(P*a)/2"

            }
            else if (textTitulo.text == getString(R.string.cilindro)) {
                textView.text = "S=2\u03c0R(h+R)"
            }
            else if (textTitulo.text == getString(R.string.cono)) {
                textView.text = "S=\u03c0R(g+R)"
            }
            else if (textTitulo.text == getString(R.string.casquete_esferico)) {
                textView.text = "S=2\u03c0Rh"
            }
            else if (textTitulo.text == getString(R.string.zona_esferica)) {
                textView.text = "S=2\u03c0Rh"
            }

        }


        button_play.setOnClickListener {


            // Both fields must hold a number before anything is computed. Otherwise only a toast is
            // shown.
            if (l_info.text.toString().toDoubleOrNull() != null && l_info2.text.toString().toDoubleOrNull() != null) {

                // The ad is shown before the result is computed; if none has loaded yet, the
                // calculation still runs without it.
                if (mInterstitialAd.isLoaded) {
                    mInterstitialAd.show()
                }

                // These parses can't fail because the check above already confirmed both texts are
                // numbers.
                val valor:Double = l_info.getText().toString().toDouble()
                val valor2:Double = l_info2.getText().toString().toDouble()
                // Assigned exactly once, in whichever shape branch matches; if none matches,
                // nothing on screen changes.
                val res:Double

                // Example: B = 5 and h = 3 give res = 7.5, and textView shows "S = (5.0 *
                // 3.0)/2.0", then "S = 15.0 /2.0", then "S = 7.5", since roundOffDecimal turns 5
                // into 5.0.
                if (textTitulo.text == getString(R.string.triangulo)) {
                    res = (valor*valor2)/2

                    textView.text = "S = (B * h)/2.0 \nS = (${roundOffDecimal(valor).toString()} * ${roundOffDecimal(
                        valor2
                    ).toString()})/2.0\nS = ${roundOffDecimal(valor*valor2).toString()} /2.0\nS = ${roundOffDecimal(res)} "
                    textView3.text = "S = ${roundOffDecimal(res).toString()}"
                }
                else if (textTitulo.text == getString(R.string.rectangulo)) {
                    res = (valor*valor2)

                    textView.text = "S = B * h \nS = ${roundOffDecimal(valor).toString()} * ${roundOffDecimal(
                        valor2
                    ).toString()} \nS = ${roundOffDecimal(res)}"
                    textView3.text = "S = ${roundOffDecimal(res).toString()}"

                }
                else if (textTitulo.text == getString(R.string.romboide)) {
                    res = (valor*valor2)

                    textView.text = "S = B * h \nS = ${roundOffDecimal(valor).toString()} * ${roundOffDecimal(
                        valor2
                    ).toString()} \nS = ${roundOffDecimal(res)}"
                    textView3.text = "S = ${roundOffDecimal(res).toString()}"

                }
                else if (textTitulo.text == getString(R.string.rombo)) {
                    res = (valor*valor2)/2


                    textView.text = "S = (D * d)/2.0 \nS = (${roundOffDecimal(valor).toString()} * ${roundOffDecimal(
                        valor2
                    ).toString()})/2.0\nS = ${roundOffDecimal(valor*valor2).toString()} /2.0\nS = ${roundOffDecimal(res)}"
                    textView3.text = "S = ${roundOffDecimal(res).toString()}"

                }
                else if (textTitulo.text == getString(R.string.sector_circular)) {
                    // n is read as degrees of a full 360 turn; example R = 2 and n = 90 give res =
                    // π·4/360·90 ≈ 3.14159, shown as 3.14.
                    res = ((Math.PI * (valor*valor))/360)*valor2


                    // Each line of the working shows one more step of the same expression, so a
                    // user can follow how the result was reached.
                    textView.text = "S = (\u03c0R²/360.0) * n \nS = ((3.14 * (${roundOffDecimal(valor).toString()})²)/360.0) * ${roundOffDecimal(valor2).toString()} \nS = ((3.14 * ${roundOffDecimal(valor*valor).toString()})/360.0) * ${roundOffDecimal(valor2).toString()} \nS = (${roundOffDecimal(3.14 * (valor*valor)).toString()}/360.0) * ${roundOffDecimal(valor2).toString()} \nS = ${roundOffDecimal((3.14 * (valor*valor))/360.0).toString()} * ${roundOffDecimal(valor2).toString()}\nS = ${roundOffDecimal(res)}"
                    textView3.text = "S = ${roundOffDecimal(res).toString()}"

                }
                else if (textTitulo.text == getString(R.string.poligono_regular)) {
                    res = (valor*valor2)/2


                    textView.text = "S = (P * a)/2.0 \nS = (${roundOffDecimal(valor).toString()} * ${roundOffDecimal(
                        valor2
                    ).toString()})/2.0\nS = ${roundOffDecimal(valor*valor2).toString()} /2.0\nS = ${roundOffDecimal(res)}"
                    textView3.text = "S = ${roundOffDecimal(res).toString()}"

                }
                else if (textTitulo.text == getString(R.string.corona_circular)) {
                    // Example: R = 5 and r = 3 give π·(25 − 9) ≈ 50.265, shown as 50.26; if r is
                    // larger than R the result comes out negative.
                    res = (Math.PI * ((valor*valor)-(valor2*valor2)))


                    textView.text = "S = \u03c0 ( R² - r²) \nS = 3.14 (${roundOffDecimal(valor).toString()}² - ${roundOffDecimal(valor2).toString()}²)\nS = 3.14 (${roundOffDecimal(valor*valor).toString()} - ${roundOffDecimal(valor2*valor2).toString()})\nS = 3.14 (${roundOffDecimal((valor*valor)-(valor2*valor2)).toString()})\nS = ${roundOffDecimal(res)}"
                    textView3.text = "S = ${roundOffDecimal(res).toString()}"

                }
                else if (textTitulo.text == getString(R.string.cilindro)) {
                    // Example: R = 1 and h = 2 give 2π·1·(1 + 2) ≈ 18.849, shown as 18.84.
                    res = ((2 * Math.PI *valor) * (valor +valor2))


                    textView.text = "S = 2\u03c0R (h + R)\nS = (2.0 * 3.14 * ${roundOffDecimal(valor).toString()}) * (${roundOffDecimal(
                        valor2
                    ).toString()} + ${roundOffDecimal(valor).toString()})\nS = (${roundOffDecimal((2 * Math.PI *valor)).toString()}) * (${roundOffDecimal(
                        valor +valor2
                    ).toString()})\nS =  ${roundOffDecimal(((2 * Math.PI *valor) * (valor +valor2)))} "
                    textView3.text = "S =  ${roundOffDecimal(res).toString()}"

                }
                else if (textTitulo.text == getString(R.string.cono)) {
                    // Here the second field holds g; example R = 1 and g = 2 give π·1·3 ≈ 9.424,
                    // shown as 9.42.
                    res = ((Math.PI * valor) * (valor2 + valor))


                    textView.text = "S = \u03c0R (g + R)\nS = (3.14 * ${roundOffDecimal(valor).toString()}) * (${roundOffDecimal(
                        valor2
                    ).toString()} + ${roundOffDecimal(valor).toString()})\nS = (${roundOffDecimal(Math.PI * valor).toString()}) * (${roundOffDecimal(
                        valor2 + valor
                    ).toString()})\nS =  ${roundOffDecimal((Math.PI * valor) * (valor2 + valor))} "
                    textView3.text = "S =  ${roundOffDecimal(res).toString()}"

                }
                else if (textTitulo.text == getString(R.string.zona_esferica)) {
                    // This branch and the next use the same formula 2πRh; example R = 1 and h = 1
                    // give ≈ 6.283, shown as 6.28.
                    res = 2 * Math.PI * valor*valor2

                    textView.text = "S = 2\u03c0 R h\nS = 2.0 * 3.14 * ${roundOffDecimal(valor).toString()} * ${roundOffDecimal(valor2).toString()}\n" +
                            "S = ${roundOffDecimal(res)}"
                    textView3.text = "S = ${roundOffDecimal(res).toString()}"

                }
                else if (textTitulo.text == getString(R.string.casquete_esferico)) {
                    res = 2 * Math.PI * valor*valor2


                    textView.text = "S = 2\u03c0 R h\nS = 2.0 * 3.14 * ${roundOffDecimal(valor).toString()} * ${roundOffDecimal(valor2).toString()}\n" +
                            "S = ${roundOffDecimal(res)}"
                    textView3.text = "S = ${roundOffDecimal(res).toString()}"

                }

        } else Toast.makeText(this, getString(R.string.insertavalor), Toast.LENGTH_LONG).show()
        }

        // The shared text depends on what textView holds at the moment of the tap: the plain
        // formula before a calculation, or the full worked steps after one.
        imageButton.setOnClickListener {
            val shareIntent = Intent()
            shareIntent.type = "text/plain"

            // The title is put first so the receiver can tell which shape the steps belong to.
            shareIntent.putExtra(Intent.EXTRA_TEXT, "*AREA CALCULATOR*\n"+textTitulo.text+"\n"+textView.text)

            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Area Calculator")

            shareIntent.action = Intent.ACTION_SEND


            // A chooser is used so the user picks the app that receives the text.
            startActivity(Intent.createChooser(shareIntent, getString(R.string.compartir)))
        }

    }
    /**
     * Cuts a value to at most two decimals by formatting it and parsing the text back; example
     * 2.719 becomes "2.71" and then 2.71, and 5.0 becomes "5" and then 5.0.
     */
    fun roundOffDecimal(number: Double): Double? {
        val df = DecimalFormat("#.##", DecimalFormatSymbols(Locale.US))
        // FLOOR rounds toward negative infinity, so 2.719 gives 2.71 rather than 2.72, and −2.711
        // gives −2.72.
        df.roundingMode = RoundingMode.FLOOR
        return df.format(number).toDouble()
    }
}
