/*
 * Holds query results as two maps keyed by product id, one for product details and one for
 * purchases; lookups return null for unknown ids, and filtering by type scans all purchases.
 */
package billing;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Inventory {
    public Map<String, SkuDetails> skuDetailsMap = new HashMap<>();
    public Map<String, Purchase> purchaseMap = new HashMap<>();

    public List<String> getPurchasedSkusOfType(String str) {
        List<String> arrayList = new ArrayList<>();
        for (Purchase purchase : this.purchaseMap.values()) {
            // The item type match is exact and case-sensitive, and the result order follows
            // HashMap iteration.
            if (purchase.itemType.equals(str)) {
                arrayList.add(purchase.productId);
            }
        }
        return arrayList;
    }

    public Purchase getPurchase(String str) {
        return this.purchaseMap.get(str);
    }
}
