/*
 * Keeps a single static instance, returned by getInstance, whose mutable gameProviders list is
 * shared by every caller.
 */
package app.promo2;

import java.util.ArrayList;

public class GameProviderCache {


    public static final GameProviderCache instance = new GameProviderCache();
    public ArrayList<GameProvider> gameProviders = new ArrayList<>();

    public static GameProviderCache getInstance() {
        return instance;
    }

    public GameProviderCache() {

    }


}
