/*
 * Holds one shared ArrayList of BillingProduct entries inside a static instance created when the
 * class loads.
 */
package app.promo2;

import java.util.ArrayList;

public class BillingCache {


    public static final BillingCache ourInstance = new BillingCache();

    public ArrayList<BillingProduct> billingProducts = new ArrayList<>();

    public BillingCache() {

    }


}
