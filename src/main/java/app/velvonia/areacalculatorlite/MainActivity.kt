/*
 * Shows a two-column grid of shapes, each with its picture, name and surface formula, and opens
 * another activity when one is tapped. onCreate builds the ItemForma list and wraps it in
 * Adaptador with this activity as the click listener. onItemClicked then picks one of four
 * envioDatos methods by the tapped name. Each of those methods starts a different activity with
 * the same two extras. The activity also loads an interstitial ad and loads a fresh one after each
 * close, and its options menu opens store pages or the simbologia screen.
 */
package app.velvonia.areacalculatorlite

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds

class MainActivity : AppCompatActivity(), OnItemClickListener {

    /**
     * Assigned in onCreate before any use; lateinit throws if it is read earlier.
     */
    private lateinit var mInterstitialAd: InterstitialAd
    /**
     * Nullable because it holds nothing until onCreate sets it.
     */
    private var adapter: Adaptador? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // Runs on every onCreate, so it also shows again when the activity is recreated, for
        // example after rotation.
        Toast.makeText(this, R.string.binvenido, Toast.LENGTH_LONG).show()
        // The empty lambda ignores the initialization status that the SDK reports.
        MobileAds.initialize(this) {}

        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd.adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
        // The first load is issued before the listener below is attached, so only events delivered
        // after that assignment reach it.
        mInterstitialAd.loadAd(AdRequest.Builder().build())
        mInterstitialAd.adListener = object : AdListener() {
            // An interstitial can be shown once per load, so a new request is made as soon as the
            // current ad is closed.
            override fun onAdClosed() {
                // Load the next interstitial.
                mInterstitialAd.loadAd(AdRequest.Builder().build())
            }
        }

