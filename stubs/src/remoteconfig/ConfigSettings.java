package remoteconfig;

/**
 * Stand-in for the remote config client's settings; the defaults are all this app asks for.
 */
public class ConfigSettings {

    public ConfigSettings(Builder builder) {
    }

    public static class Builder {
    }
}
