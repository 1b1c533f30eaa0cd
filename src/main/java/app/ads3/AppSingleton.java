package app.ads3;

import app.ads.AdManager;

public class AppSingleton {

    public static AppSingleton instance;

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
