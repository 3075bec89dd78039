/*
 * Runs the splash screen: it reads remote config settings, stores them in preferences, downloads a
 * JSON catalogue from the URL those settings supply, parses it into five lists, starts the ad SDK
 * and then opens MainActivity with the lists. Control passes in a fixed chain: onCreate starts
 * RemoteConfigTask, whose main-thread step writes preferences and starts WallpaperDataTask. That
 * task's background step fills the activity's lists, and its main-thread step sets up the ad SDK
 * with an AdsInitListener that later calls launchMainActivity. Both tasks share the activity's
 * fields, so jsonUrl and the lists must be filled before the next step reads them. Each network
 * step first checks connectivity and falls back to a retry dialog when offline.
 */
package com.dorridex.edgelightcolors.ui

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.os.AsyncTask
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import appcore.AppContainer

import ads.AdFormat
import ads.AdManager

import adsdk.AdsSdk

import com.cleveradssolutions.internal.impl.a_2
import com.cleveradssolutions.internal.impl.d_2
import com.cleveradssolutions.internal.impl.i_2
import com.cleveradssolutions.internal.services.r_2
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Tasks
import com.google.firebase.perf.network.FirebasePerfHttpClient
import com.dorridex.edgelightcolors.R

import continuation.FetchContinuation

import executors.DirectExecutor

import listeners.AdsInitListener

import java.io.InputStream
import java.util.ArrayList
import java.util.Collections

import com.dorridex.edgelightcolors.models.EdgeBackgroundCategoryModel
import com.dorridex.edgelightcolors.models.RippleEffectCategoryModel
import com.dorridex.edgelightcolors.models.ImagePresetModel

import org.apache.http.HttpResponse
import org.apache.http.client.methods.HttpGet
import org.apache.http.impl.client.DefaultHttpClient
import org.json.JSONArray
import org.json.JSONObject

import remoteconfig.ConfigSettings
import remoteconfig.ConfigSettingsCallable
import remoteconfig.RemoteConfigClient
import remoteconfig.RemoteConfigComponent

import com.dorridex.edgelightcolors.utility.CommanUtility

/**
 * Holds the state shared by both inner tasks and the launch step: the remote config client, the
 * catalogue URL and the parsed lists.
 */
class SplashActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate; every later use dereferences it with !!, so no task may start before
     * onCreate has run.
     */
    var prefs: CommanUtility? = null

    /**
     * The catalogue lists are filled by WallpaperDataTask on a background thread and read on the
     * main thread in launchMainActivity, after onPostExecute has run.
     */
    val imagePresets = ArrayList<ImagePresetModel>()
    val backgroundCategories = ArrayList<EdgeBackgroundCategoryModel>()
    val rippleCategories = ArrayList<RippleEffectCategoryModel>()

    /**
     * Besides the parsed entries, this list gets an extra "Auto Changer" entry at index 0 in
     * launchMainActivity.
     */
    val liveWallpapers = ArrayList<RippleEffectCategoryModel>()
    val staticWallpapers = ArrayList<RippleEffectCategoryModel>()

    /**
     * Set by RemoteConfigTask and read by WallpaperDataTask; an empty value makes RemoteConfigTask
     * run again instead of moving on.
     */
    var jsonUrl: String = ""


    var adHelper: d_2? = null
    /**
     * Assigned in onCreate before any task reads it.
     */
    lateinit var remoteConfig: RemoteConfigClient

    /**
     * Assigned in WallpaperDataTask.onPostExecute; nothing in this class reads it afterwards.
     */
    lateinit var adInstance: AdManager

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Shuffles three lists, prepends the Auto Changer entry and hands every list to MainActivity.
     * An exception in any shuffle returns early, so MainActivity is not started.
     */
    fun launchMainActivity() {
        try {
            Collections.shuffle(imagePresets)
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        try {
            Collections.shuffle(liveWallpapers)
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        try {
            Collections.shuffle(staticWallpapers)
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        try {
            val autoChanger = RippleEffectCategoryModel()
            autoChanger.name = "Auto Changer"
            autoChanger.data = ""
            // Inserted after the shuffle, so it always stays first; a second call would add a
            // second entry.
            liveWallpapers.add(0, autoChanger)
            val intent = Intent(this, MainActivity::class.java)
            // ArrayLists go in as Serializable extras, so MainActivity must read them back under
            // these exact keys.
            intent.putExtra("backgroundCategoryModelArrayList", backgroundCategories)
            intent.putExtra("imagePresetModelArrayList", imagePresets)
            intent.putExtra("rippleEffectCategoryArrayList", rippleCategories)
            intent.putExtra("liveWallpaperCollectionArraylist", liveWallpapers)
            intent.putExtra("staticWallpaperCollectionArraylist", staticWallpapers)
            startActivity(intent)
            // Called right after startActivity so the slide animations replace the default
            // transition; finish then removes the splash from the back stack.
            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out)
            finish()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The framework only accepts window features before setContentView, which is why this
        // comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // The layout flags let content draw behind the status bar, and
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for the transparent statusBarColor to take
        // effect.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        setContentView(R.layout.activity_splash)
        prefs = CommanUtility(this)
        // The client comes from the app-wide container under the "firebase" key.
        remoteConfig = AppContainer.getInstance().get(RemoteConfigComponent::class.java).get("firebase")
        val settings = ConfigSettings(ConfigSettings.Builder())
        // Applies default settings on the client's own executor; the returned task is not awaited.
        Tasks.call(remoteConfig.executor, ConfigSettingsCallable(remoteConfig, settings))
        // Fetch remote config values
        remoteConfig.fetchHandler.fetch(0L)
            .onSuccessTask(DirectExecutor.INSTANCE, FetchContinuation())
            .addOnSuccessListener(this, OnSuccessListener {
                // After config data is successfully fetched, it must be activated before newly fetched
                // values are returned.
                remoteConfig.activate()
            })
        // The fetch and activate above run asynchronously and nothing waits for them, so
        // RemoteConfigTask reads whatever values are active when it runs.
        if (prefs!!.isNetworkAvailable())
            RemoteConfigTask().execute()
        else
            showRetryDialog("HOME_REMOTE_CONFIG_URL")
    }

    /**
     * The dialog cannot be dismissed by a touch outside or by Back, so Retry is the only way out.
     * "HOME_REMOTE_CONFIG_URL" retries the remote config and "HOME_REMOTE_CONFIG_DATA" the
     * catalogue. Any other value closes the dialog and starts nothing.
     */
    fun showRetryDialog(DialogFor: String) {
        // Any exception while building the dialog is only logged, which leaves the splash screen
        // with nothing running.
        try {
            val ad = AlertDialog.Builder(this@SplashActivity)
            val view = layoutInflater.inflate(R.layout.dialog_retry_fetching, null)
            ad.setView(view)

            // show() returns the dialog, so the non-cancelable flags are applied after it is
            // already visible.
            val dialog = ad.show()
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(false)

            view.findViewById<TextView>(R.id.txtRetry).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Dismissing before the retry means a repeated offline check shows a fresh
                    // dialog instead of stacking one on the old one.
                    dialog.dismiss()
                    if (DialogFor.equals("HOME_REMOTE_CONFIG_URL", ignoreCase = true)) {
                        if (prefs!!.isNetworkAvailable())
                            RemoteConfigTask().execute()
                        else
                            showRetryDialog("HOME_REMOTE_CONFIG_URL")

                    } else if (DialogFor.equals("HOME_REMOTE_CONFIG_DATA", ignoreCase = true)) {
                        if (prefs!!.isNetworkAvailable())
                            WallpaperDataTask().execute()
                        else
                            showRetryDialog("HOME_REMOTE_CONFIG_DATA")
                    }
                }
            })
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reads config strings off the main thread and applies them on it; the fields carry the values
     * from doInBackground to onPostExecute. Tasks started with execute() run one after another on
     * AsyncTask's default serial executor.
     */
    inner class RemoteConfigTask() : AsyncTask<String, Void, String>() {
        var privacyPolicy: String = ""
        var helpUrl: String = ""
        var adFreqGap: String? = ""
        var rippleShow: String? = ""
        var ratingFlow: String? = ""
        var oppoAds: String? = ""

        /** An empty (unset) value gives DEFAULT_VALUE; toInt() throws on a non-numeric one. */
        private fun remoteInt(value: String?): Int = if (value!!.isEmpty()) DEFAULT_VALUE else value.toInt()

        override fun doInBackground(vararg params: String?): String? {
            // Double quotes are stripped from each value; for example a stored "\"5\"" becomes
            // "5", which remoteInt then turns into 5.
            jsonUrl = remoteConfig.getString("jsonurl5").replace("\"", "")
            privacyPolicy = remoteConfig.getString("privacypolicy").replace("\"", "")
            helpUrl = remoteConfig.getString("gethelp").replace("\"", "")
            ratingFlow = remoteConfig.getString("rating_flow").replace("\"", "")
            oppoAds = remoteConfig.getString("oppo_ads").replace("\"", "")
            adFreqGap = remoteConfig.getString("ad_freq_gap").replace("\"", "")
            rippleShow = remoteConfig.getString("rippleshow").replace("\"", "")
            return null
        }

        override fun onPreExecute() {
            super.onPreExecute()
        }

        /**
         * Runs on the main thread, so it can show dialogs and start the next task directly.
         */
        override fun onPostExecute(result: String?) {
            super.onPostExecute(result)
            try {

                // With network but no URL, a new RemoteConfigTask starts at once with no delay,
                // and this repeats for as long as the value stays empty.
                if (jsonUrl.isEmpty()) {
                    if (prefs!!.isNetworkAvailable())
                        RemoteConfigTask().execute()
                    else {
                        showRetryDialog("HOME_REMOTE_CONFIG_URL")
                    }
                } else {
                    prefs!!.setPrefString("URL_GET_HELP", helpUrl)
                    prefs!!.setPrefString("URL_PRIACY_POLICY", privacyPolicy)
                    // The counter is reset to 0 on every successful config load, here and again a
                    // few lines below.
                    prefs!!.setPrefInteger("EDGE_FEATURE_COUNTER", 0)
                    // Remote config values arrive as strings with any double quotes stripped. An
                    // empty (unset) value stores DEFAULT_VALUE. A non-numeric value throws in
                    // remoteInt, and the catch below then skips every later write and
                    // WallpaperDataTask, so the splash stops there.
                    prefs!!.setPrefInteger("REMOTE_EDGE_FEATURE_COUNTER", remoteInt(adFreqGap))
                    prefs!!.setPrefInteger("REMOTE_RIPPLE_SHOW_STATUS", remoteInt(rippleShow))
                    prefs!!.setPrefInteger("EDGE_FEATURE_COUNTER", 0)
                    prefs!!.setPrefInteger("EDGE_RATING_FLOW_VALUE", remoteInt(ratingFlow))
                    prefs!!.setPrefInteger("OPPO_DEVICE_ADS_STATUS", remoteInt(oppoAds))
                    // Whenever the stored gems value reads as 0 it is set to 2, so that a 0 value
                    // never reaches later screens.
                    if (prefs!!.getPrefInteger("default_gems_value") == 0)
                        prefs!!.setPrefInteger("default_gems_value", 2)

                    if (prefs!!.isNetworkAvailable())
                        WallpaperDataTask().execute()
                    else
                        showRetryDialog("HOME_REMOTE_CONFIG_DATA")
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    /**
     * Downloads the catalogue from jsonUrl and parses it into the activity's lists in a fixed
     * order: the default image, background categories, image presets, ripple categories, live
     * wallpapers and static backgrounds.
     */
    inner class WallpaperDataTask() : AsyncTask<String, Void, String>() {
        lateinit var jsonResponse: JSONObject
        override fun doInBackground(vararg params: String?): String? {
            try {
                // The request goes through the Firebase Performance wrapper around the Apache
                // client, which records the call while returning the normal response.
                val response: HttpResponse = FirebasePerfHttpClient.execute(DefaultHttpClient(), HttpGet(jsonUrl))
                val inputStream: InputStream = response.entity.content
                val statusCode: Int = response.statusLine.statusCode
                // On any other status nothing is parsed and the lists stay empty, yet
                // onPostExecute still runs and the launch goes ahead.
                if (statusCode == 200) {
                    val responseData: String = CommanUtility.convertStreamToString(inputStream)
                    jsonResponse = JSONObject(responseData)
                    // An empty JSON object returns before any preference or list is written.
                    if (jsonResponse.length() == 0)
                        return null
                    try {
                        // A missing key throws JSONException into the inner catch, which skips all
                        // parsing below; lists filled before a failure keep their entries and
                        // later ones stay empty.
                        prefs!!.setPrefString("LIVE_WALLPAPER_AWC_IMAGE_SMALL", jsonResponse.getString("ripple_default_image"))
                        val background_static: JSONArray? = jsonResponse.optJSONArray("backgroundimages_static")
                        // A missing "backgroundimages_static" array makes the !! throw, and the
                        // inner catch then ends parsing.
                        for (bc in 0 until background_static!!.length()) {
                            val obj: JSONObject? = background_static.optJSONObject(bc)
                            val object1 = EdgeBackgroundCategoryModel()
                            object1.setName(obj!!.getString("Name"))
                            //set values inside rails
                            val arrayRails: JSONArray? = obj.optJSONArray("wallpaper")
                            if (arrayRails != null) {
                                for (j in 0 until arrayRails.length()) {
                                    val objWallpapers: JSONObject? = arrayRails.optJSONObject(j)
                                    // Names are matched exactly and case-sensitively; Rail1 takes
                                    // "rails_content", Rail2 and Rail3 take "wallpapers", and any
                                    // other name is ignored.
                                    if (objWallpapers!!.getString("Name") == "Rail1") {
                                        object1.setRail1Content(objWallpapers.getString("rails_content"))
                                    } else if (objWallpapers.getString("Name") == "Rail2") {
                                        object1.setRail2Wallpapers(objWallpapers.getString("wallpapers"))
                                    } else if (objWallpapers.getString("Name") == "Rail3") {
                                        object1.setRail3Wallpapers(objWallpapers.getString("wallpapers"))
                                    }

                                }
                            }
                            backgroundCategories.add(object1)
                        }
                        val presets: JSONArray? = jsonResponse.optJSONArray("imagepreset_category")
                        presets?.let { jArray ->
                            for (bc in 0 until jArray.length()) {
                                val obj: JSONObject? = presets.optJSONObject(bc)
                                val object1 = ImagePresetModel()
                                // Optional fields are set only when present and non-null, leaving
                                // the model's own default otherwise.
                                if (obj!!.has("image_id") && !obj.isNull("image_id"))
                                    object1.setImageId(obj.getString("image_id"))
                                if (obj.has("type") && !obj.isNull("type"))
                                    obj.getString("type")
                                if (obj.has("image_title") && !obj.isNull("image_title"))
                                    obj.getString("image_title")
                                if (obj.has("image_url") && !obj.isNull("image_url"))
                                    object1.setImageUrl(obj.getString("image_url"))
                                if (obj.has("dispimg_url") && !obj.isNull("dispimg_url"))
                                    object1.setDisplayImageUrl(obj.getString("dispimg_url"))
                                if (obj.has("edgecolor_hex1") && !obj.isNull("edgecolor_hex1"))
                                    object1.setEdgeColorHex1(obj.getString("edgecolor_hex1"))
                                if (obj.has("edgecolor_hex2") && !obj.isNull("edgecolor_hex2"))
                                    object1.setEdgeColorHex2(obj.getString("edgecolor_hex2"))
                                // Missing third and fourth colours fall back to the first and
                                // second. For example, a preset with only hex1 "#FF0000" and hex2
                                // "#00FF00" gets hex3 "#FF0000" and hex4 "#00FF00". If hex1 or
                                // hex2 is also missing, getString throws and parsing ends.
                                if (obj.has("edgecolor_hex3") && !obj.isNull("edgecolor_hex3"))
                                    object1.setEdgeColorHex3(obj.getString("edgecolor_hex3"))
                                else
                                    object1.setEdgeColorHex3(obj.getString("edgecolor_hex1"))
                                if (obj.has("edgecolor_hex4") && !obj.isNull("edgecolor_hex4"))
                                    object1.setEdgeColorHex4(obj.getString("edgecolor_hex4"))
                                else
                                    object1.setEdgeColorHex4(obj.getString("edgecolor_hex2"))

                                imagePresets.add(object1)
                            }
                        }


                        // Ripple categories and live wallpapers both become
                        // RippleEffectCategoryModel with "live_category" as data, and static
                        // backgrounds use "wallpapers"; a missing array is skipped by the let.
                        val rippleCategory: JSONArray? = jsonResponse.optJSONArray("ripple_category")
                        rippleCategory?.let { jArray ->
                            for (bc in 0 until jArray.length()) {
                                val obj: JSONObject? = rippleCategory.optJSONObject(bc)
                                val object1 = RippleEffectCategoryModel()
                                object1.setName(obj!!.getString("Name"))
                                object1.setData(obj.getString("live_category"))
                                rippleCategories.add(object1)
                            }
                        }

                        val livewallpapers: JSONArray? = jsonResponse.optJSONArray("livewallpapers_category")
                        livewallpapers?.let { jArray ->
                            for (bc in 0 until jArray.length()) {
                                val obj: JSONObject? = jArray.optJSONObject(bc)
                                val object1 = RippleEffectCategoryModel()
                                object1.setName(obj!!.getString("Name"))
                                object1.setData(obj.getString("live_category"))
                                liveWallpapers.add(object1)
                            }
                        }

                        val static_backgrounds: JSONArray? = jsonResponse.optJSONArray("static_backgrounds")
                        static_backgrounds?.let { jArray ->
                            for (bc in 0 until jArray.length()) {
                                val obj: JSONObject? = jArray.optJSONObject(bc)
                                val object1 = RippleEffectCategoryModel()
                                object1.setName(obj!!.getString("Name"))
                                object1.setData(obj.getString("wallpapers"))
                                staticWallpapers.add(object1)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            }
            catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }

        override fun onPreExecute() {
            super.onPreExecute()
        }

        /**
         * Runs whether or not the download and parsing succeeded, so the ad SDK is set up and the
         * launch continues with whatever lists were filled.
         */
        override fun onPostExecute(result: String?) {
            super.onPostExecute(result)
            try {
                val sdkSettings: a_2 = AdsSdk.settings
                val provider = i_2()
                provider.c = "YOUR_CAS_APP_ID"
                val adTypes = arrayOf(AdFormat.Interstitial, AdFormat.Rewarded, AdFormat.AppOpen)
                // e starts at 0 and each format's mask is ORed in, so it ends with all three
                // formats' bits whatever the array's order.
                provider.e = 0
                for (adType in adTypes) {
                    provider.e = adType.toMask() or provider.e
                }
                // The listener gets the activity, whose launchMainActivity it calls once the SDK
                // is initialised.
                provider.b = AdsInitListener(this@SplashActivity)
                provider.d = false
                adInstance = provider.a(r_2.a(this@SplashActivity))
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }

    }
}
