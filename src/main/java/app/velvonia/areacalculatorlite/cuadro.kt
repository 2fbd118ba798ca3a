/*
 * Computes the surface of one of six figures (square, circle, cube, regular tetrahedron, sphere or
 * regular octahedron) from a single length entered by the user. The figure is chosen by comparing
 * the title, taken from the launching intent's "nombre_figura" extra, with localized string
 * resources. That same comparison is repeated in onCreate to pick the image and hint, in the clear
 * button to restore the formula text, and in the calculate button to build the matching figure
 * object. The calculate button writes the object's Titulo() into the formula view and Calculo()
 * into the result view, and the share button sends the title with the formula view's current text.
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

import app.velvonia.areacalculatorlite.figuras.Circle
import app.velvonia.areacalculatorlite.figuras.Cube
import app.velvonia.areacalculatorlite.figuras.Regular_Octahedron
import app.velvonia.areacalculatorlite.figuras.Square
import app.velvonia.areacalculatorlite.figuras.Sphere
import app.velvonia.areacalculatorlite.figuras.Tetraedro_regular

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds

class cuadro : AppCompatActivity() {

    lateinit var mAdView: AdView
    /**
     * Shown only if already loaded when a valid value is calculated; otherwise the calculation
     * goes ahead without an ad.
     */
    private lateinit var mInterstitialAd: InterstitialAd
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cuadro)
        MobileAds.initialize(this) {

        }
        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd.adUnitId = "ca-app-pub-0000000000000000/0000000000"
        mInterstitialAd.loadAd(AdRequest.Builder().build())
        // Requesting a new ad on close keeps one ready for the next calculation.
        mInterstitialAd.adListener = object: AdListener()  {
            override fun onAdClosed() {
                mInterstitialAd.loadAd(AdRequest.Builder().build())
            }
        }

        mAdView = findViewById(R.id.adView1)
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)
        object : CountDownTimer(4000, 1000) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
            }
        }.start()

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val titulo: TextView = findViewById(R.id.textTitulo)

        // The title must equal one of the six resource strings exactly, in the current locale, for
        // any branch below to match; with any other title the layout's default image and hint
        // stay, the clear button only empties the field and resets the result, and the calculate
        // button changes no text but may still show an ad.
        titulo.text = intent.getStringExtra("nombre_figura")
        val formula: TextView = findViewById(R.id.textView)
        formula.text = intent.getStringExtra("formula")


        // Circle and sphere take a radius, so their hint is labeled R; the other four figures take
        // an edge length labeled l.
        if(findViewById<TextView>(R.id.textTitulo).text == this.getString(R.string.cuadrado)){
            val image: ImageView = findViewById(R.id.imageView)
            image.setImageResource(R.drawable.cuadrado_detalle)
            findViewById<EditText>(R.id.l_info).hint = this.getString(R.string.valorde)+" l"

        }
        else if(findViewById<TextView>(R.id.textTitulo).text == this.getString(R.string.circulo)){
            val image: ImageView = findViewById(R.id.imageView)
            image.setImageResource(R.drawable.circ_det)
            findViewById<EditText>(R.id.l_info).hint = this.getString(R.string.valorde)+" R"
        }
        else if(findViewById<TextView>(R.id.textTitulo).text == this.getString(R.string.cubo)){
            val image: ImageView = findViewById(R.id.imageView)
            image.setImageResource(R.drawable.cubo_detalle)
            findViewById<EditText>(R.id.l_info).hint = this.getString(R.string.valorde)+" l"
        }
        else if(findViewById<TextView>(R.id.textTitulo).text == this.getString(R.string.tetraedro_regular)){
            val image: ImageView = findViewById(R.id.imageView)
            image.setImageResource(R.drawable.tetaedro_detalle)
            findViewById<EditText>(R.id.l_info).hint = this.getString(R.string.valorde)+" l"
        }
        else if(findViewById<TextView>(R.id.textTitulo).text == this.getString(R.string.esfera)){
            val image: ImageView = findViewById(R.id.imageView)
            image.setImageResource(R.drawable.esfera_detalle)
            findViewById<EditText>(R.id.l_info).hint = this.getString(R.string.valorde)+" R"
        }
        else if(findViewById<TextView>(R.id.textTitulo).text == this.getString(R.string.octaedro_regular)){
            val image: ImageView = findViewById(R.id.imageView)
            image.setImageResource(R.drawable.octaedro_detalle)
            findViewById<EditText>(R.id.l_info).hint = this.getString(R.string.valorde)+" l"
        }


        val buttonClean1: Button = findViewById(R.id.button_clean1)
        buttonClean1.setOnClickListener{

            // Clearing also restores the bare formula for the current figure, because a
            // calculation replaces the formula view with the figure's Titulo() text, which is also
            // what the share button sends.
            findViewById<EditText>(R.id.l_info).setText("")
            findViewById<TextView>(R.id.textView3).text = "S = ?"
            if(findViewById<TextView>(R.id.textTitulo).text == this.getString(R.string.cuadrado)){
                formula.text = "S=l*l"
            }
            else if(findViewById<TextView>(R.id.textTitulo).text == this.getString(R.string.circulo)){
                formula.text = "S=π*R²"
            }
            else if(findViewById<TextView>(R.id.textTitulo).text == this.getString(R.string.cubo)){
                formula.text = "S=6l²"
            }
            else if(findViewById<TextView>(R.id.textTitulo).text == this.getString(R.string.tetraedro_regular)){
                formula.text = "S=l²√3"
            }
            else if(findViewById<TextView>(R.id.textTitulo).text == this.getString(R.string.esfera)){
                formula.text = "S=4πR²"
            }
            else if(findViewById<TextView>(R.id.textTitulo).text == this.getString(R.string.octaedro_regular)){
                formula.text = "S=2l²√3"
            }


        }
        val button: Button = findViewById(R.id.button_play)
        button.setOnClickListener{

            // Only a field that holds a number is taken; the single value feeds whichever figure
            // the title selects.
            if(findViewById<EditText>(R.id.l_info).text.toString().toDoubleOrNull() != null )
            {

                if (mInterstitialAd.isLoaded) {
                    mInterstitialAd.show()
                }

                val valor = findViewById<EditText>(R.id.l_info).text.toString().toDouble()

                // Each branch builds its figure from the same single value and sends Titulo() to
                // the formula view and Calculo() to the result view; the checks run in the same
                // order as in onCreate and the clear button, so a new figure has to be added to
                // all three chains to stay consistent.
                if(findViewById<TextView>(R.id.textTitulo).text == this.getString(R.string.cuadrado)){
                    val cuadrado= Square(valor)
                    findViewById<TextView>(R.id.textView).text = cuadrado.Titulo()
                    findViewById<TextView>(R.id.textView3).text = cuadrado.Calculo()
                }
                else if(findViewById<TextView>(R.id.textTitulo).text == this.getString(R.string.circulo)){
                    val circulo= Circle(valor)
                    findViewById<TextView>(R.id.textView).text = circulo.Titulo()
                    findViewById<TextView>(R.id.textView3).text = circulo.Calculo()
                }
                else if(findViewById<TextView>(R.id.textTitulo).text == this.getString(R.string.cubo)){
                    val cubo= Cube(valor)
                    findViewById<TextView>(R.id.textView).text = cubo.Titulo()
                    findViewById<TextView>(R.id.textView3).text = cubo.Calculo()
                }
                else if(findViewById<TextView>(R.id.textTitulo).text == this.getString(R.string.tetraedro_regular)){
                    val tetraedro= Tetraedro_regular(valor)
                    findViewById<TextView>(R.id.textView).text = tetraedro.Titulo()
                    findViewById<TextView>(R.id.textView3).text = tetraedro.Calculo()
                }
                else if(findViewById<TextView>(R.id.textTitulo).text == this.getString(R.string.esfera)){
                    val esfera= Sphere(valor)
                    findViewById<TextView>(R.id.textView).text = esfera.Titulo()
                    findViewById<TextView>(R.id.textView3).text = esfera.Calculo()
                }
                else if(findViewById<TextView>(R.id.textTitulo).text == this.getString(R.string.octaedro_regular)){
                    val octaedro= Regular_Octahedron(valor)
                    findViewById<TextView>(R.id.textView).text = octaedro.Titulo()
                    findViewById<TextView>(R.id.textView3).text = octaedro.Calculo()
                }
            }else{
                // Empty or non-numeric input lands here, leaving both the formula and result views
                // unchanged.
                Toast.makeText(this, this.getString(R.string.insertavalor), Toast.LENGTH_LONG).show()
            }

        }

        val buttonX: ImageButton = findViewById(R.id.imageButton)
        buttonX.setOnClickListener{

            // Sends plain text through a chooser titled with the localized share string; the body
            // is a fixed heading, the figure's title and the formula view's current text, which
            // after a calculation is the figure's Titulo() output.
            val intent = Intent()
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_TEXT, "*AREA CALCULATOR*\n"+findViewById<TextView>(R.id.textTitulo).text+"\n"+findViewById<TextView>(R.id.textView).text)
            intent.putExtra(Intent.EXTRA_SUBJECT, "Area Calculator")
            intent.action = Intent.ACTION_SEND
            startActivity(Intent.createChooser(intent, this.getString(R.string.compartir)))
        }

    }
}
