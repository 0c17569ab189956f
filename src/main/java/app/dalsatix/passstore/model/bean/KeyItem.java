package app.dalsatix.passstore.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import unnamed.JsonUtils;

/**
 * The secret part of a key, kept encrypted in key_data.details.
 */
public final class KeyItem extends EncItem implements Parcelable {
    public static final Parcelable.Creator<KeyItem> CREATOR = new Parcelable.Creator<KeyItem>() {
        public KeyItem createFromParcel(Parcel in) {
            KeyItem item = new KeyItem();
            item.title = in.readString();
            item.username = in.readString();
            item.password = in.readString();
            item.desc = in.readString();
            item.passwordHistory = in.createStringArrayList();
            item.tags = in.createStringArrayList();
            item.inputItems = in.createTypedArrayList(InputItem.CREATOR);
            item.twoStepCode = (TwoStepCode) JsonUtils.fromJson(in.readString(), TwoStepCode.class);
            item.apps = in.createTypedArrayList(AssociatedApp.CREATOR);
            item.domains = in.createTypedArrayList(AssociatedDomain.CREATOR);
            return item;
        }

        public KeyItem[] newArray(int size) {
            return new KeyItem[size];
        }
    };

    public String title;
    public String username;
    public String password;
    public String desc;
    public TwoStepCode twoStepCode;
    public List<String> passwordHistory;
    public List<String> tags;
    public List<InputItem> inputItems;

    /**
     * Keeps the replaced password in the history.
     */
    public void setPassword(String password) {
        if (this.password != null && !this.password.equals(password)) {
            if (passwordHistory == null) {
                passwordHistory = new ArrayList<>();
            }
            passwordHistory.add(this.password);
        }
        this.password = password;
    }

    @Override
    public void clear() {
        password = null;
        passwordHistory = null;
        twoStepCode = null;
        if (inputItems != null) {
            for (InputItem item : inputItems) {
                item.value = null;
            }
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeString(title);
        out.writeString(username);
        out.writeString(password);
        out.writeString(desc);
        out.writeStringList(passwordHistory);
        out.writeStringList(tags);
        out.writeTypedList(inputItems);
        // TwoStepCode is not Parcelable: it goes as JSON.
        out.writeString(JsonUtils.toJson(twoStepCode));
        out.writeTypedList(apps);
        out.writeTypedList(domains);
    }

    /** The apps the key fills in (autofill matches the requesting package against them). */
    public List<AssociatedApp> apps;
    /** The web sites the key fills in (autofill matches the page's domain against them). */
    public List<AssociatedDomain> domains;
}
