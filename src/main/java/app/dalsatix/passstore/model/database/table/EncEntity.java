package app.dalsatix.passstore.model.database.table;

import android.os.Parcel;
import android.os.Parcelable;

import app.cloudsync.database.SyncEntity;
import app.dalsatix.passstore.model.bean.EncItem;

import unnamed.JsonUtils;
import unnamed.KeyStoreHolder;

/**
 * A synced row whose bean is stored as JSON encrypted with the master key in the details column.
 */
public abstract class EncEntity<T extends EncItem> extends SyncEntity implements Parcelable {
    public String details;
    public transient T bean;

    public EncEntity() {
    }

    public EncEntity(Parcel parcel) {
        id = parcel.readLong();
        uuid = parcel.readLong();
        status = parcel.readInt();
        version = parcel.readInt();
        createTime = parcel.readLong();
        updateTime = parcel.readLong();
        details = parcel.readString();
    }

    public abstract Class getBeanClass();

    /**
     * Decrypts details with the master key on first use. With no details, or no key, a new empty
     * bean is returned, so the result is never null.
     */
    public T getBean() {
        if (bean == null) {
            byte[] key = KeyStoreHolder.INSTANCE.secretKey;
            if (details != null && key != null) {
                bean = (T) JsonUtils.fromJson(KeyStoreHolder.decrypt(details, key), getBeanClass());
            }
            if (bean == null) {
                try {
                    bean = (T) getBeanClass().getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return bean;
    }

    public void setBean(T bean) {
        this.bean = bean;
    }

    /**
     * Encrypts the bean into details with the master key, ready to be written.
     */
    public void prepare() {
        if (bean != null) {
            details = KeyStoreHolder.encrypt(JsonUtils.toJson(bean), KeyStoreHolder.INSTANCE.secretKey);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The order must match the Parcel constructor.
        parcel.writeLong(id);
        parcel.writeLong(uuid);
        parcel.writeInt(status);
        parcel.writeInt(version);
        parcel.writeLong(createTime);
        parcel.writeLong(updateTime);
        parcel.writeString(details);
    }
}
