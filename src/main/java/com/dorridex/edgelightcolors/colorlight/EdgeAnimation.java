/*
 * Draws an animated multicolor border along the inside of a rectangle of the laid-out size. The
 * border can have rounded corners, a notch, V or U cut-out on one edge, and an extra circular or
 * rounded hole outline. drawPathLine and drawLed build all of this geometry into one Path, and
 * they rerun whenever the size or a shape setting changes. drawShapeInLine can then stamp a small
 * bitmap along that path into a mask bitmap. onDraw strokes the path with a gradient: a
 * SweepGradient it rotates, or a LinearGradient it scrolls, chosen by the border style read from
 * preferences. For the line shape the gradient is drawn as is; for other shapes it is seen only
 * through the mask.
 */
package com.dorridex.edgelightcolors.colorlight;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;

import com.dorridex.edgelightcolors.utility.CommanUtility;
import com.dorridex.edgelightcolors.utility.Constants;

import java.util.List;

/**
 * Call order matters here. onLayout supplies the size that every path, mask and gradient depends
 * on. The mask exists only once changeShape has stored a non-null bitmap to scale (changeSize
 * rescales it later). Each change method stores its values and then rebuilds the path and mask.
 * changeRotate only stores its flag, so rotation shows at the next rebuild. Every method catches
 * and prints any exception, so a failure leaves fields updated only up to the failing step.
 */
public class EdgeAnimation implements EdgeLightInterface {
    private Path path;

    /**
     * One stroke paint shared by both drawing modes; its shader is swapped inside onDraw, and
     * changeShape reads its stroke width to size the stamp bitmap.
     */
    private Paint paint;
    private Bitmap mBitmap;
    private float strokeWidth = 70;
    /**
     * A stroke is centered on its path, so insetting every edge by half the stroke width keeps the
     * whole band on the canvas; with 70 the inset is 35.
     */
    private float padding = strokeWidth / 2;
    /**
     * Corner radii for addRoundRect as x,y pairs for the four corners; they stay 0 (square
     * corners) until changeHole fills them.
     */
    float[] radii = new float[]{0, 0, 0, 0, 0, 0, 0, 0};
    private int radiusTop = 0, radiusBottom = 0;
    int[] colors;
    float[] positions;
    SweepGradient shader;
    LinearGradient linearGradient;
    private CommanUtility commanUtility;
    private Context context;
    Matrix matrix;
    /**
     * Grows by speed * 10 on each frame and is never reset; the REPEAT tile mode of the linear
     * gradients makes the translation wrap visually.
     */
    float scrollOffset = 0;
    /**
     * bitmap is the unscaled stamp image from changeShape; bitmapShape is the mask built by
     * drawShapeInLine.
     */
    Bitmap bitmap, bitmapShape;
    /**
     * The stamp resized to stroke width by stroke width, so one stamp covers the band's thickness.
     */
    private Bitmap scaledBitmap;
    /**
     * width and height are stored by onLayout; centerX and centerY are half the scaled stamp's
     * size, used to center each stamp on a path point.
     */
    private int width = 0, height = 0, centerX, centerY;
    /**
     * speed is degrees per frame for the sweep styles and one tenth of the pixels per frame for
     * the linear styles; distance is the gap between color stops.
     */
    private float speed = 2f, distance;
    private PathMeasure pathMeasure;
    private List<Point> mPoints;
    /**
     * Scratch arrays that PathMeasure.getPosTan fills with a point and its tangent, reused for
     * every stamp.
     */
    private float[] slope, position;
    Paint shapePaint;
    private float angle = 0;
     String shape;
    /**
     * sharp picks the hole outline ("circle", "round" or anything else for none); infility picks
     * the cut-out ("infilityV", "infilityU" or anything else for none).
     */
    private String sharp, infility;
    private int widthInfility,heigthInfility,radiusInfility,radiusBInfility;
    /**
     * Hole center, half-extents and corner radius in upright coordinates; the rotated branches
     * remap them.
     */
    private int holeX, holeY, holeRadius, holeRadiusY, holeCorner;
    /**
     * notch takes priority over any infility cut-out in drawLed; checkRotate moves the cut-out and
     * hole from the top edge to the right edge.
     */
    private boolean notch = false, checkRotate;
    /**
     * Notch geometry in pixels measured from the horizontal center (or the vertical center when
     * rotated); notchCenter is overwritten by changeNotch.
     */
    private int notchTop = 200, notchRadiusTop = 200, notchRadiusBottom = 200, notchHeight = 100, notchBottom = 150, notchCenter = 200;


