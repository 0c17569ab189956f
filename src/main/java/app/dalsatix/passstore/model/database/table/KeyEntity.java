package app.dalsatix.passstore.model.database.table;

import android.os.Parcel;
import android.os.Parcelable;

import app.dalsatix.passstore.model.bean.KeyItem;
import app.dalsatix.passstore.model.bean.OverviewItem;
import app.dalsatix.passstore.module.setting.SettingKey;

import unnamed.JsonUtils;

/**
 * A key row: its KeyItem is encrypted in details; overview holds the list and autofill summary.
 */
public final class KeyEntity extends EncEntity<KeyItem> implements Parcelable {
    public static final Creator CREATOR = new Creator();

    public String templateId;
    public boolean recycled;
    public int disableAutofill;
    public String overview;

    public KeyEntity() {
    }

    public KeyEntity(Parcel parcel) {
        super(parcel);
        templateId = parcel.readString();
        recycled = parcel.readInt() != 0;
        disableAutofill = parcel.readInt();
        overview = parcel.readString();
    }

    @Override
    public final Class getBeanClass() {
        return KeyItem.class;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeString(templateId);
        parcel.writeInt(recycled ? 1 : 0);
        parcel.writeInt(disableAutofill);
        parcel.writeString(overview);
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new KeyEntity(parcel);
        }

        @Override
        public final Object[] newArray(int size) {
            return new KeyEntity[size];
        }
    }

    /** Set by an autofill query: the key fits the field the form asks for. Not stored. */
    public transient boolean focused;

    /** The id as decimal text, as autofill datasets carry it. */
    public final String getId() {
        return String.valueOf(id);
    }

    /** The overview column read as an OverviewItem; null when there is none. */
    public final OverviewItem getOverview() {
        return (OverviewItem) JsonUtils.fromJson(overview, OverviewItem.class);
    }

    /**
     * The account the key fills: from the overview when isOverview (no master key needed),
     * otherwise from the decrypted key.
     */
    public final String getTitle(boolean isOverview) {
        if (isOverview) {
            OverviewItem item = getOverview();
            return item != null ? item.title : null;
        }
        return getBean().username;
    }

    /**
     * Also keeps the overview in step with the key while keys keep one (the visibility setting),
     * so that a locked autofill offers what the key holds now.
     */
    @Override
    public final void prepare() {
        super.prepare();
        if (SettingKey.isVisibilityEnabled()) {
            overview = createOverview();
        }
    }

    /**
     * The overview of the decrypted key as JSON: account, label, apps and sites.
     */
    public final String createOverview() {
        KeyItem item = getBean();
        OverviewItem overviewItem = new OverviewItem();
        overviewItem.title = item.username;
        overviewItem.summary = item.title;
        overviewItem.apps = item.apps;
        overviewItem.domains = item.domains;
        return JsonUtils.toJson(overviewItem);
    }

    /**
     * Gives target this key's place in sync and in the table (uuid, version, status and create
     * time), so saving target changes this key's row instead of adding one.
     */
    public final void update(KeyEntity target) {
        target.uuid = uuid;
        target.version = version;
        target.status = status;
        target.createTime = createTime;
        target.recycled = recycled;
    }
}
