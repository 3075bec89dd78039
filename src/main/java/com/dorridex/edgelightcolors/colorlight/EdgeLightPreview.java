package com.dorridex.edgelightcolors.colorlight;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

/**
 * A small view that shows an edge light: it lays the light out whenever its size changes and
 * draws it every frame.
 */
public class EdgeLightPreview extends View {

    private EdgeLightInterface edgeLight;

    public EdgeLightPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEdgeLight(EdgeLightInterface edgeLight) {
        this.edgeLight = edgeLight;
        // onSizeChanged will not fire again for a view that is already sized, so lay the light out
        // now.
        if (getWidth() > 0 && getHeight() > 0) {
            edgeLight.onLayout(getWidth(), getHeight());
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (edgeLight != null) {
            edgeLight.onLayout(w, h);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (edgeLight != null) {
            edgeLight.onDraw(canvas);
            // Asks for the next frame only while a light is set, so a preview with no light stops
            // redrawing.
            postInvalidateOnAnimation();
        }
    }
}
