/*
 * Checks EdgeAnimation's colour stops through its public positions array and its outline by
 * drawing it into a real bitmap and reading alpha at fixed points, before and after a notch and a
 * hole are added.
 */
package com.dorridex.edgelightcolors.colorlight;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics mode makes Canvas rasterise into the bitmap, which drawnAt reads back pixel by
 * pixel.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EdgeAnimationTest {

    private final EdgeAnimation edge = new EdgeAnimation(RuntimeEnvironment.getApplication());

    @Test
    public void colourStopsAreEvenlySpacedForAnyNumberOfColours() {
        // A freshly built edge has seven stops: centres of six equal bands, 1/12, 0.25 and so on,
        // then a final 1.
        float step = 1f / 6;
        assertArrayEquals(new float[]{step / 2, step * 1.5f, step * 2.5f, step * 3.5f, step * 4.5f, step * 5.5f, 1f}, edge.positions, 1e-5f);

        // Four colours give 1/6, 1/2, 5/6 and 1: the first three centre thirds, and the last stop
        // stays pinned at 1.
        edge.changeColor(new int[]{Color.RED, Color.GREEN, Color.BLUE, Color.RED});
        assertArrayEquals(new float[]{1f / 6, 0.5f, 5f / 6, 1f}, edge.positions, 1e-5f);
    }

    /** Draws the stroked outline of a 400 x 800 screen and gives its alpha at each point. */
    private int[] drawnAt(int[][] points) {
        // Laying out at the bitmap's size before every draw lets one edge be drawn again after its
        // shape changes.
        edge.onLayout(400, 800);
        Bitmap bitmap = Bitmap.createBitmap(400, 800, Bitmap.Config.ARGB_8888);
        edge.onDraw(new Canvas(bitmap));
        int[] alpha = new int[points.length];
        for (int i = 0; i < points.length; i++) {
            // Only alpha is compared, so gradient colours do not matter; 0 means nothing was drawn
            // there.
            alpha[i] = Color.alpha(bitmap.getPixel(points[i][0], points[i][1]));
        }
        return alpha;
    }

    @Test
    public void notchAndHoleAreOutlinedInsideTheBorder() {
        edge.changeShape("20031", null);
        // The top edge's middle, below the 70 px stroke, where a notch dips; the hole's rim and
        // middle.
        int[][] points = {{200, 135}, {200, 20}, {260, 400}, {200, 400}};
        int[] plain = drawnAt(points);
        // Without cutouts the stroke covers y 20 on the top edge but not y 135, and the hole's rim
        // is empty.
        assertEquals(0, plain[0]);
        assertNotEquals(0, plain[1]);
        assertEquals(0, plain[2]);

        edge.changeNotch(true, 100, 75, 100, 100, 100);
        edge.changeHole("circle", 200, 400, 60, 60, 50);
        int[] cut = drawnAt(points);
        // With the cutouts the stroke dips to y 135 and leaves y 20, and the hole is a ring: rim
        // drawn, centre clear.
        assertNotEquals(0, cut[0]);
        assertEquals(0, cut[1]);
        assertNotEquals(0, cut[2]);
        assertEquals(0, cut[3]);
    }
}
