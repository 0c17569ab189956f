/*
 * Gson maps each private field to the JSON key named in its SerializedName, e.g. "paymethod" to
 * payMethod; the class has no accessors.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class OrderInfo {

    @SerializedName("orderId")
    private String orderId;

    /**
     * 金额数.
     */
    @SerializedName("amount")
    private double amount;

    /**
     * 支付方式.
     */
    @SerializedName("paymethod")
    private String payMethod;

    /**
     * 状态.
     */
    @SerializedName("state")
    private int state;

    @SerializedName("uid")
    private String uid;

    @SerializedName("username")
    private String username;
}
