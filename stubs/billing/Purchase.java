// Stand-in for Google Play in-app billing (the IabHelper sample library): one purchase. Only a
// test makes one, through IabHelper.setTestPurchase.
package billing;

public class Purchase {
    public final String itemType;
    public final String sku;
    public final String productId;
    public final String signature;

    public Purchase(String itemType, String sku, String signature) {
        this.itemType = itemType;
        this.sku = sku;
        this.productId = sku;
        this.signature = signature;
    }
}