    /**
     * Sets defaults only; the Path is built empty here and gets real geometry at the first
     * onLayout or change call.
     */
    public EdgeAnimation(Context context) {
        commanUtility = new CommanUtility(context);
        sharp = "No";
        infility = "No";
        widthInfility = 75;
        heigthInfility = 50;
        radiusInfility = 50;
        radiusBInfility = 50;
        holeX = 200;
        holeY = 200;
        holeRadius = 60;
        holeRadiusY = 60;
        holeCorner = 50;
        shape = "line";
        slope = new float[2];
        position = new float[2];
        checkRotate = false;
        paint = new Paint();
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.MITER);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setAntiAlias(true);
        path = new Path();
        matrix = new Matrix();
        this.context = context;
        // The palette starts and ends with the same color, so the sweep wraps at 360 degrees and
        // the repeating linear tiles join without a hard seam.
        colors = new int[]{Color.RED, Color.YELLOW, Color.GREEN, Color.parseColor("#FF03A9F4"), Color.BLUE, Color.MAGENTA, Color.RED};
        // With the seven default colors this is 1/6, about 0.1667.
        distance = 1f / (colors.length - 1);
        initPositions();
    }

    /**
     * Spaces the color stops evenly, but the first stop sits half a gap in and the last is pinned
     * to 1. With seven colors the stops are about 0.083, 0.25, 0.417, 0.583, 0.75, 0.917, 1.0. The
     * gap between the last two stops is therefore half a gap. Must run after distance is
     * recomputed for the current colors, since it reads both.
     */
    public void initPositions() {
        try {
            positions = new float[colors.length];
            for (int i = 0; i < colors.length; i++) {
                if (i == 0) {
                    positions[0] = distance / 2;
                } else if (i == colors.length - 1) {
                    positions[colors.length - 1] = 1;
                }
                else {
                    positions[i] = positions[i - 1] + distance;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds whichever gradient the current border style uses. The same style chain is repeated
     * in onLayout, changeColor and changeSpeed. Only the gradient for the selected style is
     * replaced; the other one keeps its old value.
     */
    public void renderBorderDirection() {
        if (commanUtility.getPrefString(Constants.SELECTED_BORDER_STYLE_TEXT).isEmpty() || commanUtility.getPrefString(Constants.SELECTED_BORDER_STYLE_TEXT).equalsIgnoreCase(Constants.SELECTED_BORDER_STYLE_DEFAULT) || commanUtility.getPrefString(Constants.SELECTED_BORDER_STYLE_TEXT).equalsIgnoreCase(Constants.SELECTED_BORDER_STYLE_REVERSE)) {
            shader = new SweepGradient((width / 2), (height / 2), colors, positions);
        } else if (commanUtility.getPrefString(Constants.SELECTED_BORDER_STYLE_TEXT).equalsIgnoreCase(Constants.SELECTED_BORDER_STYLE_BOTTOMTOP) || commanUtility.getPrefString(Constants.SELECTED_BORDER_STYLE_TEXT).equalsIgnoreCase(Constants.SELECTED_BORDER_STYLE_TOPBOTTOM)) {
            // The vertical gradient spans twice the height, so about half the palette is on screen
            // at once.
            linearGradient = new LinearGradient(0f, 0f, 0, height * 2f, colors, positions, Shader.TileMode.REPEAT);
        } else if (commanUtility.getPrefString(Constants.SELECTED_BORDER_STYLE_TEXT).equalsIgnoreCase(Constants.SELECTED_BORDER_STYLE_TOPRIGHT)) {
            // Diagonal from the top-right of a double-size box down to its bottom-left; BOTTOMLEFT
            // below runs the opposite diagonal.
            linearGradient = new LinearGradient(width * 2f, 0f, 0f, height * 2f, colors, positions, Shader.TileMode.REPEAT);
        } else if (commanUtility.getPrefString(Constants.SELECTED_BORDER_STYLE_TEXT).equalsIgnoreCase(Constants.SELECTED_BORDER_STYLE_BOTTOMLEFT)) {
            linearGradient = new LinearGradient(0f, height * 2f, width * 2f, 0F, colors, positions, Shader.TileMode.REPEAT);
        }
    }

    /**
     * Called once per frame. It advances the animation, then draws the background bitmap and the
     * border over it. The style preference is read again on every frame. If the style switches to
     * one whose gradient has not been built yet, setLocalMatrix throws, and the catch drops that
     * frame. The frames keep being dropped until a shader rebuild runs.
     */
    @Override
    public void onDraw(Canvas canvas) {
        try {
            // Advances even for the sweep styles, so a later switch to a linear style starts from
            // the accumulated offset; at speed 2 that is 20 px per frame.
            scrollOffset += speed * 10;
            if (commanUtility.getPrefString(Constants.SELECTED_BORDER_STYLE_TEXT).isEmpty() || commanUtility.getPrefString(Constants.SELECTED_BORDER_STYLE_TEXT).equalsIgnoreCase(Constants.SELECTED_BORDER_STYLE_DEFAULT)) {
                // At speed 2 the sweep turns 2 degrees per frame, a full turn every 180 frames;
                // REVERSE below turns it the other way.
                angle += speed;
                matrix.setRotate(angle, width / 2, height / 2f);
            } else if (commanUtility.getPrefString(Constants.SELECTED_BORDER_STYLE_TEXT).equalsIgnoreCase(Constants.SELECTED_BORDER_STYLE_REVERSE)) {
                angle -= speed;
                matrix.setRotate(angle, width / 2, height / 2f);
            } else if (commanUtility.getPrefString(Constants.SELECTED_BORDER_STYLE_TEXT).equalsIgnoreCase(Constants.SELECTED_BORDER_STYLE_BOTTOMTOP) || commanUtility.getPrefString(Constants.SELECTED_BORDER_STYLE_TEXT).equalsIgnoreCase(Constants.SELECTED_BORDER_STYLE_BOTTOMLEFT)) {
                // setTranslate replaces the whole matrix, so only the offset, not a running
                // product, decides where the gradient sits.
                matrix.setTranslate(0, -scrollOffset);
            } else if (commanUtility.getPrefString(Constants.SELECTED_BORDER_STYLE_TEXT).equalsIgnoreCase(Constants.SELECTED_BORDER_STYLE_TOPBOTTOM) || commanUtility.getPrefString(Constants.SELECTED_BORDER_STYLE_TEXT).equalsIgnoreCase(Constants.SELECTED_BORDER_STYLE_TOPRIGHT)) {
                matrix.setTranslate(0, scrollOffset);
            }

            // The local matrix is re-applied each frame, which is why a shader rebuilt by
            // changeColor picks up the current angle or offset at the next draw.
            if (commanUtility.getPrefString(Constants.SELECTED_BORDER_STYLE_TEXT).isEmpty() || commanUtility.getPrefString(Constants.SELECTED_BORDER_STYLE_TEXT).equalsIgnoreCase(Constants.SELECTED_BORDER_STYLE_DEFAULT) || commanUtility.getPrefString(Constants.SELECTED_BORDER_STYLE_TEXT).equalsIgnoreCase(Constants.SELECTED_BORDER_STYLE_REVERSE)) {
                shader.setLocalMatrix(matrix);
            } else {
                linearGradient.setLocalMatrix(matrix);
            }

            // Drawn first, at the origin and unscaled, so the border is painted on top of it.
            if (mBitmap != null) {
                canvas.save();
                canvas.drawBitmap(mBitmap, 0, 0, null);
                canvas.restore();
            }

            // The line shape strokes the outline with the plain gradient. Every other shape shows
            // the gradient only through the stamped mask.
            if (shape.equals(Constants.BORDER_SHAPE_LINE)) {
                if (commanUtility.getPrefString(Constants.SELECTED_BORDER_STYLE_TEXT).isEmpty() || commanUtility.getPrefString(Constants.SELECTED_BORDER_STYLE_TEXT).equalsIgnoreCase(Constants.SELECTED_BORDER_STYLE_DEFAULT) || commanUtility.getPrefString(Constants.SELECTED_BORDER_STYLE_TEXT).equalsIgnoreCase(Constants.SELECTED_BORDER_STYLE_REVERSE)) {
                    paint.setShader(shader);
                } else {
                    paint.setShader(linearGradient);
                }
                paint.setStrokeWidth(strokeWidth);
                canvas.drawPath(path, paint);
            } else {
                // Without a mask, a non-line shape draws nothing but the background.
                if (bitmapShape != null && shaderB != null) {
                    if (commanUtility.getPrefString(Constants.SELECTED_BORDER_STYLE_TEXT).isEmpty() || commanUtility.getPrefString(Constants.SELECTED_BORDER_STYLE_TEXT).equalsIgnoreCase(Constants.SELECTED_BORDER_STYLE_DEFAULT) || commanUtility.getPrefString(Constants.SELECTED_BORDER_STYLE_TEXT).equalsIgnoreCase(Constants.SELECTED_BORDER_STYLE_REVERSE)) {
                        // In DST_IN the gradient is the destination and the mask the source, so
                        // gradient pixels survive only where the stamped mask has alpha. A new
                        // ComposeShader is made per frame so it always wraps the current gradient.
                        ComposeShader composeShader = new ComposeShader(shader, shaderB, PorterDuff.Mode.DST_IN);
                        paint.setShader(composeShader);
                    } else {
                        ComposeShader composeShader = new ComposeShader(linearGradient, shaderB, PorterDuff.Mode.DST_IN);
                        paint.setShader(composeShader);
                    }
                    // The stroke width here is whatever changeSize or the constructor last set;
                    // the band must be wide enough to cover the stamps, whose size also comes from
                    // that width.
                    canvas.drawPath(path, paint);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the size, then rebuilds in a fixed order: the path first, because drawShapeInLine
     * measures it for the mask, then the gradient, whose center or span depends on the new size.
     */
    @Override
    public void onLayout(int width, int height) {
        try {
            this.width = width;
            this.height = height;
            drawPathLine(this.width, this.height, notch, sharp, infility);
            drawShapeInLine();

            // Only the gradient for the current style is rebuilt here; the other one keeps its old
            // value.
            if (commanUtility.getPrefString(Constants.SELECTED_BORDER_STYLE_TEXT).isEmpty() || commanUtility.getPrefString(Constants.SELECTED_BORDER_STYLE_TEXT).equalsIgnoreCase(Constants.SELECTED_BORDER_STYLE_DEFAULT) || commanUtility.getPrefString(Constants.SELECTED_BORDER_STYLE_TEXT).equalsIgnoreCase(Constants.SELECTED_BORDER_STYLE_REVERSE)) {
                shader = new SweepGradient((this.width / 2), (this.height / 2), colors, positions);
            } else if (commanUtility.getPrefString(Constants.SELECTED_BORDER_STYLE_TEXT).equalsIgnoreCase(Constants.SELECTED_BORDER_STYLE_BOTTOMTOP) || commanUtility.getPrefString(Constants.SELECTED_BORDER_STYLE_TEXT).equalsIgnoreCase(Constants.SELECTED_BORDER_STYLE_TOPBOTTOM)) {
                linearGradient = new LinearGradient(0f, 0f, 0, height * 2f, colors, positions, Shader.TileMode.REPEAT);
            } else if (commanUtility.getPrefString(Constants.SELECTED_BORDER_STYLE_TEXT).equalsIgnoreCase(Constants.SELECTED_BORDER_STYLE_TOPRIGHT)) {
                linearGradient = new LinearGradient(width * 2f, 0f, 0f, height * 2f, colors, positions, Shader.TileMode.REPEAT);
            } else if (commanUtility.getPrefString(Constants.SELECTED_BORDER_STYLE_TEXT).equalsIgnoreCase(Constants.SELECTED_BORDER_STYLE_BOTTOMLEFT)) {
                linearGradient = new LinearGradient(0f, height * 2f, width * 2f, 0F, colors, positions, Shader.TileMode.REPEAT);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * BitmapShader over the mask; CLAMP matches the mask's view size, so no tiling occurs.
     */
    Shader shaderB;

    /**
     * Builds the mask by stamping the scaled bitmap at evenly spaced points along the border and,
     * when a hole is set, along the hole outline. It needs a positive size, a scaled stamp and a
     * measured path, and it returns early without any of them. A new mask bitmap is allocated on
     * every rebuild.
     */
    private void drawShapeInLine() {
        try {
            if (width <= 0 || height <= 0) return;
            if (scaledBitmap == null) return;
            if (pathMeasure != null) {
                bitmapShape = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvasShape = new Canvas(bitmapShape);
                int x2 = 1;
                // PathMeasure.getLength covers only the first contour, the outer border. Stamps
                // sit at distances 1, 1 + 2w, 1 + 4w and so on, where w is the stamp width. For a
                // border 4000 long and a 70 px stamp, 4000 / 70 / 2 gives 28 stamps, 140 apart,
                // leaving one stamp width of gap between them.
                for (int i = 0, length = (int) ((pathMeasure.getLength() / scaledBitmap.getWidth()) / 2); i < length; i++) {
                    // The tangent written into slope is not used, so stamps keep their upright
                    // orientation along every edge.
                    pathMeasure.getPosTan(x2, position, slope);
                    canvasShape.save();
                    // Subtracting half the stamp size puts the stamp's center, not its top-left
                    // corner, on the path point.
                    canvasShape.translate(position[0] - centerX, position[1] - centerY);
                    if (scaledBitmap != null) {
                        canvasShape.drawBitmap(scaledBitmap, 0, 0, null);
                    }
                    canvasShape.restore();
                    x2 = x2 + scaledBitmap.getWidth() * 2;
                }

                // A null sharp still gets its shader here; the block after this if/else then
                // replaces it with an identical one.
                if (sharp == null) {
                    shapePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    shaderB = new BitmapShader(bitmapShape, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                } else if (sharp.equals("circle") || sharp.equals("round")) {
                    Path path1 = new Path();
                    path1.reset();
                    if (!checkRotate) {
                        if (sharp.equals("circle")) {
                            path1.addCircle(holeX, holeY, holeRadius, Path.Direction.CW);
                        } else if (sharp.equals("round")) {
                            path1.addRoundRect(new RectF(holeX - holeRadius, holeY - holeRadiusY, holeX + holeRadius, holeY + holeRadiusY), radii, Path.Direction.CW);
                        }
                    } else {
                        if (sharp.equals("circle")) {
                            // Rotation maps an upright point (holeX, holeY) to (width - holeY,
                            // holeX). With width 2400 and both at 200, the hole center lands at
                            // (2200, 200).
                            path1.addCircle((width - holeY), holeX, holeRadius, Path.Direction.CW);
                        } else if (sharp.equals("round")) {
                            // The half-extents swap too: holeRadiusY becomes the horizontal
                            // half-width and holeRadius the vertical one.
                            path1.addRoundRect(new RectF((width - holeY) - holeRadiusY, holeX - holeRadius, (width - holeY) + holeRadiusY, holeX + holeRadius), radii, Path.Direction.CW);
                        }
                    }
                    path1.close();

                    PathMeasure pm = new PathMeasure(path1, false);
                    int x1 = 1;
                    // Same spacing rule as the border loop, using the hole outline's length.
                    for (int i = 0, length2 = (int) ((pm.getLength() / scaledBitmap.getWidth()) / 2); i < length2; i++) {
                        pm.getPosTan(x1, position, slope);
                        canvasShape.save();
                        canvasShape.translate(position[0] - centerX, position[1] - centerY);
                        canvasShape.drawBitmap(scaledBitmap, 0, 0, null);
                        canvasShape.restore();
                        x1 = x1 + scaledBitmap.getWidth() * 2;
                    }
                }
            }
            // Runs for every hole kind, so the mask's shader always wraps the newly allocated
            // bitmap.
            if (bitmapShape != null) {
                shapePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                shaderB = new BitmapShader(bitmapShape, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the shared Path from scratch and re-measures it. drawShapeInLine and onDraw both
     * depend on the result.
     */
    private void drawPathLine(int width, int height, boolean notch, String sharp, String infility) {
        try {
            this.path.reset();
            // The outline starts just after the top-left corner; drawLed goes clockwise and ends
            // back at this point.
            this.path.moveTo(padding + radiusTop, padding);

            drawLed(width, height, notch, infility);

            // addCircle and addRoundRect each open a separate closed contour, so the hole outline
            // is drawn but not joined to the border.
            if (!checkRotate) {
                if (sharp.equals("circle")) {
                    this.path.addCircle(holeX, holeY, holeRadius, Path.Direction.CW);
                } else if (sharp.equals("round")) {
                    this.path.addRoundRect(new RectF(holeX - holeRadius, holeY - holeRadiusY, holeX + holeRadius, holeY + holeRadiusY), radii, Path.Direction.CW);
                }
            } else {
                if (sharp.equals("circle")) {
                    this.path.addCircle((width - holeY), holeX, holeRadius, Path.Direction.CW);
                } else if (sharp.equals("round")) {
                    this.path.addRoundRect(new RectF((width - holeY) - holeRadiusY, holeX - holeRadius, (width - holeY) + holeRadiusY, holeX + holeRadius), radii, Path.Direction.CW);
                }
            }
            this.path.close();

            // forceClosed is false, so each contour is measured as drawn; the drawn border already
            // ends where it began.
            pathMeasure = new PathMeasure(this.path, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends the outer outline clockwise: top edge, top-right corner, right edge, bottom-right
     * corner, bottom edge, bottom-left corner, left edge, and top-left corner. The cut-out is
     * placed in the middle of the top edge when upright, or of the right edge when rotated. All
     * cut-outs dip inward, away from the screen edge.
     */
    private void drawLed(int width, int height, boolean notch, String infility) {
        try {
            // Upright: the cut-out sits on the top edge; rotated: on the right edge
            if (!checkRotate) {
                if (notch) {
                    // With the defaults, width 1080 and padding 35, the notch leaves the top line
                    // at x 140. It curves to (340, 85), then runs flat at y 135 from 340 to 740,
                    // and climbs back to the top line at x 940.
                    this.path.lineTo((width / 2) - notchTop - notchRadiusTop, padding);
                    this.path.cubicTo((width / 2) - notchTop - notchRadiusTop, padding, (width / 2) - notchTop, padding, (width / 2) - notchCenter, padding + notchHeight / 2);
                    this.path.cubicTo((width / 2) - notchCenter, padding + notchHeight / 2, (width / 2) - notchBottom, padding + notchHeight, (width / 2) - notchRadiusBottom, padding + notchHeight);
                    // The flat floor of the notch spans notchRadiusBottom on each side of center,
                    // at depth notchHeight below the top line.
                    this.path.lineTo((width / 2) + notchRadiusBottom, padding + notchHeight);
                    this.path.cubicTo((width / 2) + notchRadiusBottom, padding + notchHeight, (width / 2) + notchBottom, padding + notchHeight, (width / 2) + notchCenter, padding + notchHeight / 2);
                    this.path.cubicTo((width / 2) + notchCenter, padding + notchHeight / 2, (width / 2) + notchTop, padding, (width / 2) + notchTop + notchRadiusTop, padding);
                    // The top line resumes up to where the top-right corner curve begins.
                    this.path.lineTo(width - radiusTop - padding, padding);
                } else if (infility.equals("infilityV")) {
                    // With the defaults, width 1080 and padding 35, the V leaves the top line at x
                    // 415. Its sides pass (503, 110) and (577, 110); the integer division 75 / 2
                    // gives 37. It rejoins the top line at x 665.
                    this.path.lineTo((width / 2) - widthInfility - radiusInfility, padding);
                    this.path.cubicTo((width / 2) - widthInfility - radiusInfility, padding, (width / 2) - widthInfility, padding, (width / 2) - (widthInfility / 2), radiusInfility + padding + heigthInfility / 2);
                    // The middle control point sits radiusBInfility below the sides' midpoints, so
                    // a larger radiusBInfility deepens and sharpens the tip without moving its
                    // ends.
                    this.path.cubicTo((width / 2) - (widthInfility / 2), radiusInfility + padding + heigthInfility / 2, (width / 2), radiusBInfility + radiusInfility + padding + heigthInfility, (width / 2) + (widthInfility / 2), radiusInfility + padding + heigthInfility / 2);
                    this.path.cubicTo((width / 2) + (widthInfility / 2), radiusInfility + padding + heigthInfility / 2, (width / 2) + widthInfility, padding, (width / 2) + widthInfility + radiusInfility, padding);
                    this.path.lineTo(width - radiusTop - padding, padding);
                } else if (infility.equals("infilityU")) {
                    // U cut-out: rounded shoulders of radius radiusInfility, straight walls at
                    // center plus or minus widthInfility, then a rounded bottom.
                    this.path.lineTo((width / 2) - widthInfility - radiusInfility, padding);
                    this.path.cubicTo((width / 2) - widthInfility - radiusInfility, padding, (width / 2) - widthInfility, padding, (width / 2) - widthInfility, padding + radiusInfility);
                    this.path.lineTo((width / 2) - widthInfility, padding + radiusInfility + heigthInfility);
                    // The bottom bulges a fixed 100 past the walls. With the defaults the walls
                    // end at y 135 and the bottom reaches (540, 235).
                    this.path.cubicTo((width / 2) - widthInfility, radiusInfility + padding + heigthInfility, (width / 2) - widthInfility, heigthInfility + padding + radiusInfility + 100, (width / 2), heigthInfility + padding + radiusInfility + 100);
                    this.path.cubicTo((width / 2), heigthInfility + padding + radiusInfility + 100, (width / 2) + widthInfility, heigthInfility + padding + radiusInfility + 100, (width / 2) + widthInfility, padding + radiusInfility + heigthInfility);
                    this.path.lineTo((width / 2) + widthInfility, padding + radiusInfility);
                    this.path.cubicTo((width / 2) + widthInfility, padding + radiusInfility, (width / 2) + widthInfility, padding, (width / 2) + widthInfility + radiusInfility, padding);
                    this.path.lineTo(width - radiusTop - padding, padding);
                } else {
                    // No cut-out: the top edge runs straight to the top-right corner.
                    this.path.lineTo(width - radiusTop - padding, padding);
                }

                // Each corner is a cubic whose first control point equals the current point and
                // whose second is the square corner. This rounds the corner over radiusTop or
                // radiusBottom pixels, and a radius of 0 gives a sharp corner.
                this.path.cubicTo(width - radiusTop - padding, padding, width - padding, padding, width - padding, padding + radiusTop);
                this.path.lineTo(width - padding, height - padding - radiusBottom);
                this.path.cubicTo(width - padding, height - padding - radiusBottom, width - padding, height - padding, width - padding - radiusBottom, height - padding);
                this.path.lineTo(padding + radiusBottom, height - padding);
                this.path.cubicTo(padding + radiusBottom, height - padding, padding, height - padding, padding, height - padding - radiusBottom);
                this.path.lineTo(padding, padding + radiusTop);
                this.path.cubicTo(padding, padding + radiusTop, padding, padding, padding + radiusTop, padding);
            } else {
                // Rotated: the top edge is plain, and the cut-out moves to the right edge around
                // height / 2, dipping leftward.
                this.path.lineTo(width - radiusTop - padding, padding);
                this.path.cubicTo(width - radiusTop - padding, padding, width - padding, padding, width - padding, padding + radiusTop);

                // Same notch as the upright case with axes swapped: depth is measured leftward
                // from the right edge, and spans are measured along y.
                if (notch) {
                    this.path.lineTo(width - padding, (height / 2) - notchTop - notchRadiusTop);
                    this.path.cubicTo(width - padding, (height / 2) - notchTop - notchRadiusTop, width - padding, (height / 2) - notchTop, width - padding - notchHeight / 2, (height / 2) - notchCenter);
                    this.path.cubicTo(width - padding - notchHeight / 2, (height / 2) - notchCenter, width - padding - notchHeight, (height / 2) - notchBottom, width - padding - notchHeight, (height / 2) - notchRadiusBottom);
                    this.path.lineTo(width - padding - notchHeight, (height / 2) + notchRadiusBottom);
                    this.path.cubicTo(width - padding - notchHeight, (height / 2) + notchRadiusBottom, width - padding - notchHeight, (height / 2) + notchBottom, width - padding - notchHeight / 2, (height / 2) + notchCenter);
                    this.path.cubicTo(width - padding - notchHeight / 2, (height / 2) + notchCenter, width - padding, (height / 2) + notchTop, width - padding, (height / 2) + notchTop + notchRadiusTop);
                    this.path.lineTo(width - padding, height - padding - radiusBottom);
                } else if (infility.equals("infilityV")) {
                    // Rotated V: the tip control lies radiusBInfility further left than the sides'
                    // midpoints.
                    this.path.lineTo(width - padding, (height / 2) - widthInfility - radiusInfility);
                    this.path.cubicTo(width - padding, (height / 2) - widthInfility - radiusInfility, width - padding, (height / 2) - widthInfility, width - padding - radiusInfility - heigthInfility / 2, (height / 2) - (widthInfility / 2));
                    this.path.cubicTo(width - padding - radiusInfility - heigthInfility / 2, (height / 2) - (widthInfility / 2), width - padding - radiusInfility - radiusBInfility - heigthInfility, (height / 2), width - padding - radiusInfility - heigthInfility / 2, (height / 2) + (widthInfility / 2));
                    this.path.cubicTo(width - padding - radiusInfility - heigthInfility / 2, (height / 2) + (widthInfility / 2), width - padding, (height / 2) + widthInfility, width - padding, (height / 2) + widthInfility + radiusInfility);
                    this.path.lineTo(width - padding, height - padding - radiusBottom);
                } else if (infility.equals("infilityU")) {
                    // Rotated U: walls run horizontally at half-height plus or minus
                    // widthInfility, and the rounded bottom reaches a further 100 to the left.
                    this.path.lineTo(width - padding, (height / 2) - widthInfility - radiusInfility);
                    this.path.cubicTo(width - padding, (height / 2) - widthInfility - radiusInfility, width - padding, (height / 2) - widthInfility, width - padding - radiusInfility, (height / 2) - widthInfility);
                    this.path.lineTo(width - padding - radiusInfility - heigthInfility, (height / 2) - widthInfility);
                    this.path.cubicTo(width - padding - radiusInfility - heigthInfility, (height / 2) - widthInfility, width - padding - radiusInfility - heigthInfility - 100, (height / 2) - widthInfility, width - padding - radiusInfility - heigthInfility - 100, (height / 2));
                    this.path.cubicTo(width - padding - radiusInfility - heigthInfility - 100, (height / 2), width - padding - radiusInfility - heigthInfility - 100, (height / 2) + widthInfility, width - padding - radiusInfility - heigthInfility, (height / 2) + widthInfility);
                    this.path.lineTo(width - padding - radiusInfility, (height / 2) + widthInfility);
                    this.path.cubicTo(width - padding - radiusInfility, (height / 2) + widthInfility, width - padding, (height / 2) + widthInfility, width - padding, (height / 2) + widthInfility + radiusInfility);
                    this.path.lineTo(width - padding, height - padding - radiusBottom);
                } else {
                    this.path.lineTo(width - padding, height - padding - radiusBottom);
                }

                // The remaining corners and edges match the upright case, closing back at the
                // start point.
                this.path.cubicTo(width - padding, height - padding - radiusBottom, width - padding, height - padding, width - padding - radiusBottom, height - padding);
                this.path.lineTo(padding + radiusBottom, height - padding);
                this.path.cubicTo(padding + radiusBottom, height - padding, padding, height - padding, padding, height - padding - radiusBottom);
                this.path.lineTo(padding, padding + radiusTop);
                this.path.cubicTo(padding, padding + radiusTop, padding, padding, padding + radiusTop, padding);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the palette and its stops, then rebuilds the gradient for the current style. The
     * new shader gets the rotation or offset at the next onDraw. The caller's array is kept by
     * reference, so later writes to it change the stored colors.
     */
    @Override
    public void changeColor(int[] color) {
        try {
            this.colors = color;
            distance = 1f / (colors.length - 1);
            initPositions();

            int width = this.width;
            int height = this.height;

            if (commanUtility.getPrefString(Constants.SELECTED_BORDER_STYLE_TEXT).isEmpty() || commanUtility.getPrefString(Constants.SELECTED_BORDER_STYLE_TEXT).equalsIgnoreCase(Constants.SELECTED_BORDER_STYLE_DEFAULT) || commanUtility.getPrefString(Constants.SELECTED_BORDER_STYLE_TEXT).equalsIgnoreCase(Constants.SELECTED_BORDER_STYLE_REVERSE)) {
                // Centered with integer halves of the stored size; before onLayout that center is
                // (0, 0).
                shader = new SweepGradient((this.width / 2), (this.height / 2), this.colors, positions);
            } else if (commanUtility.getPrefString(Constants.SELECTED_BORDER_STYLE_TEXT).equalsIgnoreCase(Constants.SELECTED_BORDER_STYLE_BOTTOMTOP) || commanUtility.getPrefString(Constants.SELECTED_BORDER_STYLE_TEXT).equalsIgnoreCase(Constants.SELECTED_BORDER_STYLE_TOPBOTTOM)) {
                linearGradient = new LinearGradient(0f, 0f, 0, height * 2f, this.colors, positions, Shader.TileMode.REPEAT);
            } else if (commanUtility.getPrefString(Constants.SELECTED_BORDER_STYLE_TEXT).equalsIgnoreCase(Constants.SELECTED_BORDER_STYLE_TOPRIGHT)) {
                linearGradient = new LinearGradient(width * 2f, 0f, 0f, height * 2f, this.colors, positions, Shader.TileMode.REPEAT);
            } else if (commanUtility.getPrefString(Constants.SELECTED_BORDER_STYLE_TEXT).equalsIgnoreCase(Constants.SELECTED_BORDER_STYLE_BOTTOMLEFT)) {
                linearGradient = new LinearGradient(0f, height * 2f, width * 2f, 0F, this.colors, positions, Shader.TileMode.REPEAT);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the background that onDraw paints before the border; null simply skips it.
     */
    @Override
    public void setBitmap(Bitmap bitmap) {
        try {
            this.mBitmap = bitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the new speed, then also runs one animation step. It advances scrollOffset, rebuilds
     * the current gradient, turns or shifts the matrix and applies it. So each call moves the
     * animation one extra step beyond the frames.
     */
    public void changeSpeed(float speed) {
        try {
            this.speed = speed;
            scrollOffset += speed * 10;

            int width = this.width;
            int height = this.height;

            if (commanUtility.getPrefString(Constants.SELECTED_BORDER_STYLE_TEXT).isEmpty() || commanUtility.getPrefString(Constants.SELECTED_BORDER_STYLE_TEXT).equalsIgnoreCase(Constants.SELECTED_BORDER_STYLE_DEFAULT) || commanUtility.getPrefString(Constants.SELECTED_BORDER_STYLE_TEXT).equalsIgnoreCase(Constants.SELECTED_BORDER_STYLE_REVERSE)) {
                shader = new SweepGradient((this.width / 2), (this.height / 2), colors, positions);
            } else if (commanUtility.getPrefString(Constants.SELECTED_BORDER_STYLE_TEXT).equalsIgnoreCase(Constants.SELECTED_BORDER_STYLE_BOTTOMTOP) || commanUtility.getPrefString(Constants.SELECTED_BORDER_STYLE_TEXT).equalsIgnoreCase(Constants.SELECTED_BORDER_STYLE_TOPBOTTOM)) {
                linearGradient = new LinearGradient(0f, 0f, 0, height * 2f, colors, positions, Shader.TileMode.REPEAT);
            } else if (commanUtility.getPrefString(Constants.SELECTED_BORDER_STYLE_TEXT).equalsIgnoreCase(Constants.SELECTED_BORDER_STYLE_TOPRIGHT)) {
                linearGradient = new LinearGradient(width * 2f, 0f, 0f, height * 2f, colors, positions, Shader.TileMode.REPEAT);
            } else if (commanUtility.getPrefString(Constants.SELECTED_BORDER_STYLE_TEXT).equalsIgnoreCase(Constants.SELECTED_BORDER_STYLE_BOTTOMLEFT)) {
                linearGradient = new LinearGradient(0f, height * 2f, width * 2f, 0F, colors, positions, Shader.TileMode.REPEAT);
            }

            // The angle and offset keep their accumulated values, so changing speed does not jump
            // the animation back to its start.
            if (commanUtility.getPrefString(Constants.SELECTED_BORDER_STYLE_TEXT).isEmpty() || commanUtility.getPrefString(Constants.SELECTED_BORDER_STYLE_TEXT).equalsIgnoreCase(Constants.SELECTED_BORDER_STYLE_DEFAULT)) {
                angle += this.speed;
                matrix.setRotate(angle, this.width / 2, this.height / 2f);
            } else if (commanUtility.getPrefString(Constants.SELECTED_BORDER_STYLE_TEXT).equalsIgnoreCase(Constants.SELECTED_BORDER_STYLE_REVERSE)) {
                angle -= this.speed;
                matrix.setRotate(angle, this.width / 2, this.height / 2f);
            } else if (commanUtility.getPrefString(Constants.SELECTED_BORDER_STYLE_TEXT).equalsIgnoreCase(Constants.SELECTED_BORDER_STYLE_BOTTOMTOP) || commanUtility.getPrefString(Constants.SELECTED_BORDER_STYLE_TEXT).equalsIgnoreCase(Constants.SELECTED_BORDER_STYLE_BOTTOMLEFT)) {
                matrix.setTranslate(0, -scrollOffset);
            } else if (commanUtility.getPrefString(Constants.SELECTED_BORDER_STYLE_TEXT).equalsIgnoreCase(Constants.SELECTED_BORDER_STYLE_TOPBOTTOM) || commanUtility.getPrefString(Constants.SELECTED_BORDER_STYLE_TEXT).equalsIgnoreCase(Constants.SELECTED_BORDER_STYLE_TOPRIGHT)) {
                matrix.setTranslate(0, scrollOffset);
            }

            if (commanUtility.getPrefString(Constants.SELECTED_BORDER_STYLE_TEXT).isEmpty() || commanUtility.getPrefString(Constants.SELECTED_BORDER_STYLE_TEXT).equalsIgnoreCase(Constants.SELECTED_BORDER_STYLE_DEFAULT) || commanUtility.getPrefString(Constants.SELECTED_BORDER_STYLE_TEXT).equalsIgnoreCase(Constants.SELECTED_BORDER_STYLE_REVERSE)) {
                shader.setLocalMatrix(matrix);
            } else {
                linearGradient.setLocalMatrix(matrix);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Changes the band thickness, which moves every edge through the padding. It then rebuilds the
     * path, rescales the stamp to the new size and rebuilds the mask.
     */
    public void changeSize(int size) {
        try {
            this.strokeWidth = size;
            // Integer division before the float store: a size of 75 gives a padding of 37, not
            // 37.5.
            this.padding = size / 2;
            paint.setStrokeWidth(strokeWidth);

            drawPathLine(this.width, this.height, notch, sharp, infility);

            // createScaledBitmap rejects a non-positive size, so zero or a negative size keeps the
            // previous stamp.
            if (size > 0) {
                if (bitmap != null) {
                    scaledBitmap = Bitmap.createScaledBitmap(bitmap, size, size, false);
                    centerX = scaledBitmap.getWidth() / 2;
                    centerY = scaledBitmap.getHeight() / 2;
                }
            }
            drawShapeInLine();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both radii apply to the outer corners only; the hole's corners come from changeHole.
     */
    public void changeRadius(int top, int bottom) {
        try {
            this.radiusTop = top;
            this.radiusBottom = bottom;

            drawPathLine(this.width, this.height, notch, this.sharp, infility);

            drawShapeInLine();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the notch geometry and switches the notch on or off, then rebuilds the path and mask;
     * a true notch hides any infility cut-out.
     */
    public void changeNotch(boolean notch, int notchTop, int notchBottom, int notchHeight, int notchRadiusTop, int notchRadiusBottom) {
        try {
            this.notchTop = notchTop;
            this.notchRadiusTop = notchRadiusTop;
            this.notchRadiusBottom = notchRadiusBottom;
            // Integer average: notchTop 200 and notchBottom 150 give a center offset of 175.
            notchCenter = (notchTop + notchBottom) / 2;
            this.notchBottom = notchBottom;
            this.notchHeight = notchHeight;
            this.notch = notch;

            drawPathLine(this.width, this.height, notch, this.sharp, infility);

            drawShapeInLine();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the hole kind and geometry, then rebuilds the path and mask. The hole outline is
     * added to the stroked path and, in the mask modes, stamped as well.
     */
    public void changeHole(String sharp, int holeX, int holeY, int holeRadius, int holeRadiusY, int holeCorner) {
        try {
            // All eight entries, x and y for each corner, get the same radius, so every hole
            // corner is circular.
            radii[0] = holeCorner;
            radii[2] = holeCorner;
            radii[3] = holeCorner;
            radii[1] = holeCorner;
            radii[4] = holeCorner;
            radii[5] = holeCorner;
            radii[6] = holeCorner;
            radii[7] = holeCorner;
            this.sharp = sharp;
            this.holeCorner = holeCorner;
            this.holeRadius = holeRadius;
            this.holeRadiusY = holeRadiusY;
            this.holeX = holeX;
            this.holeY = holeY;

            drawPathLine(this.width, this.height, this.notch, sharp, infility);

            drawShapeInLine();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only "infilityV" and "infilityU" draw a cut-out, and only when the notch is off.
     */
    public void changeInfility(String infility, int widthInfility, int heigthInfility, int radiusInfility, int radiusBInfility) {
        try {
            this.infility = infility;
            this.widthInfility = widthInfility;
            this.heigthInfility = heigthInfility;
            this.radiusInfility = radiusInfility;
            this.radiusBInfility = radiusBInfility;

            drawPathLine(this.width, this.height, notch, sharp, this.infility);

            drawShapeInLine();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the shape mode and stamp image. When both the stroke width and image allow it, it
     * scales the stamp to a square the size of the current stroke width. Then it rebuilds the path
     * and mask. A null image keeps any earlier stamp.
     */
    public void changeShape(String shape, Bitmap bitmap) {
        try {
            this.shape = shape;
            this.bitmap = bitmap;

            if (paint.getStrokeWidth() > 0 && bitmap != null) {
                // The float stroke width is truncated to whole pixels, so 70.5 would give a 70 px
                // stamp.
                scaledBitmap = Bitmap.createScaledBitmap(bitmap, (int) paint.getStrokeWidth(), (int) paint.getStrokeWidth(), false);
                centerX = scaledBitmap.getWidth() / 2;
                centerY = scaledBitmap.getHeight() / 2;
            }

            drawPathLine(this.width, this.height, notch, this.sharp, infility);

            drawShapeInLine();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only stores the flag; the path, hole and mask switch orientation at the next onLayout or
     * change call that rebuilds them.
     */
    public void changeRotate(boolean checkRotate) {
        this.checkRotate = checkRotate;
    }
}
