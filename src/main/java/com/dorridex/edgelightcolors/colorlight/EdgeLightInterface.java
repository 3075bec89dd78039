package com.dorridex.edgelightcolors.colorlight;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * What a view that shows an edge light calls: onLayout when its size changes, onDraw every frame,
 * and the colour and background changes.
 */
public interface EdgeLightInterface {

    void onDraw(Canvas canvas);

    void onLayout(int width, int height);

    /**
     * MainActivity passes five colours, with the first repeated at the end.
     */
    void changeColor(int[] color);

    void setBitmap(Bitmap bitmap);
}
