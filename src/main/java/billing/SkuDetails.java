/*
 * Parses a product-details JSON string and keeps the raw text and the productId; the first
 * constructor argument is ignored.
 */
package billing;

import app.util.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
    public final String originalJson;
    public final String productId;

    public SkuDetails(String str, String str2) throws JSONException {
        this.originalJson = str2;
        // Malformed JSON throws JSONException here, and a missing productId yields an empty string
        // through optString.
        JSONObject jSONObject = new JSONObject(this.originalJson);
        this.productId = jSONObject.optString("productId");
        // These fields are read and discarded, so toString and productId are the only data kept.
        jSONObject.optString("type");
        jSONObject.optString("price");
        jSONObject.optLong("price_amount_micros");
        jSONObject.optString("price_currency_code");
        jSONObject.optString("title");
        jSONObject.optString("description");
    }

    @Override
    public String toString() {
        return AppUtils.newStringBuilder("SkuDetails:").append(this.originalJson).toString();
    }
}
