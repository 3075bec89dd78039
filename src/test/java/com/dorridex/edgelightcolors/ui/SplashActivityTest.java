/*
 * Runs SplashActivity against a TestCatalogue and checks the intent it starts for MainActivity.
 * The string passed to TestCatalogue is the value the tests call the ad gap. The tests cover the
 * lists handed over as serializable extras, the preferences written from the remote config, and
 * the retry dialog when the device is offline, either from the start or after the remote config
 * has loaded. They also cover an empty ad gap and a non-numeric one. stopServer shuts the
 * catalogue's server after each test.
 */
package com.dorridex.edgelightcolors.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.dorridex.edgelightcolors.R;
import com.dorridex.edgelightcolors.TestCatalogue;
import com.dorridex.edgelightcolors.models.EdgeBackgroundCategoryModel;
import com.dorridex.edgelightcolors.models.ImagePresetModel;
import com.dorridex.edgelightcolors.models.RippleEffectCategoryModel;
import com.dorridex.edgelightcolors.utility.CommanUtility;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Set by each test so that stopServer can stop its server. A test that fails before creating
     * it leaves it null.
     */
    private TestCatalogue catalogue;

    @After
    public void stopServer() {
        if (catalogue != null) {
            catalogue.server.stop();
        }
    }

    private static Intent awaitMainActivity(SplashActivity splash) throws InterruptedException {
        // The splash starts MainActivity only after its network work, so the test polls for the
        // started intent.
        TestCatalogue.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void splashOpensMainActivityWithTheCatalogueLists() throws Exception {
        catalogue = new TestCatalogue("2");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent intent = awaitMainActivity(splash);

        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Intent extras lose their generic type, hence the unchecked casts.
        ArrayList<EdgeBackgroundCategoryModel> backgrounds = (ArrayList<EdgeBackgroundCategoryModel>) intent.getSerializableExtra("backgroundCategoryModelArrayList");
        assertEquals(3, backgrounds.size());
        assertEquals("Nature", backgrounds.get(0).getName());
        assertEquals("bg12", new JSONArray(backgrounds.get(0).getRail2Wallpapers()).getJSONObject(0).getString("image_id"));

        ArrayList<ImagePresetModel> presets = (ArrayList<ImagePresetModel>) intent.getSerializableExtra("imagePresetModelArrayList");
        assertEquals(3, presets.size());
        // Presets are matched by id instead of position, so their order is not part of the check.
        for (ImagePresetModel preset : presets) {
            if (preset.getImage_id().equals("preset3")) {
                assertEquals("#FF9800", preset.getEdgecolor_hex3());
                assertEquals("#3F51B5", preset.getEdgecolor_hex4());
                // Image URLs point at the test server's address.
                assertEquals(catalogue.server.url("/images/preset3.png"), preset.getDispimg_url());
            }
        }

        ArrayList<RippleEffectCategoryModel> ripple = (ArrayList<RippleEffectCategoryModel>) intent.getSerializableExtra("rippleEffectCategoryArrayList");
        assertEquals(3, ripple.size());
        assertEquals("Water", ripple.get(0).getName());
        assertEquals(3, new JSONArray(ripple.get(0).getData()).length());

        ArrayList<RippleEffectCategoryModel> live = (ArrayList<RippleEffectCategoryModel>) intent.getSerializableExtra("liveWallpaperCollectionArraylist");
        // The live list is the auto changer, with empty data, followed by three categories.
        assertEquals(4, live.size());
        assertEquals("Auto Changer", live.get(0).getName());
        assertEquals("", live.get(0).getData());

        ArrayList<RippleEffectCategoryModel> statics = (ArrayList<RippleEffectCategoryModel>) intent.getSerializableExtra("staticWallpaperCollectionArraylist");
        assertEquals(3, statics.size());
        assertEquals(3, new JSONArray(statics.get(0).getData()).length());

        CommanUtility prefs = new CommanUtility(splash);
        // An ad gap of "2" is stored as the integer 2. The gem preference also reads 2.
        assertEquals(2, (int) prefs.getPrefInteger("REMOTE_EDGE_FEATURE_COUNTER"));
        assertEquals(2, (int) prefs.getPrefInteger("default_gems_value"));
        assertEquals(catalogue.server.url("/images/ripple11.png"), prefs.getPrefString("LIVE_WALLPAPER_AWC_IMAGE_SMALL"));
    }

    @Test
    public void offlineSplashRetriesUntilOnline() throws Exception {
        catalogue = new TestCatalogue("2");
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The real network info is kept so that the test can go back online later.
        android.net.NetworkInfo online = connectivity.getActiveNetworkInfo();
        // A null active network makes the splash see no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // Retrying while still offline replaces the dialog with a new one and starts nothing.
        dialog.findViewById(R.id.txtRetry).performClick();
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(again != dialog && again.isShowing());
        assertNull(shadowOf(splash).peekNextStartedActivity());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        again.findViewById(R.id.txtRetry).performClick();
        assertEquals(MainActivity.class.getName(), awaitMainActivity(splash).getComponent().getClassName());
    }

    @Test
    public void offlineAfterRemoteConfigRetriesTheCatalogue() throws Exception {
        catalogue = new TestCatalogue("2");
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = connectivity.getActiveNetworkInfo();
        List<Runnable> background = new ArrayList<>();
        // Tasks handed to the AsyncTask executor are captured instead of run. This lets the test
        // go offline after the remote config but before the catalogue task runs.
        ShadowPausedAsyncTask.overrideExecutor(background::add);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        ShadowPausedAsyncTask.overrideExecutor(null);
        // Runs the first captured task on the test thread, then idles the main looper so its
        // results are delivered there.
        background.remove(0).run();
        shadowOf(android.os.Looper.getMainLooper()).idle();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        shadowOf(connectivity).setActiveNetworkInfo(online);
        dialog.findViewById(R.id.txtRetry).performClick();
        assertEquals(MainActivity.class.getName(), awaitMainActivity(splash).getComponent().getClassName());
    }

    @Test
    public void emptyAdGapStoresTheDefaultAndTheSplashGoesOn() throws Exception {
        catalogue = new TestCatalogue("");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), awaitMainActivity(splash).getComponent().getClassName());
        // An empty ad gap stores SplashActivity.DEFAULT_VALUE, and the splash still moves on.
        assertEquals(SplashActivity.DEFAULT_VALUE, (int) new CommanUtility(splash).getPrefInteger("REMOTE_EDGE_FEATURE_COUNTER"));
    }

    @Test
    public void nonNumericAdGapStopsTheSplash() throws Exception {
        catalogue = new TestCatalogue("often");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        CommanUtility prefs = new CommanUtility(splash);
        // URL_GET_HELP being set shows that the remote config has been handled. The sleep and idle
        // give any follow-up time to run before the test asserts that nothing started.
        TestCatalogue.waitFor(() -> !prefs.getPrefString("URL_GET_HELP").isEmpty());
        Thread.sleep(300);
        shadowOf(android.os.Looper.getMainLooper()).idle();

        assertNull(shadowOf(splash).peekNextStartedActivity());
        // The counter is still 0, so no value was stored from "often".
        assertEquals(0, (int) prefs.getPrefInteger("REMOTE_EDGE_FEATURE_COUNTER"));
    }
}
