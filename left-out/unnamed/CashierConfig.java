/*
 * Serializes as the JSON that build produces for the "cashier" and "main" arguments.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class CashierConfig extends JsonConfig {

  @Override
  public final JSONObject toJson() throws JSONException {
    return build("cashier", "main");
  }

}
