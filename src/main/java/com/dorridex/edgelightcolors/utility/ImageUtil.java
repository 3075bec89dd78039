/*
 * Static helpers for video thumbnails, screen size and inset view outlines. createVideoThumbnail
 * pulls one frame from a video file with MediaMetadataRetriever and returns null when reading
 * fails. getWidth stores the screen width and full physical height in two static fields, which
 * stay zero until it has run. getOutline returns a ViewOutlineProvider that draws an oval or
 * rounded rectangle inset from the view's edges.
 */
package com.dorridex.edgelightcolors.utility;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Outline;
import android.media.MediaMetadataRetriever;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.WindowManager;

import java.util.HashMap;

public class ImageUtil {
    public static int SCREEN_WIDTH;
    public static int SCREEN_HEIGHT;


    /**
     * getFrameAtTime with no time lets the retriever choose the frame, which is returned at its
     * own size and may itself be null.
     */
    public static Bitmap createVideoThumbnail(String filePath, int kind, int videoThumbnailSize) {
        Bitmap frame;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();

        try {
            // The path is passed with an empty header map; a bad path or an unreadable file
            // throws, and the catches below turn that into a null return.
            retriever.setDataSource(filePath, new HashMap<String, String>());
            frame = retriever.getFrameAtTime();
        } catch (IllegalArgumentException ex) {
            // Assume this is a corrupt video file
            return null;
        } catch (RuntimeException ex) {
            // Assume this is a corrupt video file.
            return null;
        } finally {
            // release runs on every path, including the early null returns, so the retriever is
            // always freed; failures during release are swallowed and never replace the result.
            try {
                retriever.release();
            } catch (RuntimeException ex) {
                // Ignore failures while cleaning up.
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        return frame;
    }

    public static void getWidth(Context context) {
        SCREEN_WIDTH = context.getResources().getDisplayMetrics().widthPixels;
        // Width comes from resource display metrics, which can exclude system bars, while height
        // comes from real metrics, so the pair may not describe the same area.
        SCREEN_HEIGHT = getRealHeight(context);
    }

    public static int getRealHeight(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics realDisplayMetrics = new DisplayMetrics();
        // getRealMetrics reports the full physical display, including areas taken by system
        // decorations.
        display.getRealMetrics(realDisplayMetrics);
        return realDisplayMetrics.heightPixels;

    }

    public static ViewOutlineProvider getOutline(boolean isCircular, int scaleInDp, int cornerRadius) {
        if (isCircular) {
            return new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    // margin is the shorter side divided by scaleInDp; a 200x300 view with
                    // scaleInDp 10 gives 20, so the oval spans 20 to 180 across and 20 to 280
                    // down. A scaleInDp of 0 throws ArithmeticException when the outline is
                    // requested.
                    int margin = Math.min(view.getWidth(), view.getHeight()) / scaleInDp;
                    outline.setOval(margin, margin, view.getWidth() - margin, view.getHeight() - margin);
                }
            };
        } else {
            return new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    int margin = Math.min(view.getWidth(), view.getHeight()) / scaleInDp;
                    // Same inset as the circular case, with the captured cornerRadius used in
                    // pixels for every corner.
                    outline.setRoundRect(margin, margin, view.getWidth() - margin,
                            view.getHeight() - margin, cornerRadius);
                }
            };
        }
    }


}
