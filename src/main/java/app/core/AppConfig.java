package app.core;

/**
 * Timeouts of the download engine, in milliseconds.
 */
public class AppConfig {
    public final int readTimeout;
    public final int connectTimeout;

    public AppConfig(Builder builder) {
        this.readTimeout = builder.readTimeout;
        this.connectTimeout = builder.connectTimeout;
    }

    public static class Builder {
        public int readTimeout = 20000;
        public int connectTimeout = 20000;

        public AppConfig build() {
            return new AppConfig(this);
        }
    }
}
