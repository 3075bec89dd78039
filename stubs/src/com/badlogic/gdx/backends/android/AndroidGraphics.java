package com.badlogic.gdx.backends.android;

import android.os.SystemClock;
import android.util.Log;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.utils.GdxNativesLoader;
import com.badlogic.gdx.utils.SharedLibraryLoader;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for libGDX's Android graphics: a surface of a given size whose GL20 draws nothing,
 * in place of the renderer, and an application that logs to Android's log. Loading this class loads libGDX's natives (the served desktop ones;
 * gdx 1.9.11 takes aarch64 for 32-bit x86, so Arm is named for it).
 */
public class AndroidGraphics extends MockGraphics {

    static {
        if ("aarch64".equals(System.getProperty("os.arch"))) {
            SharedLibraryLoader.isARM = true;
            SharedLibraryLoader.is64Bit = true;
        }
        GdxNativesLoader.load();
    }

    private static final GL20 GL = newGL20();
    private static final Application APP = newApplication();
    private int width, height;
    private long lastFrame = -1;
    private float deltaTime;

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Makes this surface and its GL the ones libGDX's code draws to. */
    public void makeCurrent() {
        Gdx.app = APP;
        Gdx.graphics = this;
        Gdx.gl = GL;
        Gdx.gl20 = GL;
    }

    /** Starts a frame: the time since the last one, by the Android clock, is its delta time. */
    void frame() {
        long now = SystemClock.uptimeMillis();
        deltaTime = lastFrame < 0 ? 0 : (now - lastFrame) / 1000f;
        lastFrame = now;
    }

    @Override
    public float getDeltaTime() {
        return deltaTime;
    }

    @Override
    public float getRawDeltaTime() {
        return deltaTime;
    }

    @Override
    public GL20 getGL20() {
        return GL;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public int getBackBufferWidth() {
        return width;
    }

    @Override
    public int getBackBufferHeight() {
        return height;
    }

    /** An Android application whose log goes to Android's log; it offers no other service. */
    private static Application newApplication() {
        return (Application) Proxy.newProxyInstance(Application.class.getClassLoader(), new Class<?>[]{Application.class}, (proxy, method, args) -> {
            switch (method.getName()) {
                case "getType":
                    return Application.ApplicationType.Android;
                case "getGraphics":
                    return Gdx.graphics;
                // All three levels go to Log.i and a passed Throwable is dropped, unlike libGDX's
                // Android logger, which uses Log.e for errors and Log.d for debug.
                case "log":
                case "error":
                case "debug":
                    Log.i((String) args[0], (String) args[1]);
                    return null;
                case "hashCode":
                    return System.identityHashCode(proxy);
                case "equals":
                    return proxy == args[0];
                default:
                    return method.getReturnType() == int.class || method.getReturnType() == long.class ? 0 : null;
            }
        });
    }

    /**
     * A GL20 that draws nothing: it hands out object names, reports shaders compiled and
     * programs linked, and answers every other call with zero, false or nothing.
     */
    private static GL20 newGL20() {
        AtomicInteger names = new AtomicInteger();
        return (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[]{GL20.class}, (proxy, method, args) -> {
            switch (method.getName()) {
                case "glGenBuffer":
                case "glGenTexture":
                case "glGenFramebuffer":
                case "glGenRenderbuffer":
                case "glCreateShader":
                case "glCreateProgram":
                    return names.incrementAndGet();
                case "glGetShaderiv":
                case "glGetProgramiv":
                    // Every shader compiles and every program links here, whatever its source,
                    // where a real GL reports failures.
                    if ((int) args[1] == GL20.GL_COMPILE_STATUS || (int) args[1] == GL20.GL_LINK_STATUS) {
                        ((IntBuffer) args[2]).put(0, 1);
                    }
                    return null;
                case "glGetString":
                case "glGetShaderInfoLog":
                case "glGetProgramInfoLog":
                    return "";
                case "hashCode":
                    return System.identityHashCode(proxy);
                case "equals":
                    return proxy == args[0];
                case "toString":
                    return "GL20 that draws nothing";
                default:
                    Class<?> type = method.getReturnType();
                    if (type == int.class) {
                        return 0;
                    } else if (type == boolean.class) {
                        return false;
                    } else if (type == float.class) {
                        return 0f;
                    }
                    return null;
            }
        });
    }
}
