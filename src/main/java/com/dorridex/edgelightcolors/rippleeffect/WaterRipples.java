package com.dorridex.edgelightcolors.rippleeffect;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.VertexAttribute;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Plane;
import com.badlogic.gdx.math.Vector3;

/**
 * A water surface over the wallpaper: a height field on a width x height grid of cells, lying in
 * the plane at depth z with its corner at (x, y). Each render steps the wave equation and draws
 * the bound texture through a mesh whose texture coordinates are shifted by the slope of the
 * waves, so the image seems to refract through them.
 */
public class WaterRipples {
    /** Share of a wave kept at each step; the rest is lost, so ripples die down. */
    private static final float DAMPING = 0.96f;
    /** How far a touch lifts the surface at the touched point. */
    private static final float TOUCH_HEIGHT = 1.0f;
    /** How far a slope of one shifts the texture, in texture coordinates. */
    private static final float REFRACTION = 0.02f;

    private static final String VERTEX_SHADER = "attribute vec4 " + ShaderProgram.POSITION_ATTRIBUTE + ";\n"
            + "attribute vec2 " + ShaderProgram.TEXCOORD_ATTRIBUTE + "0;\n"
            + "uniform mat4 u_projTrans;\n"
            + "varying vec2 v_texCoords;\n"
            + "void main() {\n"
            + "    v_texCoords = " + ShaderProgram.TEXCOORD_ATTRIBUTE + "0;\n"
            + "    gl_Position = u_projTrans * " + ShaderProgram.POSITION_ATTRIBUTE + ";\n"
            + "}\n";
    private static final String FRAGMENT_SHADER = "#ifdef GL_ES\n"
            + "precision mediump float;\n"
            + "#endif\n"
            + "varying vec2 v_texCoords;\n"
            + "uniform sampler2D u_texture;\n"
            + "void main() {\n"
            + "    gl_FragColor = texture2D(u_texture, v_texCoords);\n"
            + "}\n";

    private final float x, y;
    private final short width, height;
    private final Plane plane;
    private final Vector3 touchPoint = new Vector3();
    /** Heights of the grid's corner points, (width + 1) x (height + 1); the border stays at 0. */
    float[][] heights;
    /**
     * Heights one step back; step writes the next heights into this array, then swaps the two.
     */
    private float[][] previous;
    /** Scale of the texture coordinates that makes the image cover the grid at its own aspect. */
    private final float uScale, vScale;
    /**
     * Five floats for each grid point: x, y, z, u, v.
     */
    private final float[] vertices;
    final Mesh mesh;
    private final ShaderProgram shader;

    public WaterRipples(float z, float x, float y, short width, short height, Texture texture) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.plane = new Plane(new Vector3(0, 0, 1), -z);
        heights = new float[width + 1][height + 1];
        previous = new float[width + 1][height + 1];

        // For a 20 x 40 grid (0.5) and a 1080 x 1920 texture (0.5625), uScale = 0.5 / 0.5625 ≈
        // 0.889 and vScale = 1: the sides of the image are cropped.
        float gridAspect = (float) width / height;
        float textureAspect = (float) texture.getWidth() / texture.getHeight();
        uScale = gridAspect < textureAspect ? gridAspect / textureAspect : 1f;
        vScale = gridAspect < textureAspect ? 1f : textureAspect / gridAspect;

        vertices = new float[(width + 1) * (height + 1) * 5];
        // Each cell is two triangles with three indices each.
        short[] indices = new short[width * height * 6];
        int k = 0;
        for (int j = 0; j < height; j++) {
            for (int i = 0; i < width; i++) {
                // Indices are shorts, so (width + 1) * (height + 1) must stay at or below 32767.
                short corner = (short) (j * (width + 1) + i);
                short above = (short) (corner + width + 1);
                indices[k++] = corner;
                indices[k++] = (short) (corner + 1);
                indices[k++] = above;
                indices[k++] = (short) (corner + 1);
                indices[k++] = (short) (above + 1);
                indices[k++] = above;
            }
        }
        // Built before updateZ, which writes its vertices.
        mesh = new Mesh(true, (width + 1) * (height + 1), indices.length,
                VertexAttribute.Position(), VertexAttribute.TexCoords(0));
        mesh.setIndices(indices);
        updateZ(z);

