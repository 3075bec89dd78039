/*
 * Drives MagicalBorderWallpaperService's engine by hand through surface creation and visibility
 * under Robolectric's ShadowMediaPlayer, checking that the video path stored in preferences plays
 * on a loop while shown and that its player is released once hidden.
 */
package com.dorridex.edgelightcolors.livewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceView;

import com.dorridex.edgelightcolors.utility.Constants;
import com.dorridex.edgelightcolors.utility.Utility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MagicalBorderWallpaperServiceTest {

    @Test
    public void engineLoopsTheStoredVideoWhileVisible() {
        Context context = RuntimeEnvironment.getApplication();
        String video = "stubs/catalogue/videos/live11.mp4";
        Utility.setPrefString(context, Constants.SELECTED_VIDEO_WALLPAPER_PATH, video);
        // The shadow player needs media info for a data source before it can be prepared; this
        // gives the stored path a 1000 ms duration.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video), new ShadowMediaPlayer.MediaInfo(1000, 0));
        List<MediaPlayer> players = new ArrayList<>();
        // The create listener collects every MediaPlayer made, so the test can inspect the one the
        // engine builds.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));

        WallpaperService.Engine engine = Robolectric.setupService(MagicalBorderWallpaperService.class).onCreateEngine();
        engine.onSurfaceCreated(new SurfaceView(context).getHolder());
        engine.onVisibilityChanged(true);
        // Idling the main looper runs any posted preparation and start before the assertions.
        shadowOf(Looper.getMainLooper()).idle();

        MediaPlayer player = players.get(0);
        assertEquals(DataSource.toDataSource(video), shadowOf(player).getDataSource());
        assertTrue(player.isPlaying());
        assertTrue(player.isLooping());

        engine.onVisibilityChanged(false);
        // END is the shadow's state after release(), so hiding the wallpaper frees the player
        // rather than pausing it.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }
}
