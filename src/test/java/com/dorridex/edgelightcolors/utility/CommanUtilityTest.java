/*
 * Tests CommanUtility against the Robolectric application: the edge ad counter's threshold, the
 * app-open counter, gem arithmetic, the Base64 bitmap round trip, stream-to-string line endings
 * and service start from API 26. Robolectric gives each test a fresh application and preference
 * store, so every counter starts unset.
 */
package com.dorridex.edgelightcolors.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CommanUtilityTest {

    private final CommanUtility utility = new CommanUtility(RuntimeEnvironment.getApplication());

    @Test
    public void adCounterHoldsOnlyPastTheRemoteFrequency() {
        // With no frequency stored, the status is false.
        assertFalse(utility.manageEdgeAdCounterStatus());
        utility.setPrefInteger(Constants.REMOTE_EDGE_FEATURE_COUNTER, 2);
        utility.setPrefInteger(Constants.EDGE_FEATURE_COUNTER, 2);
        // Worked case with a frequency of 2: a counter of 2 gives false and a counter of 3 gives
        // true. Only a counter strictly greater than the frequency holds the ad.
        assertFalse(utility.manageEdgeAdCounterStatus());
        utility.setPrefInteger(Constants.EDGE_FEATURE_COUNTER, 3);
        assertTrue(utility.manageEdgeAdCounterStatus());
    }

    @Test
    public void appOpenCounterCountsEveryOpen() {
        utility.calculateAppOpenCounter();
        utility.calculateAppOpenCounter();
        assertEquals(2, (int) utility.getPrefInteger(Constants.ACTION_APP_OPEN_COUNTER));
    }

    @Test
    public void gemsRiseByThreeForARewardAndFallByThreeOtherwise() {
        // A reward (INT_ONE) adds 3, giving 3. Each non-reward (INT_ZERO) subtracts 3, so two of
        // them give 3 − 6 = −3. The count is not held at zero.
        utility.calculateGemsforReward(Constants.INT_ONE);
        assertEquals(3, (int) utility.getPrefInteger(Constants.DEFAULT_GEMS_VALUE));
        utility.calculateGemsforReward(Constants.INT_ZERO);
        utility.calculateGemsforReward(Constants.INT_ZERO);
        assertEquals(-3, (int) utility.getPrefInteger(Constants.DEFAULT_GEMS_VALUE));
    }

    @Test
    public void bitmapSurvivesBase64RoundTripWithOrWithoutADataPrefix() {
        // A 3×2 magenta bitmap. The check reads its last pixel, (2, 1).
        Bitmap bitmap = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.MAGENTA);
        String base64 = utility.convertBitmapToBase64(bitmap);
        // The same Base64 text is decoded both bare and behind a data-URL prefix.
        for (String text : new String[]{base64, "data:image/png;base64," + base64}) {
            Bitmap back = utility.convertBase64ToBitmap(text);
            assertEquals(3, back.getWidth());
            assertEquals(2, back.getHeight());
            assertEquals(Color.MAGENTA, back.getPixel(2, 1));
        }
    }

    @Test
    public void streamToStringEndsEveryLineWithANewline() {
        // "a\r\nb" becomes "a\nb\n": the \r\n is replaced and every line, including the last, ends
        // with \n.
        String text = CommanUtility.convertStreamToString(new ByteArrayInputStream("a\r\nb".getBytes(StandardCharsets.UTF_8)));
        assertEquals("a\nb\n", text);
    }

    @Test
    public void servicesStartInTheForegroundFromApi26() {
        List<String> started = new ArrayList<>();
        // From API 26 a plain start from the background is refused.
        Context background = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public ComponentName startService(Intent service) {
                throw new IllegalStateException("Not allowed to start service: app is in background");
            }

            @Override
            public ComponentName startForegroundService(Intent service) {
                started.add(service.getAction());
                return null;
            }
        };
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is forced to 26 (O) for the call and restored in the finally block, so later
        // tests in the process see the real level.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.O);
        try {
            CommanUtility.startServices(new Intent("edge"), background);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        // Exactly one foreground start was made, carrying the intent's action.
        assertEquals(Collections.singletonList("edge"), started);
    }
}
