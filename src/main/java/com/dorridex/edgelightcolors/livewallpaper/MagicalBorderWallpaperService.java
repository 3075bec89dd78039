/*
 * Plays a video file on the live wallpaper's surface, and holds at most one MediaPlayer for each
 * engine. The engine keeps the holder it receives when the surface is created. Each time the
 * wallpaper becomes visible, it builds a new player from the path saved in preferences. Hiding the
 * wallpaper, losing the surface or destroying the engine releases that player, so a player never
 * stays on a surface that has gone.
 */
package com.dorridex.edgelightcolors.livewallpaper;

import android.media.MediaPlayer;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import com.dorridex.edgelightcolors.utility.Constants;
import com.dorridex.edgelightcolors.utility.Utility;

/**
 * The magical border live wallpaper: loops the stored video on the wallpaper's surface while it
 * is visible, and lets the player go when it is hidden or destroyed.
 */
public class MagicalBorderWallpaperService extends WallpaperService {

    @Override
    public Engine onCreateEngine() {
        return new VideoEngine();
    }

    class VideoEngine extends Engine {
        private SurfaceHolder surfaceHolder;
        private MediaPlayer mediaPlayer;

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            // play reads this holder to give a new player its surface, and play does nothing while
            // it is null.
            surfaceHolder = holder;
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            super.onVisibilityChanged(visible);
            if (visible) {
                // Because play releases any old player first, each return to view starts the video
                // again from its beginning.
                play();
            } else {
                release();
            }
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            // The player is released before the surface goes, and the holder is cleared so a later
            // play returns early.
            release();
            surfaceHolder = null;
            super.onSurfaceDestroyed(holder);
        }

        @Override
        public void onDestroy() {
            release();
            super.onDestroy();
        }

        /** Plays the stored video from its start, over and over. */
        private void play() {
            // This runs first so that two visible events in a row never leave two players running.
            release();
            String path = Utility.getPrefString(MagicalBorderWallpaperService.this, Constants.SELECTED_VIDEO_WALLPAPER_PATH);
            // An empty path means no video has been stored yet, so nothing is built.
            if (path.isEmpty() || surfaceHolder == null) {
                return;
            }
            try {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setSurface(surfaceHolder.getSurface());
                mediaPlayer.setDataSource(path);
                mediaPlayer.setLooping(true);
                // Playback waits for the asynchronous prepare to finish, so this call does not
                // block the engine's thread.
                mediaPlayer.setOnPreparedListener(MediaPlayer::start);
                mediaPlayer.prepareAsync();
            } catch (Exception e) {
                e.printStackTrace();
                // If setup fails, the half-built player is dropped, and the field goes back to
                // null.
                release();
            }
        }

        private void release() {
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }
    }
}
