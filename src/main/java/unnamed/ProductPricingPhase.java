/*
 * Copies a pricing phase's billing period, currency code, formatted price and micro amount from a
 * JSON object. optString and optLong give an empty string or 0 for absent keys.
 */
package unnamed;

import org.json.JSONObject;

public final class ProductPricingPhase {
    public final String priceCurrencyCode;
    public final long priceAmountMicros;
    public final String formattedPrice;
    public final String billingPeriod;

    public ProductPricingPhase(JSONObject jSONObject) {
        this.billingPeriod = jSONObject.optString("billingPeriod");
        this.priceCurrencyCode = jSONObject.optString("priceCurrencyCode");
        this.formattedPrice = jSONObject.optString("formattedPrice");
        this.priceAmountMicros = jSONObject.optLong("priceAmountMicros");
        jSONObject.optInt("recurrenceMode");
        jSONObject.optInt("billingCycleCount");
    }
}
