package com.badlogic.gdx.backends.android;

import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;

/**
 * Stand-in for libGDX's Android live wallpaper backend. Its engine hosts the application
 * listener on the served headless backend: create() when the surface is first created, resize()
 * when its size changes, render() on a frame loop on the main thread while visible, resume() and
 * pause() with visibility, touches to the input processor and dispose() when the engine goes.
 * AndroidGraphics stands in for the renderer.
 */
public abstract class AndroidLiveWallpaperService extends WallpaperService {

    private static final long FRAME_MILLIS = 16;
    private final AndroidGraphics graphics = new AndroidGraphics();
    private final MockInput input = new MockInput() {
        private InputProcessor processor;

        @Override
        public void setInputProcessor(InputProcessor processor) {
            this.processor = processor;
        }

        @Override
        public InputProcessor getInputProcessor() {
            return processor;
        }
    };
    private ApplicationListener listener;
    private boolean created;

    /** Called when the first surface is created; it hands the listener to initialize(). */
    public abstract void onCreateApplication();

    /**
     * The configuration is ignored here, while libGDX's backend builds its graphics and input from
     * it.
     */
    public void initialize(ApplicationListener listener, AndroidApplicationConfiguration config) {
        this.listener = listener;
    }

    @Override
    public Engine onCreateEngine() {
        return new GdxEngine();
    }

    private void makeCurrent() {
        graphics.makeCurrent();
        Gdx.input = input;
    }

    public class GdxEngine extends Engine {
        private final Handler handler = new Handler(Looper.getMainLooper());
        /**
         * Frames run on the main thread through a Handler every 16 ms, unlike libGDX, which
         * renders on its own GL thread.
         */
        private final Runnable frame = new Runnable() {
            @Override
            public void run() {
                makeCurrent();
                graphics.frame();
                listener.render();
                handler.postDelayed(this, FRAME_MILLIS);
            }
        };

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            setTouchEventsEnabled(true);
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            makeCurrent();
            if (listener == null) {
                onCreateApplication();
            }
            if (!created) {
                listener.create();
                created = true;
            }
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
            graphics.setSize(width, height);
            makeCurrent();
            listener.resize(width, height);
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            super.onVisibilityChanged(visible);
            handler.removeCallbacks(frame);
            if (!created) {
                return;
            }
            makeCurrent();
            if (visible) {
                listener.resume();
                handler.post(frame);
            } else {
                listener.pause();
            }
        }

        @Override
        public void onTouchEvent(MotionEvent event) {
            super.onTouchEvent(event);
            InputProcessor processor = input.getInputProcessor();
            if (processor == null) {
                return;
            }
            // Touches reach the processor at once, on the main thread, unlike libGDX, which queues
            // them for its render thread.
            int index = event.getActionIndex();
            int x = (int) event.getX(index);
            int y = (int) event.getY(index);
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_POINTER_DOWN:
                    processor.touchDown(x, y, event.getPointerId(index), Input.Buttons.LEFT);
                    break;
                case MotionEvent.ACTION_MOVE:
                    for (int i = 0; i < event.getPointerCount(); i++) {
                        processor.touchDragged((int) event.getX(i), (int) event.getY(i), event.getPointerId(i));
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_POINTER_UP:
                case MotionEvent.ACTION_CANCEL:
                    processor.touchUp(x, y, event.getPointerId(index), Input.Buttons.LEFT);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            handler.removeCallbacks(frame);
            if (created) {
                makeCurrent();
                listener.dispose();
                created = false;
            }
        }
    }
}
