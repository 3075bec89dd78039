package com.dorridex.edgelightcolors.rippleeffect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Robolectric's class loader, like the wallpaper tests, so libGDX's natives load once.
@RunWith(RobolectricTestRunner.class)
public class WaterRipplesTest {

    @Test
    public void touchRaisesTheSurfaceAndTheWaveSpreadsAndDiesDown() {
        // Gives a 200 x 200 screen, so touches are unprojected at 10 pixels per grid cell.
        AndroidGraphics graphics = new AndroidGraphics();
        graphics.setSize(200, 200);
        graphics.makeCurrent();
        // The camera RippleEffectListener makes: one world unit per grid cell, looking down -z.
        OrthographicCamera camera = new OrthographicCamera(20, 20);
        camera.position.set(10, 10, 0);
        camera.update();
        WaterRipples ripples = new WaterRipples(-20, 0, 0, (short) 20, (short) 20, new Texture(new Pixmap(4, 4, Pixmap.Format.RGBA8888)));

        // 10 pixels a cell, screen y downwards: (50, 30) is grid point (5, 17).
        ripples.touchScreen(camera, 50, 30);
        assertEquals(1f, ripples.heights[5][17], 0f);
        assertEquals(0f, ripples.heights[6][17], 0f);

        // Each render moves the wave one cell. After one frame the direct neighbours have risen
        // while (8, 17), three cells away, is still 0. Two frames later it has moved too.
        ripples.render(camera, false);
        assertTrue(ripples.heights[6][17] > 0 && ripples.heights[4][17] > 0 && ripples.heights[5][16] > 0);
        assertEquals(0f, ripples.heights[8][17], 0f);
        ripples.render(camera, false);
        ripples.render(camera, false);
        assertTrue(ripples.heights[8][17] != 0);

        // Damping brings every height under 0.01 within 400 more frames.
        for (int i = 0; i < 400; i++) {
            ripples.render(camera, false);
        }
        float highest = 0;
        for (float[] column : ripples.heights) {
            for (float h : column) {
                highest = Math.max(highest, Math.abs(h));
            }
        }
        assertTrue(highest < 0.01f);

        // A touch on the border does nothing: the edge holds the waves in.
        ripples.touchScreen(camera, 0, 0);
        // Screen (0, 0) maps to grid point (0, 20) on the border, which stays at 0.
        assertEquals(0f, ripples.heights[0][20], 0f);
    }
}
