/*
 * Drives MainActivity under Robolectric by tapping rows of its RecyclerViews, then checks the
 * preferences, row markers, rendered preview colours, started intents and downloaded files that
 * result. Before each test, startMainActivity zeroes the activity's static category selections and
 * seeds the remote-config preferences. It then builds the activity from TestCatalogue's intent.
 * The helpers advance the main looper's clock by fixed amounts instead of running it freely, so
 * each step's posted work runs at a known point. render, borderPixels and centrePixel draw views
 * into bitmaps so the tests can read real pixel colours.
 */
package com.dorridex.edgelightcolors.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorridex.edgelightcolors.R;
import com.dorridex.edgelightcolors.TestCatalogue;
import com.dorridex.edgelightcolors.adapters.LiveWallpaperDataAdapter;
import com.dorridex.edgelightcolors.livewallpaper.MagicalBorderWallpaperService;
import com.dorridex.edgelightcolors.rippleeffect.RippleWallpaperService;
import com.dorridex.edgelightcolors.utility.AdManagerUtility;
import com.dorridex.edgelightcolors.utility.CommanUtility;
import com.dorridex.edgelightcolors.utility.Constants;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

/**
 * Native graphics mode makes view.draw write real pixels into the bitmap, which the colour
 * assertions depend on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// A dense screen, so the 70 px edge light leaves the middle of the preview to its background.
@Config(qualifiers = "xxhdpi")
public class MainActivityTest {

    /**
     * The controller is kept so that a test can drive the activity's lifecycle further after
     * setup, as adWaitEndsWithoutTheAdWhenTheScreenIsDestroyed does with pause, stop and destroy.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private CommanUtility prefs;

    @Before
    public void startMainActivity() throws Exception {
        // These selections are static fields and would otherwise carry over from an earlier test
        // in the same process. Zeroing them makes every test open on the first category of each
        // list.
        MainActivity.SELECTED_BACKGROUND_CATEGORY = 0;
        MainActivity.SELECTED_BORDERTYPE_CATEGORY = 0;
        MainActivity.SELECTED_LIVE_WALLPAPER_CATEGORY = 0;
        MainActivity.SELECTED_RIPPLE_WALLPAPER_CATEGORY = 0;
        // This instance works on the application context, and the tests read the activity's writes
        // back through it.
        prefs = new CommanUtility(RuntimeEnvironment.getApplication());
        // What the splash stores from the remote config.
        prefs.setPrefInteger(Constants.REMOTE_EDGE_FEATURE_COUNTER, 2);
        // A frequency of 2 is what the interstitial test relies on: the first two colour picks
        // raise the counter to 2 without an ad, and the third goes past it.
        prefs.setPrefInteger(Constants.REMOTE_RIPPLE_SHOW_STATUS, 1);
        // setup() takes the activity through create, start, resume and visible before the first
        // assertion.
        controller = Robolectric.buildActivity(MainActivity.class, TestCatalogue.mainIntent()).setup();
        main = controller.get();
        // Lets the work posted during setup run before any test looks at the lists.
        idle(100);
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * findViewHolderForAdapterPosition returns null for a row that isn't laid out, so callers only
     * pass positions that are on screen.
     */
    private View row(int recyclerId, int position) {
        RecyclerView recyclerView = main.findViewById(recyclerId);
        return recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps a view of a row, a second after the last tap so no list drops it as a double tap. */
    private void tap(int recyclerId, int position, int viewId) {
        idle(1100);
        row(recyclerId, position).findViewById(viewId).performClick();
        // Runs the work the click posted, such as preference writes and adapter refreshes, before
        // the caller asserts.
        idle(100);
    }

    /**
     * The view must already be laid out, because Bitmap.createBitmap throws
     * IllegalArgumentException for a zero width or height.
     */
    private static Bitmap render(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** The colours along the preview's border, where the edge light is stroked. */
    private int[] borderPixels() {
        Bitmap bitmap = render(main.findViewById(R.id.edgePreview));
        // Samples points 10 px in from each edge, at 1/5, 2/5, 3/5 and 4/5 along each side. For a
        // height of 1000 the left and right samples sit at y = 200, 400, 600 and 800. Each group
        // of four holds left, right, top and bottom, giving 16 values.
        int w = bitmap.getWidth(), h = bitmap.getHeight(), inset = 10;
        int[] pixels = new int[16];
        for (int i = 0; i < 4; i++) {
            pixels[i * 4] = bitmap.getPixel(inset, h * (i + 1) / 5);
            pixels[i * 4 + 1] = bitmap.getPixel(w - inset, h * (i + 1) / 5);
            pixels[i * 4 + 2] = bitmap.getPixel(w * (i + 1) / 5, inset);
            pixels[i * 4 + 3] = bitmap.getPixel(w * (i + 1) / 5, h - inset);
        }
        return pixels;
    }

    private static int centrePixel(View view) throws InterruptedException {
        // Waits until the view has a size, so that render gets a non-empty bitmap.
        TestCatalogue.waitFor(() -> view.getWidth() > 0);
        Bitmap bitmap = render(view);
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    @Test
    public void colourTapMarksItsRowAndRecoloursThePreview() throws Exception {
        // Before any pick, the default edge colours leave some green on the border.
        boolean anyGreen = false;
        for (int pixel : borderPixels()) {
            anyGreen |= Color.green(pixel) > 0;
        }
        assertTrue(anyGreen);

        tap(R.id.recyclerEdgeColorsOne, 0, R.id.relBorderColorRoot);
        // The first colour row stores its id, and its fourth border colour is black.
        assertEquals("11001", prefs.getPrefString(Constants.SELECTED_BORDER_COLOR_FROM_URL));
        assertEquals("#000000", prefs.getPrefString(Constants.BORDER_FOUR_COLOR));
        ImageView marked = row(R.id.recyclerEdgeColorsOne, 0).findViewById(R.id.imgBorderColorStatus);
        ImageView unmarked = row(R.id.recyclerEdgeColorsOne, 1).findViewById(R.id.imgBorderColorStatus);
        // The status images are set asynchronously. The test waits for both, then idles once more
        // before reading their pixels.
        TestCatalogue.waitFor(() -> marked.getDrawable() != null && unmarked.getDrawable() != null);
        idle(100);
        // The picked row's marker draws green at its centre, and every other row's marker draws
        // grey.
        assertEquals(Color.parseColor("#00E676"), centrePixel(marked));
        assertEquals(Color.parseColor("#424242"), centrePixel(unmarked));

        // "#FF0000, #000000, #FF0000, #000000": only reds and black remain on the border.
        boolean anyRed = false;
        for (int pixel : borderPixels()) {
            // Every one of the 16 samples must have zero green and zero blue.
            assertEquals(0, Color.green(pixel));
            assertEquals(0, Color.blue(pixel));
            anyRed |= Color.red(pixel) > 0;
        }
        assertTrue(anyRed);
    }

    @Test
    public void shapeCategoryTapSwapsTheShapesAndAShapeTapMarksIt() {
        // At start the shape list shows the first category, and its first row is drawn as
        // selected.
        assertEquals("20031", main.edgeShapeModelArrayList.get(0).getImage_id());
        assertNotNull(row(R.id.recyclerShapes, 0).findViewById(R.id.relBorderTypeRoot).getBackground());

        // Picking the second shape category replaces the list contents with that category's 16
        // shapes.
        tap(R.id.recyclerShapeCategories, 1, R.id.relStaticWallpaperNameRoot);
        assertEquals(1, MainActivity.SELECTED_BORDERTYPE_CATEGORY);
        assertEquals("80001", main.edgeShapeModelArrayList.get(0).getImage_id());
        assertEquals(16, ((RecyclerView) main.findViewById(R.id.recyclerShapes)).getAdapter().getItemCount());

        // Picking a shape stores its id and its drawable resource id as a string. After the
        // refresh, only that row keeps a background.
        tap(R.id.recyclerShapes, 2, R.id.relBorderTypeRoot);
        assertEquals("20002", prefs.getPrefString(Constants.SELECTED_BORDER_SHAPE_ID));
        assertEquals(String.valueOf(R.drawable.es_emoji_3), prefs.getPrefString(Constants.SELECTED_BORDER_SHAPE_URL));
        assertNotNull(row(R.id.recyclerShapes, 2).findViewById(R.id.relBorderTypeRoot).getBackground());
        assertNull(row(R.id.recyclerShapes, 1).findViewById(R.id.relBorderTypeRoot).getBackground());
    }

    @Test
    public void backgroundCategoryTapShowsItsRailWallpapersAndAWallpaperTapMarksIt() throws Exception {
        // The second background category has three rail wallpapers.
        tap(R.id.recyclerBackgroundCategories, 1, R.id.relStaticWallpaperNameRoot);
        assertEquals(3, main.backgroundWallpaperArrayList.size());
        assertEquals("bg22", main.backgroundWallpaperArrayList.get(1).getImage_id());

        // Before any wallpaper is picked, the preview's centre is black.
        assertEquals(Color.BLACK, centrePixel(main.findViewById(R.id.edgePreview)));
        tap(R.id.recyclerBackgroundWallpapers, 1, R.id.imgRailWallpaper);
        assertEquals("bg22", prefs.getPrefString(Constants.LAST_SELECTED_WALLPAPER));
        assertEquals(View.VISIBLE, row(R.id.recyclerBackgroundWallpapers, 1).findViewById(R.id.imgSelectedImageStatus).getVisibility());
        assertEquals(View.GONE, row(R.id.recyclerBackgroundWallpapers, 0).findViewById(R.id.imgSelectedImageStatus).getVisibility());
        // The wallpaper loads asynchronously, so the test polls the preview's centre colour. The
        // condition can't let InterruptedException out, so it is rethrown as an AssertionError.
        TestCatalogue.waitFor(() -> {
            try {
                return centrePixel(main.findViewById(R.id.edgePreview)) == Color.parseColor("#0277BD");
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void presetTapMarksIt() {
        // The id is read before the tap so that the stored preference can be compared with it.
        String id = main.imagePresetModelArrayList.get(2).getImage_id();
        tap(R.id.recyclerImagePresets, 2, R.id.imgImagePreset);
        assertEquals(id, prefs.getPrefString(Constants.LAST_SELECTED_IMAGE_PRESET));
        assertEquals(View.VISIBLE, row(R.id.recyclerImagePresets, 2).findViewById(R.id.imgImagePresetStatus).getVisibility());
        assertEquals(View.GONE, row(R.id.recyclerImagePresets, 0).findViewById(R.id.imgImagePresetStatus).getVisibility());
    }

    @Test
    public void interstitialShowsOnThePickPastTheAdFrequencyThenTheScreenResets() {
        // The interstitial was already loaded during setup.
        assertNotNull(AdManagerUtility._mInterstitialAd);
        tap(R.id.recyclerEdgeColorsOne, 0, R.id.relBorderColorRoot);
        tap(R.id.recyclerEdgeColorsOne, 1, R.id.relBorderColorRoot);
        // Two picks against a frequency of 2 leave the counter at 2, and no waiting dialog has
        // opened.
        assertEquals(2, (int) prefs.getPrefInteger(Constants.EDGE_FEATURE_COUNTER));
        assertNull(ShadowDialog.getLatestDialog());

        // Scrolling away from the top first lets the test see the reset that follows the ad.
        main.findViewById(R.id.scrollMain).scrollTo(0, 300);
        // The third pick goes past the frequency. The counter is reset to 0, a waiting dialog
        // shows, and the ad is still held while the dialog waits.
        tap(R.id.recyclerEdgeColorsOne, 2, R.id.relBorderColorRoot);
        assertEquals(0, (int) prefs.getPrefInteger(Constants.EDGE_FEATURE_COUNTER));
        Dialog waiting = ShadowDialog.getLatestDialog();
        assertTrue(waiting.isShowing());
        assertNotNull(AdManagerUtility._mInterstitialAd);

        // After 2.1 s the dialog is gone, the ad has been used and cleared, and the main scroll is
        // back at the top.
        idle(2100);
        assertFalse(waiting.isShowing());
        assertNull(AdManagerUtility._mInterstitialAd);
        assertEquals(0, main.findViewById(R.id.scrollMain).getScrollY());
    }

    @Test
    public void adWaitEndsWithoutTheAdWhenTheScreenIsDestroyed() {
        // The screen is destroyed while the wait is still running. After the wait, the ad is still
        // held, so it was never shown.
        assertNotNull(AdManagerUtility._mInterstitialAd);
        AdManagerUtility.displayAdmobFulScreenAd(main);
        controller.pause().stop().destroy();
        idle(2100);
        assertNotNull(AdManagerUtility._mInterstitialAd);
    }

    @Test
    public void rewardedAdPathAddsThreeGems() {
        // Starting from 2 gems, the rewarded path credits three after the wait, giving 5, and also
        // scrolls back to the top.
        prefs.setPrefInteger(Constants.DEFAULT_GEMS_VALUE, 2);
        main.findViewById(R.id.scrollMain).scrollTo(0, 300);
        AdManagerUtility.displayRewardVideoAd(main);
        idle(2100);
        assertEquals(5, (int) prefs.getPrefInteger(Constants.DEFAULT_GEMS_VALUE));
        assertEquals(0, main.findViewById(R.id.scrollMain).getScrollY());

        // With an ad held, its dismissal before the reward is earned adds nothing; the reward,
        // when the ad then plays out, adds three.
        prefs.setPrefString(Constants.ADS_ID_REWARD_ADS, "reward");
        AdManagerUtility.loadRewardVideoAdsIfNull();
        idle(100);
        AdManagerUtility.checkAboutRewardVideoAds(main);
        // The dismissal is delivered straight to the listener before the looper runs again, so the
        // gem count is still 5.
        AdManagerUtility.adListener.onAdDismissed();
        assertEquals(5, (int) prefs.getPrefInteger(Constants.DEFAULT_GEMS_VALUE));
        // Idling lets the queued reward callback run, which adds three: 5 → 8.
        idle(100);
        assertEquals(8, (int) prefs.getPrefInteger(Constants.DEFAULT_GEMS_VALUE));
    }

    private void assertAsksForTheWallpaper(Class<?> service) throws InterruptedException {
        // The activity is started only after the download finishes, so the test polls for it. The
        // request must be a change-live-wallpaper action naming this app's service.
        TestCatalogue.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, intent.getAction());
        assertEquals(new ComponentName(main, service), intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
    }

    private static void assertSameFile(String sample, File file) throws Exception {
        // The sample path is relative to the working directory, which is the project root under
        // the test run.
        assertArrayEquals(Files.readAllBytes(new File("stubs/catalogue/images/" + sample).toPath()), Files.readAllBytes(file.toPath()));
    }

    @Test
    public void rippleChipTapDownloadsItsFirstImageAndAsksForTheRippleWallpaper() throws Exception {
        // Picking the second ripple category both selects it and starts the wallpaper request.
        tap(R.id.recyclerRippleCategories, 1, R.id.relStaticWallpaperNameRoot);
        assertEquals(1, MainActivity.SELECTED_RIPPLE_WALLPAPER_CATEGORY);
        assertAsksForTheWallpaper(RippleWallpaperService.class);
        // The downloaded file matches the sample byte for byte. The default-image change flag is
        // set, and the auto-changer flag is cleared.
        assertSameFile("ripple21.png", new File(prefs.getPrefString(Constants.RIPPLE_IMAGE_URL_DEFAULT_NEW)));
        assertEquals(Constants.STATUS_TRUE, prefs.getPrefString(Constants.RIPPLE_IMAGE_URL_DEFAULT_CHANGE_STATUS));
        assertEquals(Constants.STATUS_FALSE, prefs.getPrefString(Constants.AWC_RIPPLE_FEATURE_STATUS));
    }

    @Test
    public void autoChangerPickDownloadsTheCategoryAndTurnsItOn() throws Exception {
        // The static download path is pointed at a fresh temp folder that already holds one file,
        // so the later count of three is over everything left in that folder.
        File folder = Files.createTempDirectory("awc").toFile();
        Files.write(new File(folder, "old").toPath(), new byte[1]);
        Constants.internal_awc_ripple_path = folder.getPath();
        // The first live category is the auto changer, whose row holds the radio button tapped
        // below.
        assertEquals("Auto Changer", ((android.widget.TextView) row(R.id.recyclerLiveCategories, 0).findViewById(R.id.txtStaticCategoryName)).getText().toString());

        tap(R.id.recyclerLiveWallpapers, 0, R.id.rb_select_awc_live_category);
        assertAsksForTheWallpaper(RippleWallpaperService.class);
        // Once the category is downloaded, the folder holds three files, one of them the ripple12
        // sample, and the auto changer is switched on with the first duration.
        assertEquals(3, folder.listFiles().length);
        assertSameFile("ripple12.png", new File(folder, "ripple12"));
        assertEquals(Constants.STATUS_TRUE, prefs.getPrefString(Constants.AWC_RIPPLE_FEATURE_STATUS));
        assertEquals(Constants.SELECTED_AWC_FEATURE_DURATION_ONE, (int) prefs.getPrefInteger(Constants.SELECTED_AWC_FEATURE_DURATION));
    }

    @Test
    public void liveCategoryTapSwapsItsWallpapers() throws Exception {
        // This reads the first image id of the second category's JSON data, which that category's
        // list should start with after the tap.
        String firstOfSecond = new JSONArray(main.liveWallpaperCollectionArraylist.get(1).getData()).getJSONObject(0).getString("image_id");
        tap(R.id.recyclerLiveCategories, 1, R.id.relStaticWallpaperNameRoot);
        assertEquals(1, MainActivity.SELECTED_LIVE_WALLPAPER_CATEGORY);
        assertEquals(3, main.liveWallpaperArrayList.size());
        assertEquals(firstOfSecond, main.liveWallpaperArrayList.get(0).getImage_id());
        // The list now uses the adapter for live wallpapers.
        assertTrue(((RecyclerView) main.findViewById(R.id.recyclerLiveWallpapers)).getAdapter() instanceof LiveWallpaperDataAdapter);
    }

    @Test
    public void liveWallpaperTapDownloadsItsVideoAndMarksItOnceTheServiceIsTheWallpaper() throws Exception {
        // The system's own step when the user sets the wallpaper.
        shadowOf(main.getApplication()).grantPermissions("android.permission.SET_WALLPAPER_COMPONENT");
        // setWallpaperComponent is not part of the public SDK surface, so it is called by
        // reflection. This makes the app's service the current wallpaper before the tap.
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(main);
        WallpaperManager.class.getMethod("setWallpaperComponent", ComponentName.class)
                .invoke(wallpaperManager, new ComponentName(main, MagicalBorderWallpaperService.class));
        tap(R.id.recyclerLiveCategories, 1, R.id.relStaticWallpaperNameRoot);
        // The id of the second wallpaper in the second live category.
        String id = main.liveWallpaperArrayList.get(1).getImage_id();

        tap(R.id.recyclerLiveWallpapers, 1, R.id.relImageLayout);
        assertAsksForTheWallpaper(MagicalBorderWallpaperService.class);
        assertEquals(id, prefs.getPrefString(Constants.SELECTED_VIDEO_FROM_MAGICAL_URL));
        // The stored video path holds the same bytes as the sample mp4 for that id.
        assertArrayEquals(Files.readAllBytes(new File("stubs/catalogue/videos/" + id + ".mp4").toPath()),
                Files.readAllBytes(new File(prefs.getPrefString(Constants.SELECTED_VIDEO_WALLPAPER_PATH)).toPath()));
        idle(100);
        // Only the tapped row shows the status text. The service is already the wallpaper, so the
        // mark appears at once.
        for (int i = 0; i < 3; i++) {
            assertEquals(i == 1 ? View.VISIBLE : View.GONE, row(R.id.recyclerLiveWallpapers, i).findViewById(R.id.txtMagicalVideoStatus).getVisibility());
        }
    }
}
