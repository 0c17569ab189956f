/*
 * Runs the form for setting up a WebDAV sync account. bindViews finds the server-type dropdown and
 * the URL, account and password fields, then fills the dropdown with the preset labels.
 * loadAccount shows the stored account when it is a WebDAV one, and save checks the form and
 * stores a new account. fillFields picks the dropdown label by comparing the stored URL, minus its
 * trailing slash, with the preset URLs, and save always adds that slash back. The other methods
 * use view fields that only bindViews assigns, so bindViews has to run first.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import app.cloudsync.core.model.CloudSyncAccount;
import app.dalsatix.passstore.R;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class WebDavSetupFragment extends BaseSyncFragment {
    public static final StaticHolder companion;
    public static final String PATH_SEPARATOR = "/";
    /**
     * Maps each dropdown label to its server URL, stored without a trailing slash, and the
     * insertion order gives the dropdown order.
     */
    public static final LinkedHashMap PRESETS;
    /**
     * The view fields are assigned only in bindViews, from rootView, and stay null until it runs.
     */
    public EditText accountInput;
    public TextInputLayout accountLayout;
    public TextInputLayout passwordLayout;
    public EditText passwordInput;
    public MaterialAutoCompleteTextView serverTypeView;
    public EditText urlInput;
    public TextInputLayout urlLayout;

    static {
        StaticHolder staticHolder = new StaticHolder(0);
        companion = staticHolder;
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        PRESETS = linkedHashMap;
        linkedHashMap.put("DropDAV", "https://dav.dropdav.com");
        linkedHashMap.put("TeraCLOUD", "https://ena.teracloud.jp/dav");
        linkedHashMap.put("Yandex", "https://webdav.yandex.ru");
        linkedHashMap.put("4shared", "https://webdav.4shared.com");
        // Putting a key that is already present replaces its value but keeps its first position,
        // so the map ends with five entries and the dropdown shows five labels.
        linkedHashMap.put("Yandex", "https://webdav.yandex.ru");
        linkedHashMap.put("坚果云", "https://dav.jianguoyun.com/dav");
    }

    @Override
    public final void loadAccount() {
        CloudSyncStore.INSTANCE.getClass();
        // The account is kept in currentAccount whatever its type; only what the form shows
        // depends on the type.
        CloudSyncAccount account = CloudSyncStore.getSyncAccount();
        this.currentAccount = account;
        if (account != null) {
            int type = account.type;
            getProviderType();
            // Only a stored WebDAV account (type 1) is shown in the form
            if (type == 1) {
                fillFields(account);
                return;
            }
        }
        // This is reached when there is no saved account or the saved one is not WebDAV, and
        // fillFields(null) clears the form.
        fillFields(null);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.sync_view_cloud_sync_webdav;
    }

    @Override
    public final ProviderType getProviderType() {
        return ProviderType.WEBDAV;
    }

    @Override
    public final void save() {
        // Builds the URL, user name and password strings from the three inputs and requires each
        // to be non-empty. Only then does it save a new account and call finishSetup; if any field
        // is empty it returns without storing anything.
        EditText editText = this.urlInput;
        String obj = editText.getText().toString();
        int length = obj.length() - 1;
        boolean z = false;
        int i = 0;
        while (i <= length) {
            boolean z2;
            boolean z3;
            if (z) {
                z2 = true;
            } else {
                z2 = false;
            }
            z3 = false;
            if (Intrinsics.compare(obj.charAt(z2 ? i : length), 32) <= 0) {
                z3 = true;
            }
            if (z2) {
                if (!z3) {
                    break;
                }
                length--;
            } else if (z3) {
                i++;
            } else {
                z = true;
            }
        }
        String string = obj.subSequence(i, length + 1).toString();
        EditText editText2 = this.accountInput;
        String obj2 = editText2.getText().toString();
        int length2 = obj2.length() - 1;
        int i2 = 0;
        boolean z4 = false;
        while (i2 <= length2) {
            boolean z5;
            boolean z6;
            if (z4) {
                z5 = true;
            } else {
                z5 = false;
            }
            z6 = false;
            if (Intrinsics.compare(obj2.charAt(z5 ? i2 : length2), 32) <= 0) {
                z6 = true;
            }
            if (z5) {
                if (!z6) {
                    break;
                }
                length2--;
            } else if (z6) {
                i2++;
            } else {
                z4 = true;
            }
        }
        String string2 = obj2.subSequence(i2, length2 + 1).toString();
        EditText editText3 = this.passwordInput;
        String obj3 = editText3.getText().toString();
        int length3 = obj3.length() - 1;
        int i3 = 0;
        boolean z7 = false;
        while (i3 <= length3) {
            boolean z8;
            boolean z9;
            if (z7) {
                z8 = true;
            } else {
                z8 = false;
            }
            z9 = false;
            if (Intrinsics.compare(obj3.charAt(z8 ? i3 : length3), 32) <= 0) {
                z9 = true;
            }
            if (z8) {
                if (!z9) {
                    break;
                }
                length3--;
            } else if (z9) {
                i3++;
            } else {
                z7 = true;
            }
        }
        String string3 = obj3.subSequence(i3, length3 + 1).toString();
        TextInputLayout textInputLayout = this.urlLayout;
        // Errors from an earlier attempt are cleared first, so only the fields that are empty now
        // show one.
        textInputLayout.setError(null);
        this.accountLayout.setError(null);
        this.passwordLayout.setError(null);
        // allValid is 1 while every field is filled. The three checks never short-circuit, so each
        // empty field gets its own error and shake.
        int allValid = 1;
        if (TextUtils.isEmpty(string)) {
            this.urlLayout.setError(ResourceHelper.getString(R.string.sync_error_common_item_empty));
            TextInputLayout textInputLayout5 = this.urlLayout;
            ShakeAnimator.shake(textInputLayout5);
            allValid = 0;
        }
        if (TextUtils.isEmpty(string2)) {
            this.accountLayout.setError(ResourceHelper.getString(R.string.sync_error_common_item_empty));
            TextInputLayout textInputLayout7 = this.accountLayout;
            ShakeAnimator.shake(textInputLayout7);
            allValid = 0;
        }
        if (TextUtils.isEmpty(string3)) {
            this.passwordLayout.setError(ResourceHelper.getString(R.string.sync_error_common_item_empty));
            TextInputLayout textInputLayout9 = this.passwordLayout;
            ShakeAnimator.shake(textInputLayout9);
            allValid = 0;
        }
        // Returning here leaves the stored account unchanged.
        if (allValid == 0) {
            return;
        }
        // Stored URLs always end in one slash, so a URL typed as .../dav is stored as .../dav/;
        // fillFields drops that slash again to compare with the presets.
        if (!string.endsWith(PATH_SEPARATOR)) {
            string = Intrinsics.stringPlus(string, PATH_SEPARATOR);
        }
        // Type 1 is the value loadAccount accepts for this form, so the saved account loads back
        // here, and the label is fixed whatever the user entered.
        CloudSyncAccount cloudSyncAccount = new CloudSyncAccount();
        cloudSyncAccount.username = string2;
        cloudSyncAccount.password = string3;
        cloudSyncAccount.url = string;
        cloudSyncAccount.label = "PassStore";
        cloudSyncAccount.type = 1;
        CloudSyncStore.INSTANCE.getClass();
        // The account is stored before finishSetup is called.
        CloudSyncStore.setSyncAccount(cloudSyncAccount);
        finishSetup();
    }

    @Override
    public final void bindViews() {
        // rootView must already be set before this runs, because every lookup goes through it.
        View view0 = this.rootView;
        TextInputLayout serverTypeLayout = (TextInputLayout) view0.findViewById(R.id.input_server_type);
        View view = this.rootView;
        this.urlLayout = (TextInputLayout) view.findViewById(R.id.input_server_url);
        View view2 = this.rootView;
        this.accountLayout = (TextInputLayout) view2.findViewById(R.id.input_account);
        View view3 = this.rootView;
        this.passwordLayout = (TextInputLayout) view3.findViewById(R.id.input_pwd);
        View view4 = this.rootView;
        this.serverTypeView = (MaterialAutoCompleteTextView) view4.findViewById(R.id.et_server_type);
        View view5 = this.rootView;
        this.urlInput = (EditText) view5.findViewById(R.id.et_server_url);
        View view6 = this.rootView;
        this.accountInput = (EditText) view6.findViewById(R.id.et_account);
        View view7 = this.rootView;
        this.passwordInput = (EditText) view7.findViewById(R.id.et_pwd);
        EditText editText = this.passwordInput;
        editText.setImeOptions(6);
        // The dropdown labels are the PRESETS keys in insertion order, and the same list instance
        // is given to both the adapter and PresetClickListener.
        Collection keySet = PRESETS.keySet();
        ArrayList arrayList = new ArrayList(keySet);
        MaterialAutoCompleteTextView serverType = this.serverTypeView;
        DropdownAdapter dropdownAdapter = new DropdownAdapter(this.context, arrayList, serverType == null ? null : serverType, false);
        MaterialAutoCompleteTextView materialAutoCompleteTextView = this.serverTypeView;
        (materialAutoCompleteTextView != null ? materialAutoCompleteTextView : null).setOnItemClickListener(new PresetClickListener(this, arrayList));
        dropdownAdapter.attach();
    }

    @Override
    public final void clearFields() {
        // Resets the form to the custom choice with empty inputs; unlike fillFields(null), it
        // leaves boundAccount and any field errors unchanged.
        MaterialAutoCompleteTextView materialAutoCompleteTextView = this.serverTypeView;
        companion.getClass();
        materialAutoCompleteTextView.setText(ResourceHelper.getString(R.string.label_list_dropdown_custom));
        this.urlInput.setText((CharSequence) null);
        this.accountInput.setText((CharSequence) null);
        this.passwordInput.setText((CharSequence) null);
    }

    /**
     * Shows the given account in the form, or an empty custom entry when it is null. It records
     * the account as boundAccount and clears all three field errors.
     */
    public final void fillFields(CloudSyncAccount cloudSyncAccount) {
        String serverType = null;
        this.boundAccount = cloudSyncAccount;
        MaterialAutoCompleteTextView materialAutoCompleteTextView = this.serverTypeView;
        if (cloudSyncAccount != null) {
            StaticHolder staticHolder = companion;
            String storedUrl = cloudSyncAccount.url;
            staticHolder.getClass();
            // One trailing slash is dropped before matching because presets are stored without it
            // and save always adds it, so a preset URL followed by a slash matches that preset.
            if (storedUrl != null && storedUrl.endsWith(PATH_SEPARATOR)) {
                storedUrl = storedUrl.substring(0, storedUrl.length() - PATH_SEPARATOR.length());
            }
            Iterator it = PRESETS.entrySet().iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Map.Entry entry = (Map.Entry) it.next();
                // The first preset whose URL equals the trimmed URL supplies the label, and a null
                // URL matches none of the presets.
                if (Intrinsics.areEqual(entry.getValue(), storedUrl)) {
                    serverType = (String) entry.getKey();
                    break;
                }
            }
            // With no matching preset the server is treated as custom and shown with the custom
            // label.
            if (serverType == null) {
                serverType = ResourceHelper.getString(R.string.label_list_dropdown_custom);
            }
            materialAutoCompleteTextView.setText(serverType);
            // The URL field shows the stored URL with its slash, not the trimmed one used for
            // matching.
            this.urlInput.setText(cloudSyncAccount.url);
            this.accountInput.setText(cloudSyncAccount.username);
            this.passwordInput.setText(cloudSyncAccount.password);
        } else {
            StaticHolder staticHolder2 = companion;
            staticHolder2.getClass();
            materialAutoCompleteTextView.setText(ResourceHelper.getString(R.string.label_list_dropdown_custom));
            this.urlInput.setText((CharSequence) null);
            this.accountInput.setText((CharSequence) null);
            this.passwordInput.setText((CharSequence) null);
        }
        this.urlLayout.setError(null);
        this.accountLayout.setError(null);
        TextInputLayout textInputLayout3 = this.passwordLayout;
        (textInputLayout3 != null ? textInputLayout3 : null).setError(null);
    }

    /**
     * Only passes the context to BaseSyncFragment; the views are bound later by bindViews.
     */
    public WebDavSetupFragment(Context context) {
        super(context);
    }
}
