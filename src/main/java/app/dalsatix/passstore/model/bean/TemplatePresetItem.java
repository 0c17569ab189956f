/*
 * An InputItem subtype created with a preset identifier and serialized through its own Moshi
 * adapter.
 */
package app.dalsatix.passstore.model.bean;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class TemplatePresetItem extends InputItem {

    public TemplatePresetItem(String presetId) {
        super();
        this.presetId = presetId;
    }

}
