package remoteconfig;

import java.util.concurrent.Callable;

/**
 * Stand-in for the remote config step that applies settings to a client.
 */
public class ConfigSettingsCallable implements Callable<Void> {

    private final RemoteConfigClient client;
    private final ConfigSettings settings;

    public ConfigSettingsCallable(RemoteConfigClient client, ConfigSettings settings) {
        this.client = client;
        this.settings = settings;
    }

    @Override
    public Void call() {
        client.setConfigSettings(settings);
        return null;
    }
}
