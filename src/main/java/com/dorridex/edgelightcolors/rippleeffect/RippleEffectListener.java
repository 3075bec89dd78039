/*
 * Draws a water-ripple effect over a background image with libGDX, and also takes its own touch
 * input. create registers input and a placeholder camera. resize builds a camera measured in
 * 24-pixel grid cells, loads the image into a WaterRipples grid, drops one ripple and starts a
 * timer that adds a ripple at a random point every four seconds. render checks preference flags on
 * every frame to swap the image or to step through the files in a folder after a set number of
 * seconds, then binds the texture and draws the grid. The timer thread and the render thread share
 * waterRipples and camera.
 */
package com.dorridex.edgelightcolors.rippleeffect;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.PerspectiveCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.dorridex.edgelightcolors.ui.MainActivity;
import com.dorridex.edgelightcolors.utility.Constants;
import com.dorridex.edgelightcolors.utility.Utility;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class RippleEffectListener implements ApplicationListener, InputProcessor
{
    String Tag = "MyRippleEffectWallpaperListemer——>";
    /**
     * Picks the camera type in resetCamera; true gives an orthographic camera.
     */
    private boolean force2D = true;
    private Camera camera;
    /**
     * Null until an image loads; every use checks for null, so drawing and touch ripples stop
     * while it is null.
     */
    private WaterRipples waterRipples;
    private Texture backgroundTexture_Aqua;
    private Viewport viewport;
    private float cameraX;
    /**
     * Holds the grid width and height in cells and the depth of the plane, from resetCamera;
     * render and getNextRippleWallpaper reuse it to rebuild the grid.
     */
    private Vector3 gridDims;
    private Music mMusic;
    private Timer timer;
    private TimerTask task;

    private int mWidth;
    private int mHeight;
    private float elapsedSeconds = 0;
    /**
     * Index into listOfImages, raised before each use, so with three files the order is 1, 2, 0, 1
     * and with one file it stays 0.
     */
    private int randomWallpaperTimeCounter = 0;
    private List<String> listOfImages = new ArrayList<String>();
    /**
     * First-pointer touch-down position, compared in touchUp to spot a tap that did not move.
     */
    private int xTouchDown = 0;
    private int yTouchDown = 0;
    long mDelay = 500L;
    int secondsRemaining = 0;

    private Context mContext;

    public RippleEffectListener(Context context)
    {
        this.mContext = context;
    }


    @Override
    public void create()
    {
        Gdx.input.setInputProcessor(this);
        camera = new OrthographicCamera();

        // The viewport keeps this first camera, and later cameras from resetCamera are not
        // attached to it.
        viewport = new ScalingViewport(Scaling.fit, Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), camera);

    }

    @Override
    public void resize(int width, int height)
    {
        try
        {
            // Cleared first so that a failed or skipped reload below leaves nothing drawn from the
            // old grid.
            waterRipples = null;

            viewport.update(width, height);
            // Null when either side is under 200 pixels, and then no grid exists until the next
            // resize.
            gridDims = resetCamera(width, height);
            if (gridDims == null)
            {
                return;
            }
            // Rebuilds from the stored default path, so an image chosen by getNextRippleWallpaper
            // survives a resize.
            setWatterRipplesData(gridDims, Utility.getPrefString(mContext, "ripple_image_url_default"));

            if (waterRipples != null)
            {
                Random r = new Random();
                // nextInt with the screen width gives a pixel from 0 to width minus one, so the
                // first ripple shows at once.
                int random_x = r.nextInt(Gdx.graphics.getWidth());
                r = new Random();
                int random_y = r.nextInt(Gdx.graphics.getHeight());

                waterRipples.touchScreen(camera, random_x, random_y);
                // Does nothing if a timer is already running, so repeated resizes do not stack
                // timers.
                randomWaterRipple(true);
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Measures the view in 24-pixel cells: 1080 by 2340 gives 45 by 97, because 97.5 is cut down
     * by the short cast. Centring at half of each size puts the view's corner at 0,0, where the
     * grid starts. The camera field is null after an early return.
     */
    public Vector3 resetCamera(int width, int height)
    {

        camera = null;

        this.mWidth = width;
        this.mHeight = height;

        if ((width < 200) || (height < 200))
        {
            return null;
        }

        short t_width = (short) (width / 24.0F);
        short t_height = (short) (height / 24.0F);

        if (this.force2D)
        {
            camera = new OrthographicCamera(t_width, t_height);
            ((OrthographicCamera) camera).zoom = 1.0F;
        } else
        {
            camera = new PerspectiveCamera(67.0F, t_width, t_height);
        }
        this.cameraX = (t_width / 2.0F);

        camera.position.set(cameraX, (t_height / 2.0F), 0.0F);
        // For example, near 0 and far 100 give f = 20, and with the camera at z 0 the plane sits
        // at -20.
        float f = camera.far - camera.near;

        f /= 5.0F;
        // depth of the ripple plane, a fifth of the way into the view volume
        float z = camera.position.z - (camera.near + f);
        camera.update();

        return new Vector3(t_width, t_height, z);
    }

    /**
     * Overwrites mWidth and mHeight with cell counts. An empty path leaves the texture and grid as
     * they were, and a null path throws at isEmpty and is caught here.
     */
    private void setWatterRipplesData(Vector3 gridDims, String image_url)
    {
        try
        {
            this.mWidth = (int) gridDims.x;
            this.mHeight = (int) gridDims.y;
            FileHandle newfile;
            if (!image_url.isEmpty())
            {
                newfile = new FileHandle(new File(image_url));

                // The texture it replaces is freed once the new one has loaded.
                Texture previousTexture = backgroundTexture_Aqua;
                // If this constructor throws, the field keeps the old texture and nothing is
                // disposed.
                backgroundTexture_Aqua = new Texture(newfile);
                if (previousTexture != null)
                {
                    previousTexture.dispose();
                }
                backgroundTexture_Aqua.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
                // Clamping stops samples near a border from wrapping to the opposite edge.
                backgroundTexture_Aqua.setWrap(Texture.TextureWrap.ClampToEdge, Texture.TextureWrap.ClampToEdge);
                waterRipples = new WaterRipples(gridDims.z, 0.0F, 0.0F, (short) gridDims.x, (short) gridDims.y, backgroundTexture_Aqua);
            }

        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * True starts the ripple timer and false stops it. The task runs on the Timer's own thread and
     * touches the grid and camera that render also uses.
     */
    private void randomWaterRipple(final boolean isStart)
    {
        try
        {
            if (isStart)
            {
                if (timer == null)
                {
                    timer = new Timer();
                    task = new TimerTask()
                    {
                        @Override
                        public void run()
                        {
                            try
                            {
                                // Rechecked on every run because resize can set the grid to null
                                // between runs.
                                if (waterRipples != null)
                                {
                                    Random r = new Random();
                                    int random_x = r.nextInt(Gdx.graphics.getWidth());
                                    r = new Random();
                                    int random_y = r.nextInt(Gdx.graphics.getHeight());

                                    waterRipples.touchScreen(camera, random_x, random_y);
                                }
                            } catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                        }
                    };
                    // The first ripple comes after 4 seconds, then one every 4 seconds.
                    timer.schedule(task, 4000, 4000);
                }
            } else if (timer != null)
            {
                // A cancelled Timer cannot schedule again, so both are set to null and the next
                // start builds new ones.
                timer.cancel();
                task.cancel();
                timer = null;
                task = null;
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void render()
    {
        Gdx.gl20.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // A pending change with auto-cycling on is dropped in favour of the cycle, and its flag is
        // cleared. With cycling off, the new path is loaded and saved as the default. Either way
        // the broadcast follows.
        if (Utility.getPrefString(mContext, "ripple_image_url_default_change_status").equals(Constants.STATUS_TRUE))
        {
            if (Utility.getPrefString(mContext, "awc_ripple_feature_status").equals(Constants.STATUS_TRUE))
            {
                float deltaTime = Gdx.graphics.getDeltaTime();
                elapsedSeconds += deltaTime;
                // Seconds as a float are compared with an integer setting; a duration of 10 at 60
                // frames per second switches after about 600 frames, and 0 would switch on every
                // frame.
                if (elapsedSeconds >= Utility.getPrefInteger(mContext, "selected_awc_feature_duration"))
                {
                    // The first expiry fills the list from the folder, and later ones step through
                    // it.
                    if (listOfImages.isEmpty())
                    {
                        Log.e("", "elapsedSeconds 123_123_123->" + Utility.getPrefInteger(mContext, "selected_awc_feature_duration"));
                        getRippleAwcFiles();
                    } else
                    {
                        Log.e("", "elapsedSeconds 123_123");
                        getNextRippleWallpaper();
                    }
                    elapsedSeconds = 0;
                }
                Utility.setPrefString(mContext, "ripple_image_url_default_change_status", Constants.STATUS_FALSE);
            } else
            {
                setWatterRipplesData(gridDims, Utility.getPrefString(mContext, "ripple_image_url_default_new"));
                Utility.setPrefString(mContext, "ripple_image_url_default", Utility.getPrefString(mContext, "ripple_image_url_default_new"));
                Utility.setPrefString(mContext, "ripple_image_url_default_change_status", Constants.STATUS_FALSE);
            }
            MainActivity.sendBroadcastToCheckRippleWallpaperStatus(mContext);
        } else if (Utility.getPrefString(mContext, "awc_ripple_feature_status").equals(Constants.STATUS_TRUE))
        {
            float deltaTime = Gdx.graphics.getDeltaTime();
            elapsedSeconds += deltaTime;
            if (elapsedSeconds >= Utility.getPrefInteger(mContext, "selected_awc_feature_duration"))
            {
                if (listOfImages.isEmpty())
                {
                    Log.e("", "elapsedSeconds 123_123->" + Utility.getPrefInteger(mContext, "selected_awc_feature_duration"));
                    getRippleAwcFiles();
                } else
                {
                    Log.e("", "elapsedSeconds 123");
                    getNextRippleWallpaper();
                }
                elapsedSeconds = 0;
            }
        }

        // The texture must be bound to unit 0 before the grid is drawn, and this is skipped while
        // no grid exists.
        if (waterRipples != null)
        {
            Gdx.gl20.glActiveTexture(GL20.GL_TEXTURE0);
            Gdx.gl20.glEnable(GL20.GL_TEXTURE_2D);

            backgroundTexture_Aqua.bind(0);
            waterRipples.render(camera, false);
        }
    }

    /**
     * Adds every regular file with no type check, in the order listFiles gives. If the folder is
     * missing the list stays empty and the next expiry tries again.
     */
    private void getRippleAwcFiles()
    {
        File directory = new File(Constants.internal_awc_ripple_path);
        if (directory.exists() && directory.isDirectory())
        {
            File[] files = directory.listFiles();
            if (files != null)
            {
                for (File f : files)
                {
                    if (f.isFile())
                    {
                        listOfImages.add(f.getAbsolutePath());
                    }
                }
            }
        }
        getNextRippleWallpaper();
    }

    private void getNextRippleWallpaper()
    {
        if (listOfImages.isEmpty())
        {
            return;
        }
        randomWallpaperTimeCounter = randomWallpaperTimeCounter + 1;
        if (randomWallpaperTimeCounter >= listOfImages.size())
        {
            randomWallpaperTimeCounter = 0;
        }

        Log.e("", "elapsedSeconds 123--->" + listOfImages.get(randomWallpaperTimeCounter));
        // Saved as the default so that resize reloads the same image.
        Utility.setPrefString(mContext, "ripple_image_url_default", listOfImages.get(randomWallpaperTimeCounter));
        setWatterRipplesData(gridDims, listOfImages.get(randomWallpaperTimeCounter));
    }

    @Override
    public void pause()
    {
        Log.e("", "Ripple Pause");
        // Stops random ripples while the app is in the background.
        randomWaterRipple(false);
    }

    @Override
    public void resume()
    {
        // Without a grid the timer is not started here; resize starts it after the next load.
        if (waterRipples != null)
        {
            randomWaterRipple(true);
        }
    }

    @Override
    public void dispose()
    {
        // Earlier textures were freed as they were replaced, so only the last one is left.
        randomWaterRipple(false);
        if (backgroundTexture_Aqua != null)
        {
            backgroundTexture_Aqua.dispose();
        }
        if (mMusic != null)
        {
            mMusic.dispose();
        }
        Log.e("", "Ripple dispose");
    }

    /**
     * Reads the ripple setting on each touch, with true as the default. Only pointer 0 records its
     * down position, for tap detection in touchUp.
     */
    @Override
    public boolean touchDown(int x, int y, int pointer, int button)
    {
        if (waterRipples != null)
        {
            SharedPreferences prefs = mContext.getSharedPreferences("APP_PREFS_CONTEXT", Context.MODE_PRIVATE);
            if (prefs.getBoolean("ENABLE_RIPPLE_EFFECT", true))
            {
                touchStartTime = System.currentTimeMillis();
                this.waterRipples.touchScreen(this.camera, x, y);
            }
        }

        if (pointer == 0)
        {
            xTouchDown = x;
            yTouchDown = y;
        }
        // Returning false leaves the event unhandled for any other processor.
        return false;
    }

    @Override
    public boolean touchDragged(int x, int y, int pointer)
    {
        if (waterRipples != null)
        {
            SharedPreferences prefs = mContext.getSharedPreferences("APP_PREFS_CONTEXT", Context.MODE_PRIVATE);
            if (prefs.getBoolean("ENABLE_RIPPLE_EFFECT", true))
            {
                Double.parseDouble(String.valueOf(touchStartTime / 1000.0).substring(0, 4));
                waterRipples.touchScreen(camera, x, y);
            }
        }
        return false;
    }

    long touchStartTime;

    /**
     * A tap by the first pointer with no movement rebuilds the camera at the current screen size
     * and moves the grid to the new depth. The grid's cell counts are not rebuilt.
     */
    @Override
    public boolean touchUp(int x, int y, int pointer, int button)
    {
        try
        {
            if (pointer == 0)
            {
                if (xTouchDown == x && yTouchDown == y)
                {

                    Vector3 response = resetCamera(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
                    if (response != null)
                    {
                        waterRipples.updateZ(response.z);
                    }
                }
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Key, mouse-move and scroll events are not handled, and false passes them on.
     */
    @Override
    public boolean keyDown(int keycode)
    {
        return false;
    }

    @Override
    public boolean keyUp(int keycode)
    {
        return false;
    }

    @Override
    public boolean keyTyped(char character)
    {
        return false;
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY)
    {
        return false;
    }

    @Override
    public boolean scrolled(int amount)
    {
        return false;
    }

}
