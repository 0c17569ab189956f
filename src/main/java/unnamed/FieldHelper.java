package unnamed;

import app.dalsatix.passstore.model.bean.InputItem;
import app.dalsatix.passstore.model.bean.KeyItem;
import app.dalsatix.passstore.model.database.table.KeyEntity;

import java.util.List;

/**
 * Reads and adds a key's template inputs (the card number, expiry date, security code...), found by
 * their preset id.
 */
public final class FieldHelper {
    public static final FieldHelper INSTANCE = new FieldHelper();

    private FieldHelper() {
    }

    /**
     * The value of the key's input with the preset id. The overview holds no inputs, so with
     * isOverview this is null.
     */
    public static String getFieldValue(boolean isOverview, KeyEntity entity, String presetId) {
        if (isOverview) {
            return null;
        }
        return findValue(presetId, entity.getBean().inputItems);
    }

    /**
     * The line under a card's number: the key's title, or the card holder when it has none.
     */
    public static String getSubtitle(KeyItem item) {
        if (item.title != null && item.title.length() != 0) {
            return item.title;
        }
        return findValue("holder", item.inputItems);
    }

    /**
     * The value of the first input with the preset id; null when there is none.
     */
    public static String findValue(String presetId, List inputs) {
        InputItem input = find(inputs, presetId);
        return input != null ? input.value : null;
    }

    /**
     * The key's input with the preset id. A missing one is added to inputs: a copy of the
     * template's input when templates has it, else a new one (the expiry date a date input, the
     * number and the security code number inputs).
     */
    public static InputItem findInput(List templates, List inputs, String presetId) {
        InputItem input = find(inputs, presetId);
        if (input != null) {
            return input;
        }
        InputItem template = find(templates, presetId);
        if (template != null) {
            input = template.copy();
        } else {
            input = new InputItem();
            input.presetId = presetId;
            if ("expiry_date".equals(presetId)) {
                input.type = 1;
            } else if ("number".equals(presetId) || "security_code".equals(presetId)) {
                input.subType = 3;
            }
        }
        input.value = null;
        inputs.add(input);
        return input;
    }

    private static InputItem find(List inputs, String presetId) {
        if (inputs == null) {
            return null;
        }
        for (Object o : inputs) {
            InputItem input = (InputItem) o;
            if (presetId.equals(input.presetId)) {
                return input;
            }
        }
        return null;
    }
}
