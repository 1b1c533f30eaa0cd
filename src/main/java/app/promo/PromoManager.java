/*
 * Holds the promo config, its banner icons and its page configs in one eagerly created,
 * process-wide instance. getPageConfigs returns null for both an unset list and an empty one.
 */
package app.promo;

import java.util.ArrayList;

import app.promo.model.PageConfig;
import app.promo.model.PromoBanner;
import app.promo.model.PromoConfigResponse;

public final class PromoManager {

    public ArrayList<PromoBanner> icons;
    public PromoConfigResponse config;
    public  ArrayList<PageConfig> pageConfigs;
    public static PromoManager instance = new PromoManager();

    public static synchronized PromoManager getInstance() {

        return instance;
    }

    public ArrayList<PageConfig> getPageConfigs() {
        if( pageConfigs!=null && pageConfigs.size()>0){
            return pageConfigs;}
        else {
          return   null;
        }
    }

}
