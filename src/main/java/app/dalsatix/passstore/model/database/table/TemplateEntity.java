/*
 * Represents a template whose stored data is a TemplateItem bean, plus display fields that are
 * marked transient. Equality and hashing use the name and id, and each title or label falls back
 * to another source when its first choice is unset. CREATOR rebuilds instances from a Parcel
 * through the base class constructor.
 */
package app.dalsatix.passstore.model.database.table;

import android.os.Parcel;
import android.os.Parcelable;

import app.dalsatix.passstore.model.bean.TemplateItem;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import unnamed.AppContext;

public final class TemplateEntity extends EncEntity<TemplateItem> implements Parcelable {
    public static final Creator CREATOR = new Creator(0);
    /**
     * The transient modifier keeps these display fields out of Java serialization.
     */
    public transient int iconResId;
    public transient int colorIndex;
    public transient int titleResId;
    public transient int sortIndex;
    public transient String name;

    /**
     * Sets only the transient name. The bean and id come from the base class.
     */
    public TemplateEntity(String name) {
        this();
        this.name = name;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        Class otherClass = other != null ? other.getClass() : null;
        // Exact class match, so only another TemplateEntity can be equal.
        if (!TemplateEntity.class.equals(otherClass)) {
            return false;
        }
        TemplateEntity entity = (TemplateEntity) other;
        // areEqual is null-safe, so two null names count as equal. The ids must match as well.
        if (!Intrinsics.areEqual(name, entity.name)) {
            return false;
        }
        return id == entity.id;
    }

    @Override
    public final int hashCode() {
        String name = this.name;
        // Objects that are equal share a name, so both take the same branch and their hashes
        // agree. With a null name, id 7 hashes to Long.hashCode(7), which is 7.
        if (name != null) {
            return name.hashCode();
        }
        return Long.hashCode(id);
    }

    // Uses the string resource when set, otherwise the name stored in the bean
    public final String getTitle() {
        int titleResId = this.titleResId;
        // Zero means no string resource was set.
        if (titleResId != 0) {
            return AppContext.application.getString(titleResId);
        }
        String beanName = getBean().name;
        return beanName == null ? "" : beanName;
    }

    /**
     * Replaces the bean's itemList with the given list by assignment.
     */
    public final void setFields(ArrayList fields) {
        getBean().itemList = fields;
    }

    /**
     * Falls back to the id as decimal text when there is no name. For example, a null name and id
     * 42 give "42".
     */
    public final String getDisplayName() {
        String name = this.name;
        if (name != null) {
            return name;
        }
        return String.valueOf(id);
    }

    @Override
    public final Class getBeanClass() {
        return TemplateItem.class;
    }

    public TemplateEntity() {}

    public TemplateEntity(Parcel parcel) {
        super(parcel);
    }

    public static final class Creator implements Parcelable.Creator {
        public Creator(int i) {
            this();
        }

        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new TemplateEntity(parcel);
        }

        @Override
        public final Object[] newArray(int size) {
            return new TemplateEntity[size];
        }

        private Creator() {}
    }
}
