/*
 * A single test that doubles as a launcher and reports what it sees on standard output. runFor
 * advances the main looper's clock and real time together, so both posted messages and work on
 * other threads, such as HTTP requests to the catalogue server, make progress. Each polling loop
 * is bounded: 200 rounds of 50 ms for the splash and 100 for the ripple chip. printLists walks the
 * decor view tree and reports every RecyclerView it finds through describe.
 */
package com.dorridex.edgelightcolors;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorridex.edgelightcolors.rippleeffect.RippleWallpaperService;
import com.dorridex.edgelightcolors.ui.MainActivity;
import com.dorridex.edgelightcolors.ui.SplashActivity;
import com.dorridex.edgelightcolors.utility.Constants;
import com.dorridex.edgelightcolors.utility.Utility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import catalogue.CatalogueServer;

/**
 * Starts the app under Robolectric, its host here: the sample catalogue served on 127.0.0.1:8765
 * (where stubs/remote_config.json points), the splash, then the main screen. Prints what each
 * list shows and saves a screenshot to target/main-screen.png, then picks the first ripple chip
 * and runs the ripple wallpaper's engine as the system would. Run it with `mvn -B -Pstart test`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1500dp-xhdpi")
public class StartApp {

    /**
     * Each step runs 50 ms of looper time, then sleeps 50 ms of real time. A value that is not a
     * multiple of 50 rounds up, so runFor(30) still runs one full step.
     */
    private static void runFor(long millis) throws InterruptedException {
        for (long waited = 0; waited < millis; waited += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    @Test
    public void start() throws Exception {
        // The server is bound to a fixed port and stopped in the finally block, even when a later
        // step throws.
        CatalogueServer server = new CatalogueServer(new File("stubs/catalogue"), 8765);
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // Waits at most about 10 s (200 × 50 ms) for the splash to start an activity.
            for (int i = 0; i < 200 && shadowOf(splash).peekNextStartedActivity() == null; i++) {
                runFor(50);
            }
            Intent intent = shadowOf(splash).getNextStartedActivity();
            System.out.println("Splash opened " + intent.getComponent().getShortClassName());
            // MainActivity is built from the splash's intent, so it receives the lists the splash
            // loaded.
            MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
            runFor(3000);
            printLists(main.getWindow().getDecorView());

            View screen = main.getWindow().getDecorView();
            // The qualifiers give a 360×1500 dp screen at xhdpi, which is 720×3000 px, and the
            // bitmap takes the decor view's laid-out size.
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            File png = new File("target/main-screen.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality of 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: " + png.getAbsolutePath());

            // The first ripple chip, then the ripple wallpaper's engine as the system runs it.
            RecyclerView rippleChips = main.findViewById(R.id.recyclerRippleCategories);
            rippleChips.findViewHolderForAdapterPosition(0).itemView.performClick();
            for (int i = 0; i < 100 && shadowOf(main).peekNextStartedActivity() == null; i++) {
                runFor(50);
            }
            System.out.println("Ripple chip asked for " + shadowOf(main).getNextStartedActivity().getAction());
            // The engine is taken through create, surface creation, a 1080×1920 surface and
            // becoming visible, the order the system uses for a live wallpaper.
            WallpaperService.Engine engine = Robolectric.setupService(RippleWallpaperService.class).onCreateEngine();
            engine.onCreate(null);
            engine.onSurfaceCreated(null);
            engine.onSurfaceChanged(null, PixelFormat.RGBA_8888, 1080, 1920);
            engine.onVisibilityChanged(true);
            runFor(500);
            long now = SystemClock.uptimeMillis();
            // A down and an up 50 ms apart at (540, 960), the centre of the 1080×1920 surface.
            engine.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 540, 960, 0));
            engine.onTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 540, 960, 0));
            runFor(500);
            // The engine is hidden before it is destroyed, matching the system's teardown order.
            engine.onVisibilityChanged(false);
            engine.onDestroy();
            System.out.println("Ripple wallpaper: 1080x1920 surface, 1 s of frames, a touch at (540, 960); its image: "
                    + Utility.getPrefString(main, Constants.RIPPLE_IMAGE_URL_DEFAULT));
        } finally {
            server.stop();
        }
    }

    private static void printLists(View view) {
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            StringBuilder shown = new StringBuilder();
            // Only the rows currently attached are described, while the count comes from the
            // adapter, so there can be more items than described rows.
            for (int i = 0; i < list.getChildCount(); i++) {
                shown.append(i == 0 ? "" : ", ").append(describe(list.getChildAt(i)));
            }
            System.out.println(view.getResources().getResourceEntryName(view.getId()) + " (" + list.getAdapter().getItemCount() + " items): " + shown);
        } else if (view instanceof ViewGroup) {
            // Recurses through every group, so lists nested at any depth are reported.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printLists(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** The texts a row shows, or "image" for a row of images. */
    private static String describe(View row) {
        if (row instanceof TextView) {
            return ((TextView) row).getText().toString();
        }
        if (row instanceof ViewGroup) {
            // Only direct children are checked, and the first visible TextView wins. A row whose
            // text sits deeper, or that has none, is reported as "image".
            for (int i = 0; i < ((ViewGroup) row).getChildCount(); i++) {
                View child = ((ViewGroup) row).getChildAt(i);
                if (child instanceof TextView && child.getVisibility() == View.VISIBLE) {
                    return ((TextView) child).getText().toString();
                }
            }
        }
        return "image";
    }
}
