package app.dalsatix.passstore.model.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.dalsatix.passstore.crypto.totp.OtpAuthUri;
import app.dalsatix.passstore.model.database.table.TagEntity;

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
            item.initials = in.readString();
            item.customItems = in.createTypedArrayList(InputItem.CREATOR);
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
        out.writeString(initials);
        out.writeTypedList(customItems);
    }

    /** The apps the key fills in (autofill matches the requesting package against them). */
    public List<AssociatedApp> apps;
    /** The web sites the key fills in (autofill matches the page's domain against them). */
    public List<AssociatedDomain> domains;

    /** The title's index letters (PinyinInitials), kept for the list's letter index. */
    public String initials;
    /** The fields the user added to this key beyond its template's. */
    public List<InputItem> customItems;

    /**
     * The key's tags as entities carrying the stored tag names; null when it has none.
     */
    public List<TagEntity> getTags() {
        if (tags == null) {
            return null;
        }
        List<TagEntity> entities = new ArrayList<>(tags.size());
        for (String name : tags) {
            TagEntity tag = new TagEntity();
            tag.getBean().name = name;
            entities.add(tag);
        }
        return entities;
    }

    /**
     * Stores the tags by name, as the tag filter matches them.
     */
    public void setTags(List<TagEntity> entities) {
        if (entities == null) {
            tags = null;
            return;
        }
        tags = new ArrayList<>(entities.size());
        for (TagEntity tag : entities) {
            tags.add(tag.getTagName());
        }
    }

    /**
     * Never null: a key without two-step code gives an empty one.
     */
    public TwoStepCode getTwoStepCode() {
        return twoStepCode != null ? twoStepCode : new TwoStepCode();
    }

    /**
     * Keeps the text as entered (secret: an otpauth URI, a Steam file or a Base32 secret) and, when
     * it reads as one, its Base32 key (text), kind, issuer (title) and account (username); a value
     * that doesn't is the text too, so the preview still shows its row. Empty text removes the code.
     */
    public void setTwoStepCode(String code) {
        if (TextUtils.isEmpty(code)) {
            twoStepCode = null;
            return;
        }
        TwoStepCode twoStep = new TwoStepCode();
        twoStep.secret = code;
        twoStep.text = code;
        OtpAuthUri otp = OtpAuthUri.parse(code);
        if (otp != null) {
            twoStep.type = otp.type;
            twoStep.text = otp.secret;
            twoStep.title = otp.issuer;
            twoStep.username = otp.account;
        }
        twoStepCode = twoStep;
    }

    /**
     * A key made from a scanned otpauth URI: its code, and the issuer and account as title and
     * username where those are empty.
     */
    public void fromOtpauth(String uri) {
        setTwoStepCode(uri);
        TwoStepCode twoStep = getTwoStepCode();
        if (TextUtils.isEmpty(title)) {
            title = twoStep.title;
        }
        if (TextUtils.isEmpty(username)) {
            username = twoStep.username;
        }
    }
}