        object : CountDownTimer(4000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
            }
        }.start()

        // Array order is grid order, two per row, so cuadrado and rectangulo share the first row.
        // The names come from string resources and must match the getString keys compared in
        // onItemClicked.
        val formas:  Array<ItemForma> = arrayOf(
            ItemForma(R.drawable.cuadro,getString(R.string.cuadrado),"S=l*l"),
            ItemForma(R.drawable.rectangulo,getString(R.string.rectangulo),"S=B*h"),
            ItemForma(R.drawable.triangulo,getString(R.string.triangulo),"S=(B*h)/2"),
            ItemForma(R.drawable.romboide,getString(R.string.romboide),"S=B*h"),
            ItemForma(R.drawable.rombo,getString(R.string.rombo),"S=(D*d)/2"),
            ItemForma(R.drawable.trapecio,getString(R.string.trapecio),"S=((B+b)/2)*h"),
            ItemForma(R.drawable.pr,getString(R.string.poligono_regular),"S=(P*a)/2"),
            ItemForma(R.drawable.circulo,getString(R.string.circulo),"S=π*R²"),
            ItemForma(R.drawable.corona,getString(R.string.corona_circular),"S=π(R²-r²)"),
            ItemForma(R.drawable.sc,getString(R.string.sector_circular),"S=(πR²/360)*n"),
            ItemForma(R.drawable.cubo,getString(R.string.cubo),"S=6l²"),
            ItemForma(R.drawable.cilindro,getString(R.string.cilindro),"S=2πR(h+R)"),
            ItemForma(R.drawable.ortoedro,getString(R.string.ortoedro),"S=2(ab+ac+bc)"),
            ItemForma(R.drawable.cono,getString(R.string.cono),"S=πR(g+R)"),
            ItemForma(R.drawable.prisma,getString(R.string.prisma),"S=P(h+a)"),
            ItemForma(R.drawable.tronco,getString(R.string.tronco_cono),"S=π(g(R+r)+R²+r²)"),
            ItemForma(R.drawable.tetaedro,getString(R.string.tetraedro_regular),"S=l²√3"),
            ItemForma(R.drawable.esfera,getString(R.string.esfera),"S=4πR²"),
            ItemForma(R.drawable.octaedro,getString(R.string.octaedro_regular),"S=2l²√3"),
            ItemForma(R.drawable.piramider,getString(R.string.piramide_recta),"S=(P/2)*(a+a')"),
            ItemForma(R.drawable.casquete,getString(R.string.casquete_esferico),"S=2πRh"),
            ItemForma(R.drawable.troncopir,getString(R.string.tronco_piramide),"S=((P+P')/2)*a+a1+a2"),
            ItemForma(R.drawable.zona,getString(R.string.zona_esferica),"S=2πRh")
            )

        // Copied into a MutableList because that is the type Adaptador takes.
        val preparar:MutableList<ItemForma>  = formas.toMutableList()
        val elreyciclador = findViewById<RecyclerView>(R.id.contenedor)
        // With two spans, index i sits in row i/2 and column i%2. For example, index 5 (trapecio)
        // is row 2, column 1, counting from zero.
        elreyciclador.layoutManager = GridLayoutManager(this,2)
        // Passing this means a tap handled in MyHolder.bind calls onItemClicked below.
        adapter = Adaptador(preparar,this)
        elreyciclador.adapter = adapter
    }

    /**
     * Dispatch compares the shown name with getString, so every name must map to a distinct
     * string. A name with no branch does nothing because there is no else branch. When two
     * branches match, only the first one runs. The formula passed on is this branch's literal, not
     * item.formula, so it must be kept equal to the entry in onCreate.
     */
    override fun onItemClicked(item: ItemForma) {
        // Branches are grouped by how many distinct symbols the formula has: one (l or R) goes to
        // envioDatos, two to envioDatos2, three to envioDatos3, and five (P, P', a, a1, a2) to
        // envioDatos5.
        when(item.forma){
            getString(R.string.cuadrado)->{ envioDatos(getString(R.string.cuadrado),"S=l*l")}
            getString(R.string.triangulo)->{ envioDatos2(getString(R.string.triangulo),"S=(B*h)/2")}
            getString(R.string.circulo)->{envioDatos(getString(R.string.circulo),"S=π*R²")}
            getString(R.string.corona_circular)->{envioDatos2(getString(R.string.corona_circular),"S=π(R²-r²)")}
            getString(R.string.rectangulo)->{ envioDatos2(getString(R.string.rectangulo),"S=B*h")}
            getString(R.string.romboide)->{ envioDatos2(getString(R.string.romboide),"S=B*h")}
            getString(R.string.rombo)-> { envioDatos2(getString(R.string.rombo),"S=(D*d)/2")}
            getString(R.string.sector_circular)->{ envioDatos2(getString(R.string.sector_circular),"S=(πR²/360)*n")}
            getString(R.string.poligono_regular)->{ envioDatos2(getString(R.string.poligono_regular),"S=(P*a)/2")}
            getString(R.string.cubo)->{ envioDatos(getString(R.string.cubo),"S=6l²")}
            getString(R.string.cilindro)->{ envioDatos2(getString(R.string.cilindro),"S=2πR(h+R)")}
            getString(R.string.cono)->{ envioDatos2(getString(R.string.cono),"S=πR(g+R)")}
            getString(R.string.tetraedro_regular)->{ envioDatos(getString(R.string.tetraedro_regular),"S=l²√3")}
            getString(R.string.esfera)->{ envioDatos(getString(R.string.esfera),"S=4πR²")}
            getString(R.string.octaedro_regular)->{ envioDatos(getString(R.string.octaedro_regular),"S=2l²√3")}
            getString(R.string.casquete_esferico)->{ envioDatos2(getString(R.string.casquete_esferico),"S=2πRh")}
            getString(R.string.zona_esferica)->{ envioDatos2(getString(R.string.zona_esferica),"S=2πRh")}
            getString(R.string.trapecio)->{ envioDatos3(getString(R.string.trapecio),"S=((B+b)/2)*h")}
            getString(R.string.ortoedro)->{ envioDatos3(getString(R.string.ortoedro),"S=2(ab+ac+bc)")}
            getString(R.string.prisma)->{ envioDatos3(getString(R.string.prisma),"S=P(h+a)")}
            getString(R.string.tronco_cono)->{ envioDatos3(getString(R.string.tronco_cono),"S=π(g(R+r)+R²+r²)")}
            getString(R.string.piramide_recta)->{ envioDatos3(getString(R.string.piramide_recta),"S=(P/2)*(a+a')")}
            // This is the last of 23 branches, and conditions are checked top to bottom, so a tap
            // on this shape performs all 23 getString lookups before it matches.
            getString(R.string.tronco_piramide)->{ envioDatos5(getString(R.string.tronco_piramide),"S=((P+P')/2)*a+a1+a2")}

        }
    }

    /**
     * All four envioDatos variants put the same keys, formula and nombre_figura; only the target
     * class differs, so renaming a key means changing all four.
     */
    fun envioDatos(nombre_figura:String,formula: String){
        val intent = Intent(this,cuadro::class.java)
        intent.putExtra("formula", formula)
        intent.putExtra("nombre_figura",nombre_figura)
        startActivity(intent)
    }

    /**
     * Target for formulas with two symbols, such as B and h or R and r.
     */
    fun envioDatos2(nombre_figura:String,formula: String){
        val intent = Intent(this,doscampos::class.java)
        intent.putExtra("formula", formula)
        intent.putExtra("nombre_figura",nombre_figura)
        startActivity(intent)
    }

    /**
     * Target for formulas with three symbols, such as B, b and h.
     */
    fun envioDatos3(nombre_figura:String,formula: String){
        val intent = Intent(this,activity_tres::class.java)
        intent.putExtra("formula", formula)
        intent.putExtra("nombre_figura",nombre_figura)
        startActivity(intent)
    }
    /**
     * Used only by tronco_piramide, whose formula has five symbols.
     */
    fun envioDatos5(nombre_figura:String,formula: String){
        val intent = Intent(this,cinco::class.java)
        intent.putExtra("formula", formula)
        intent.putExtra("nombre_figura",nombre_figura)
        startActivity(intent)
    }

    /**
     * Returning true is what makes the inflated menu appear.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.menuarriba, menu)
        return true
    }

    /**
     * menu1 and menu2 fall through to the super call after starting their intent; only menu3
     * returns true directly.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu1 ->{
                // ACTION_VIEW on a web URI lets the system choose a handler, such as the store app
                // or a browser; if none exists, startActivity throws ActivityNotFoundException.
                val i = Intent(Intent.ACTION_VIEW)
                i.data = Uri.parse("https://play.google.com/store/apps/details?id=app.example.areacalculatorlite")
                startActivity(i)
            }
            R.id.menu2 ->{
                val i = Intent(Intent.ACTION_VIEW)
                i.data = Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDev")
                startActivity(i)
            }
            R.id.menu3 ->{
                // Starts simbologia with no extras, unlike the shape screens.
                val intent = Intent(this,simbologia::class.java)
                startActivity(intent)
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
