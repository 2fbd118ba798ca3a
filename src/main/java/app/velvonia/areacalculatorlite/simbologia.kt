/*
 * Shows the activity_simbologia screen with a banner ad and an interstitial ad, and starts a
 * countdown when the activity is created. Both ad fields are lateinit and are set only in
 * onCreate, so reading them before that throws.
 */
package app.velvonia.areacalculatorlite

import android.os.Bundle
import android.os.CountDownTimer

import androidx.appcompat.app.AppCompatActivity

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd

class simbologia : AppCompatActivity() {
    private lateinit var mInterstitialAd: InterstitialAd
    lateinit var mAdView: AdView;
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_simbologia)
        mAdView = findViewById(R.id.adViewSim)
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)
        // Anuncios intersticiales
        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd.adUnitId = "ca-app-pub-0000000000000000/0000000000"
        mInterstitialAd.loadAd(AdRequest.Builder().build())
        // After each close the interstitial is requested again, so a new ad is loading for any
        // later show.
        mInterstitialAd.adListener = object : AdListener() {
            override fun onAdClosed() {
                // Load the next interstitial.
                mInterstitialAd.loadAd(AdRequest.Builder().build())
            }
        }
        val startTime: Long = 4000  //tiempo en MiliSegundos, 1 segundo = 1000 milisegundos
        val interval: Long = 1000
        // Runs for 4000 ms, with onTick called about every 1000 ms and onFinish called once at the
        // end.
        var countDownTimer = object : CountDownTimer(startTime, interval) {
            override fun onTick(millisUntilStarted: Long) {
            }

            override fun onFinish() {
            }
        }
        countDownTimer.start()
    }
}
