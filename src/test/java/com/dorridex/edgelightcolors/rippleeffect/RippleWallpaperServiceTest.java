/*
 * Runs RippleWallpaperService's libGDX engine under Robolectric on copied sample images, calling
 * the engine callbacks in the order the system would and reading private listener state by
 * reflection: the WaterRipples grid, the background texture and the timer. The tests cover loading
 * and touching the stored image, a flagged image change that also reaches an open MainActivity,
 * the timer following visibility and destruction, the auto changer picking a file after its
 * duration, and a narrow surface that gets no ripples.
 */
package com.dorridex.edgelightcolors.rippleeffect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.PixelFormat;
import android.os.Looper;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.badlogic.gdx.graphics.Texture;
import com.dorridex.edgelightcolors.R;
import com.dorridex.edgelightcolors.TestCatalogue;
import com.dorridex.edgelightcolors.ui.MainActivity;
import com.dorridex.edgelightcolors.utility.Constants;
import com.dorridex.edgelightcolors.utility.Utility;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class RippleWallpaperServiceTest {

    private final android.content.Context context = RuntimeEnvironment.getApplication();
    private File[] images;

    @Before
    public void copySampleImages() throws Exception {
        // Each test gets three fresh copies of ripple11 to ripple13 in a temporary folder, and the
        // static ripple path is pointed there so the auto changer picks among these files.
        File folder = Files.createTempDirectory("ripple").toFile();
        images = new File[3];
        for (int i = 0; i < images.length; i++) {
            images[i] = new File(folder, "ripple" + i + ".png");
            Files.copy(new File("stubs/catalogue/images/ripple1" + (i + 1) + ".png").toPath(), images[i].toPath());
        }
        Constants.internal_awc_ripple_path = folder.getPath();
    }

    /** Starts the wallpaper's engine as the system does, on a surface of the given size. */
    private WallpaperService.Engine showWallpaper(int width, int height) {
        WallpaperService.Engine engine = Robolectric.setupService(RippleWallpaperService.class).onCreateEngine();
        engine.onCreate(null);
        engine.onSurfaceCreated(null);
        // Holders are null here; the tests vary just the width and height passed to
        // onSurfaceChanged.
        engine.onSurfaceChanged(null, PixelFormat.RGBA_8888, width, height);
        engine.onVisibilityChanged(true);
        return engine;
    }

    /**
     * The field is looked up on the given type, which may be a superclass of the owner's runtime
     * class.
     */
    private static Object field(Object owner, Class<?> type, String name) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    private static Object listenerField(WallpaperService.Engine engine, String name) throws ReflectiveOperationException {
        // The engine is an inner class, so this$0 is its service; the listener sits in
        // AndroidLiveWallpaperService's private field, and the named field is then read as
        // declared on RippleEffectListener.
        Object listener = field(field(engine, engine.getClass(), "this$0"), com.badlogic.gdx.backends.android.AndroidLiveWallpaperService.class, "listener");
        return field(listener, RippleEffectListener.class, name);
    }

    private static WaterRipples ripples(WallpaperService.Engine engine) throws ReflectiveOperationException {
        return (WaterRipples) listenerField(engine, "waterRipples");
    }

    /**
     * Advances the paused main looper's clock by the given time, running every frame and timer
     * that falls due within it.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void storedImageIsLoadedOnResizeAndRippledByATouch() throws Exception {
        Utility.setPrefString(context, Constants.RIPPLE_IMAGE_URL_DEFAULT, images[0].getPath());
        WallpaperService.Engine engine = showWallpaper(480, 800);
        WaterRipples ripples = ripples(engine);
        assertNotNull(ripples);

        // A 20 x 33 grid: the middle of the screen is grid point (10, 17).
        float before = ripples.heights[10][17];
        long now = SystemClock.uptimeMillis();
        engine.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 240, 400, 0));
        assertEquals(before + 1, ripples.heights[10][17], 1e-6f);
    }

    @Test
    public void flaggedChangeIsAppliedOnTheNextFrameAndMainActivityHearsOfIt() throws Exception {
        // The show switch, the selected category and the catalogue intent are all set before
        // MainActivity is built, so its ripple category list exists when read below.
        Utility.setPrefInteger(context, Constants.REMOTE_RIPPLE_SHOW_STATUS, 1);
        MainActivity.SELECTED_RIPPLE_WALLPAPER_CATEGORY = 0;
        MainActivity main = Robolectric.buildActivity(MainActivity.class, TestCatalogue.mainIntent()).setup().get();
        idle(100);
        RecyclerView chips = main.findViewById(R.id.recyclerRippleCategories);
        // Changed only after the chips are bound, so the later broadcast is what moves the
        // selection to position 2.
        MainActivity.SELECTED_RIPPLE_WALLPAPER_CATEGORY = 2;

        Utility.setPrefString(context, Constants.RIPPLE_IMAGE_URL_DEFAULT, images[0].getPath());
        WallpaperService.Engine engine = showWallpaper(480, 800);
        WaterRipples first = ripples(engine);
        Texture firstTexture = (Texture) listenerField(engine, "backgroundTexture_Aqua");
        // The new path and its change flag are written together; with the auto changer off, only
        // the flagged change can alter the stored path during the wait.
        Utility.setPrefString(context, Constants.RIPPLE_IMAGE_URL_DEFAULT_NEW, images[1].getPath());
        Utility.setPrefString(context, Constants.RIPPLE_IMAGE_URL_DEFAULT_CHANGE_STATUS, Constants.STATUS_TRUE);
        Utility.setPrefString(context, Constants.AWC_RIPPLE_FEATURE_STATUS, Constants.STATUS_FALSE);
        // The frames run in this idle apply the flag: the new path becomes the default, the flag
        // is cleared, a new WaterRipples is built and the old texture is disposed.
        idle(100);

        assertEquals(images[1].getPath(), Utility.getPrefString(context, Constants.RIPPLE_IMAGE_URL_DEFAULT));
        assertEquals(Constants.STATUS_FALSE, Utility.getPrefString(context, Constants.RIPPLE_IMAGE_URL_DEFAULT_CHANGE_STATUS));
        assertTrue(ripples(engine) != first);
        // libGDX sets a texture's handle to 0 on dispose, so the old background was freed, not
        // left alive.
        assertEquals(0, firstTexture.getTextureObjectHandle());
        // Re-bound on the broadcast, the chip of the new category is the selected one.
        TextView third = chips.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.txtStaticCategoryName);
        assertEquals(main.getResources().getColor(R.color.black), third.getCurrentTextColor());
    }

    @Test
    public void rippleTimerStopsWhileHiddenAndEndsWithTheEngine() throws Exception {
        Utility.setPrefString(context, Constants.RIPPLE_IMAGE_URL_DEFAULT, images[0].getPath());
        WallpaperService.Engine engine = showWallpaper(480, 800);
        // The timer is nulled whenever the wallpaper is hidden or destroyed, and recreated when it
        // is shown again.
        assertNotNull(listenerField(engine, "timer"));
        engine.onVisibilityChanged(false);
        assertNull(listenerField(engine, "timer"));
        engine.onVisibilityChanged(true);
        assertNotNull(listenerField(engine, "timer"));
        engine.onDestroy();
        assertNull(listenerField(engine, "timer"));
    }

    @Test
    public void autoChangerTakesTheNextFileOnceTheDurationHasPassed() {
        // A duration of 5 acts as seconds: at 4900 ms nothing has been stored yet, while at 5200
        // ms one of the three copies has been.
        Utility.setPrefString(context, Constants.AWC_RIPPLE_FEATURE_STATUS, Constants.STATUS_TRUE);
        Utility.setPrefInteger(context, Constants.SELECTED_AWC_FEATURE_DURATION, 5);
        showWallpaper(480, 800);

        idle(4900);
        // No image was ever stored, so before the duration passes the default path reads back as
        // the empty string.
        assertEquals("", Utility.getPrefString(context, Constants.RIPPLE_IMAGE_URL_DEFAULT));
        idle(300);
        String shown = Utility.getPrefString(context, Constants.RIPPLE_IMAGE_URL_DEFAULT);
        // Which copy gets picked is not fixed, so any of the three passes; the message gives the
        // path that was taken.
        assertTrue(shown, Arrays.stream(images).anyMatch(image -> image.getPath().equals(shown)));
    }

    @Test
    public void surfaceUnder200PixelsGetsNoRipples() throws Exception {
        Utility.setPrefString(context, Constants.RIPPLE_IMAGE_URL_DEFAULT, images[0].getPath());
        // At 150 px wide, below 200, the listener never builds its WaterRipples, so the field
        // stays null even after a touch and 100 ms of frames.
        WallpaperService.Engine engine = showWallpaper(150, 800);
        long now = SystemClock.uptimeMillis();
        engine.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 75, 400, 0));
        idle(100);
        assertNull(ripples(engine));
    }
}
