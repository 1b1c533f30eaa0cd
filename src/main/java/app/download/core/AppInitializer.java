package app.download.core;

import android.content.Context;

import app.core.AppConfig;
import app.download.database.DownloadDao;

/**
 * Set up once per process with the engine's timeouts and its store of download records.
 */
public enum AppInitializer {
    INSTANCE;

    private AppConfig config = new AppConfig.Builder().build();
    private final DownloadDao downloadDao = new DownloadDao();

    public void initialize(Context context, AppConfig config) {
        this.config = config;
    }

    public int getReadTimeout() {
        return config.readTimeout;
    }

    public int getConnectTimeout() {
        return config.connectTimeout;
    }

    public DownloadDao getDownloadDao() {
        return downloadDao;
    }
}