        // A failed compile throws with the GL log rather than drawing nothing.
        shader = new ShaderProgram(VERTEX_SHADER, FRAGMENT_SHADER);
        if (!shader.isCompiled()) {
            throw new IllegalStateException(shader.getLog());
        }
    }

    /** Disturbs the surface at the grid point under the screen point (x, y). */
    public synchronized void touchScreen(Camera camera, int screenX, int screenY) {
        // A ray parallel to the plane gives no point.
        if (!Intersector.intersectRayPlane(camera.getPickRay(screenX, screenY), plane, touchPoint)) {
            return;
        }
        // One world unit per cell, so a hit at x + 3.4 lands on column 3.
        int i = Math.round(touchPoint.x - x);
        int j = Math.round(touchPoint.y - y);
        // The border holds the waves in, so a touch on or past it does nothing.
        if (i <= 0 || j <= 0 || i >= width || j >= height) {
            return;
        }
        heights[i][j] += TOUCH_HEIGHT;
    }

    /** Moves the surface to depth z. */
    public synchronized void updateZ(float z) {
        plane.set(0, 0, 1, -z);
        for (int j = 0; j <= height; j++) {
            for (int i = 0; i <= width; i++) {
                int v = (j * (width + 1) + i) * 5;
                vertices[v] = x + i;
                vertices[v + 1] = y + j;
                vertices[v + 2] = z;
            }
        }
        updateTextureCoordinates();
    }

    /**
     * Steps the waves unless frozen, then draws the texture bound to unit 0 through the surface.
     */
    public void render(Camera camera, boolean frozen) {
        // Shares the lock with touchScreen and updateZ, so the arrays are not swapped or moved in
        // the middle of an update.
        synchronized (this) {
            if (!frozen) {
                step();
            }
            updateTextureCoordinates();
        }
        // Drawing happens outside the lock, since the vertices are already in the mesh.
        shader.begin();
        shader.setUniformMatrix("u_projTrans", camera.combined);
        shader.setUniformi("u_texture", 0);
        mesh.render(shader, GL20.GL_TRIANGLES);
        shader.end();
    }

    /**
     * One step of the wave equation: each point moves towards the mean of its four neighbours,
     * carrying on from where it was the step before, and loses a little of its height.
     */
    private void step() {
        for (int i = 1; i < width; i++) {
            for (int j = 1; j < height; j++) {
                float around = heights[i - 1][j] + heights[i + 1][j] + heights[i][j - 1] + heights[i][j + 1];
                // The old height here is overwritten by the new one. After n steps with no touch,
                // a wave keeps 0.96^n of its height; after 50 steps that is about 0.13.
                previous[i][j] = (around / 2 - previous[i][j]) * DAMPING;
            }
        }
        // The freshly written array becomes the current one, and the old current one becomes the
        // previous one.
        float[][] next = previous;
        previous = heights;
        heights = next;
    }

    /** Shifts each point's texture coordinates by the slope of the surface there. */
    private void updateTextureCoordinates() {
        for (int j = 0; j <= height; j++) {
            for (int i = 0; i <= width; i++) {
                // At the border, the edge point stands in for the missing neighbour.
                float slopeX = heights[Math.min(i + 1, width)][j] - heights[Math.max(i - 1, 0)][j];
                float slopeY = heights[i][Math.min(j + 1, height)] - heights[i][Math.max(j - 1, 0)];
                int v = (j * (width + 1) + i) * 5;
                // Texture coordinates are centred on 0.5. With uScale 0.889, column 0 maps to u ≈
                // 0.056 before any slope shift.
                vertices[v + 3] = 0.5f + ((float) i / width - 0.5f) * uScale + slopeX * REFRACTION;
                // v runs against j, so the slope shift is subtracted as well and follows the same
                // direction.
                vertices[v + 4] = 0.5f - ((float) j / height - 0.5f) * vScale - slopeY * REFRACTION;
            }
        }
        mesh.setVertices(vertices);
    }
}
