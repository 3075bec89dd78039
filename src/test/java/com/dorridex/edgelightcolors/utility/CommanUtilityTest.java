package com.dorridex.edgelightcolors.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CommanUtilityTest {

    private final CommanUtility utility = new CommanUtility(RuntimeEnvironment.getApplication());

    @Test
    public void adCounterHoldsOnlyPastTheRemoteFrequency() {
        assertFalse(utility.manageEdgeAdCounterStatus());
        utility.setPrefInteger(Constants.REMOTE_EDGE_FEATURE_COUNTER, 2);
        utility.setPrefInteger(Constants.EDGE_FEATURE_COUNTER, 2);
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
        utility.calculateGemsforReward(Constants.INT_ONE);
        assertEquals(3, (int) utility.getPrefInteger(Constants.DEFAULT_GEMS_VALUE));
        utility.calculateGemsforReward(Constants.INT_ZERO);
        utility.calculateGemsforReward(Constants.INT_ZERO);
        assertEquals(-3, (int) utility.getPrefInteger(Constants.DEFAULT_GEMS_VALUE));
    }

    @Test
    public void bitmapSurvivesBase64RoundTripWithOrWithoutADataPrefix() {
        Bitmap bitmap = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.MAGENTA);
        String base64 = utility.convertBitmapToBase64(bitmap);
        for (String text : new String[]{base64, "data:image/png;base64," + base64}) {
            Bitmap back = utility.convertBase64ToBitmap(text);
            assertEquals(3, back.getWidth());
            assertEquals(2, back.getHeight());
            assertEquals(Color.MAGENTA, back.getPixel(2, 1));
        }
    }

    @Test
    public void streamToStringEndsEveryLineWithANewline() {
        String text = CommanUtility.convertStreamToString(new ByteArrayInputStream("a\r\nb".getBytes(StandardCharsets.UTF_8)));
        assertEquals("a\nb\n", text);
    }
}
