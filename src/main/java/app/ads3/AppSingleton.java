package app.ads3;

import app.ads.AdManager;

public class AppSingleton {

    public static AppSingleton instance;

    /**
     * Intent extra that tells TransLaunchFullAdsActivity which full-screen ad to show, and its
     * launch value.
     */
    public final String FullAdsType = "full_ads_type";
    public final String LaunchAd = "Launch";

    public static AppSingleton getInstance() {

        if (instance == null) {

            synchronized (AdManager.class) {

                // Checked again under the lock, so threads that raced past the first check create
                // only one instance.
                if (instance == null) {
                    instance = new AppSingleton();
                }
            }
        }
        return instance;
    }
}
