/*
 * Computes a surface value S from five numbers P, P', a, a1 and a2 using S = ((P + P')/2)·a + a1 +
 * a2, and shows both the result and a step-by-step working. onCreate fills the title and formula
 * from the launching intent's "nombre_figura" and "formula" extras and sets the input hints. It
 * then wires three buttons: one clears the inputs, one validates and calculates, and one shares
 * the title plus whatever the formula view currently holds. Every number shown passes through
 * roundOffDecimal, and an interstitial ad is reloaded after each close so a later calculation can
 * show it again.
 */
package app.velvonia.areacalculatorlite

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class cinco : AppCompatActivity() {

    lateinit var mAdView: AdView
    /**
     * Created and first loaded in onCreate; the calculate button shows it only when isLoaded is
     * true, so a press before loading finishes simply skips the ad.
     */
    private lateinit var mInterstitialAd: InterstitialAd
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cinco)

        MobileAds.initialize(this) {

        }
        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd.adUnitId = "ca-app-pub-0000000000000000/0000000000"
        mInterstitialAd.loadAd(AdRequest.Builder().build())
        // Reloading on close replaces each shown ad with a fresh request, ready for the next
        // successful calculation.
        mInterstitialAd.adListener = object: AdListener()  {
            override fun onAdClosed() {
                mInterstitialAd.loadAd(AdRequest.Builder().build())
            }
        }

        mAdView = findViewById(R.id.adView5)
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)
        object : CountDownTimer(4000, 1000) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
            }
        }.start()

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val titulo: TextView = findViewById(R.id.textTitulo)

        titulo.text = intent.getStringExtra("nombre_figura")
        val formula: TextView = findViewById(R.id.textView)
        formula.text = intent.getStringExtra("formula")

        val imagex_editable: ImageView = findViewById(R.id.imageViewx)
        imagex_editable.setImageResource(R.drawable.piramidemitad_detalle)

        // Each hint is the localized prefix followed by the symbol that input stands for, matching
        // the names used in the formula.
        findViewById<EditText>(R.id.l_info).hint = this.getString(R.string.valorde)+" P"
        findViewById<EditText>(R.id.l_info2).hint = this.getString(R.string.valorde)+" P'"
        findViewById<EditText>(R.id.l_info3).hint = this.getString(R.string.valorde)+" a"
        findViewById<EditText>(R.id.l_info4).hint = this.getString(R.string.valorde)+" a1"
        findViewById<EditText>(R.id.l_info5).hint = this.getString(R.string.valorde)+" a2"

        val buttonClean1: Button = findViewById(R.id.button_clean1X)
        buttonClean1.setOnClickListener{
            findViewById<EditText>(R.id.l_info).setText("")
            findViewById<EditText>(R.id.l_info2).setText("")
            findViewById<EditText>(R.id.l_info3).setText("")
            findViewById<EditText>(R.id.l_info4).setText("")
            findViewById<EditText>(R.id.l_info5).setText("")
            // Clearing restores the placeholder result and puts the formula view back to the bare
            // formula, replacing any step-by-step text from an earlier calculation, which is what
            // the share button would otherwise send.
            findViewById<TextView>(R.id.textView3X).text = "S = ?"
            findViewById<EditText>(R.id.l_info).requestFocus()
            formula.text ="S=((P+P')/2)*a+a1+a2"

        }

        val button: Button = findViewById(R.id.button_playx)
        button.setOnClickListener{

            if(findViewById<EditText>(R.id.l_info).text.toString().toDoubleOrNull() != null && findViewById<EditText>(R.id.l_info2).text.toString().toDoubleOrNull() != null &&
                findViewById<EditText>(R.id.l_info3).text.toString().toDoubleOrNull() != null && findViewById<EditText>(R.id.l_info4).text.toString().toDoubleOrNull() != null &&
                findViewById<EditText>(R.id.l_info5).text.toString().toDoubleOrNull() != null )
            {

                if (mInterstitialAd.isLoaded) {
                    mInterstitialAd.show()
                }

                val valor1 = findViewById<EditText>(R.id.l_info).text.toString().toDouble()
                val valor2 = findViewById<EditText>(R.id.l_info2).text.toString().toDouble()
                val valor3 = findViewById<EditText>(R.id.l_info3).text.toString().toDouble()
                val valor4 = findViewById<EditText>(R.id.l_info4).text.toString().toDouble()
                val valor5 = findViewById<EditText>(R.id.l_info5).text.toString().toDouble()

                // Example: P=4, P'=6, a=1, a1=2, a2=3 gives (10/2)*1+2+3 = 10, shown as "S = 10.0".
                findViewById<TextView>(R.id.textView3X).text ="S = "+roundOffDecimal(((valor1+valor2)/2)*valor3+valor4+valor5).toString()
                // Each line rounds its own terms from the raw inputs, so with P=4, P'=6, a=1,
                // a1=2, a2=3 the steps read "((4.0 + 6.0) / 2.0) * 1.0 + 2.0 + 3.0", then "(10.0 /
                // 2.0) * 1.0 + 2.0 + 3.0", then "5.0 * 1.0 + 2.0 + 3.0".
                findViewById<TextView>(R.id.textView).text = "S = ((P + P') / 2) * a + a1 + a2" +
                    "\nS = ((" +roundOffDecimal(valor1).toString()+" + "+roundOffDecimal(valor2).toString()+") / 2.0) * " +roundOffDecimal(valor3).toString()+" + "+roundOffDecimal(valor4).toString()+" + "+roundOffDecimal(valor5).toString()+
                    "\nS = ("+roundOffDecimal(valor1+valor2).toString()+" / 2.0) * "+roundOffDecimal(valor3).toString()+" + "+roundOffDecimal(valor4).toString()+" + "+roundOffDecimal(valor5).toString()+
                    "\nS = "+roundOffDecimal(((valor1+valor2)/2)).toString()+" * "+ roundOffDecimal(valor3).toString()+" + "+roundOffDecimal(valor4).toString()+" + "+roundOffDecimal(valor5).toString()+
                    "\nS = "+ roundOffDecimal(((valor1+valor2)/2)*valor3+valor4+valor5).toString()


            }else{
                Toast.makeText(this, this.getString(R.string.insertavalor), Toast.LENGTH_LONG).show()
            }

        }

        val buttonX: ImageButton = findViewById(R.id.imageButtonXP)
        buttonX.setOnClickListener{

            // The shared text takes the formula view as it stands, so after a calculation it
            // carries the full working and after clearing only the bare formula.
            val intent = Intent()
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_TEXT, "*AREA CALCULATOR*\n"+findViewById<TextView>(R.id.textTitulo).text+"\n"+findViewById<TextView>(R.id.textView).text)
            intent.putExtra(Intent.EXTRA_SUBJECT, "Area Calculator")
            intent.action = Intent.ACTION_SEND
            startActivity(Intent.createChooser(intent, this.getString(R.string.compartir)))
        }
    }

    // Truncates the value to two decimal places
    fun roundOffDecimal(number: Double): Double? {
        val df = DecimalFormat("#.##", DecimalFormatSymbols(Locale.ROOT)).apply {
            roundingMode = RoundingMode.FLOOR
        }
        return df.format(number).toDouble()
    }
}
