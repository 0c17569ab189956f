package unnamed;

import android.app.PendingIntent;
import android.graphics.drawable.Icon;
import android.service.autofill.InlinePresentation;
import android.view.inputmethod.InlineSuggestionsRequest;
import android.widget.inline.InlinePresentationSpec;

import androidx.autofill.inline.UiVersions;
import androidx.autofill.inline.v1.InlineSuggestionUi;

import java.util.List;

/**
 * The keyboard's request for inline suggestions (Android 11 and later): how many it shows and the
 * size and style of each. The suggestions are drawn by androidx.autofill's InlineSuggestionUi.
 */
public final class InlineSpec {
    public final InlineSuggestionsRequest request;

    public InlineSpec(InlineSuggestionsRequest request) {
        this.request = request;
    }

    /**
     * How many inline suggestions the keyboard shows at most.
     */
    public int getMaxCount() {
        return request.getMaxSuggestionCount();
    }

    /**
     * One inline suggestion: title and subtitle beside the icon, all optional. index picks the
     * presentation spec; past the last one the last spec serves, as the keyboard expects. Null when
     * the keyboard gives no spec, or a style this UI version cannot draw.
     */
    public static InlinePresentation createPresentation(InlineSpec spec, PendingIntent attribution, Icon icon,
            CharSequence title, CharSequence subtitle, int index) {
        if (spec == null) {
            return null;
        }
        List<InlinePresentationSpec> specs = spec.request.getInlinePresentationSpecs();
        if (specs.isEmpty()) {
            return null;
        }
        InlinePresentationSpec presentationSpec = specs.get(Math.min(index, specs.size() - 1));
        if (!UiVersions.getVersions(presentationSpec.getStyle()).contains(UiVersions.INLINE_UI_VERSION_1)) {
            return null;
        }
        InlineSuggestionUi.Content.Builder content = InlineSuggestionUi.newContentBuilder(attribution);
        if (title != null) {
            content.setTitle(title);
        }
        if (subtitle != null) {
            content.setSubtitle(subtitle);
        }
        if (icon != null) {
            content.setStartIcon(icon);
        }
        return new InlinePresentation(content.build().getSlice(), presentationSpec, false);
    }
}
