package unnamed;

/**
 * Fields are bound by their JsonKey names; the key "paymethod" is all lowercase.
 */
public class OrderInfo {

    @JsonKey("orderId")
    private String orderId;

    /**
     * 金额数.
     */
    @JsonKey("amount")
    private double amount;

    /**
     * 支付方式.
     */
    @JsonKey("paymethod")
    private String payMethod;

    /**
     * 状态.
     */
    @JsonKey("state")
    private int state;

    @JsonKey("uid")
    private String uid;

    @JsonKey("username")
    private String username;
}
