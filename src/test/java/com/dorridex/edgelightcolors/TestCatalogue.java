package com.dorridex.edgelightcolors;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.dorridex.edgelightcolors.ui.SplashActivity;

import com.google.android.gms.tasks.Task;

import org.json.JSONObject;
import org.robolectric.Robolectric;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import appcore.AppContainer;
import catalogue.CatalogueServer;
import remoteconfig.FetchHandler;
import remoteconfig.RemoteConfigClient;
import remoteconfig.RemoteConfigComponent;

/**
 * The sample catalogue served on 127.0.0.1 and remote config values that point at it, made
 * active as a launch after an earlier fetch would find them.
 */
public class TestCatalogue {

    public final CatalogueServer server;

    public TestCatalogue(String adFreqGap) throws Exception {
        // Port 0 lets the server take any free port, so jsonurl5 is built from server.url rather
        // than a fixed address.
        server = new CatalogueServer(new File("stubs/catalogue"), 0);
        JSONObject config = new JSONObject(new String(Files.readAllBytes(new File("stubs/remote_config.json").toPath()), StandardCharsets.UTF_8));
        config.put("jsonurl5", server.url("/catalogue.json"));
        // Remote config values go in as text, so the gap is passed as a string such as "2".
        config.put("ad_freq_gap", adFreqGap);
        File file = File.createTempFile("remote_config", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), config.toString().getBytes(StandardCharsets.UTF_8));
        // Set before the fetch, since the fetch handler reads its settings from the file this
        // property names.
        System.setProperty(FetchHandler.SETTINGS_PROPERTY, file.getPath());
        RemoteConfigClient client = AppContainer.getInstance().get(RemoteConfigComponent.class).get("firebase");
        Task<Void> fetch = client.getFetchHandler().fetch(0L);
        // Activate only after the fetch has completed, so the values just fetched become the
        // active ones.
        waitFor(fetch::isComplete);
        client.activate();
    }

    private static TestCatalogue shared;
    private static Intent mainIntent;

    /**
     * The intent the splash opens MainActivity with, from the sample catalogue with an ad
     * frequency of 2; the splash runs once and its server stays up for the images.
     */
    public static Intent mainIntent() throws Exception {
        // Built once per JVM. Later callers reuse this intent, and the shared reference keeps the
        // catalogue server up for image loads.
        if (mainIntent == null) {
            shared = new TestCatalogue("2");
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // The splash starts MainActivity later, so the main looper is run until a started
            // activity shows up.
            waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
            mainIntent = shadowOf(splash).getNextStartedActivity();
        }
        return mainIntent;
    }

    /** Runs the main thread until the condition holds, failing after ten seconds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // 500 rounds with a 20 ms sleep give the ten-second limit. Queued main-thread work runs
        // before each check.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }
}
