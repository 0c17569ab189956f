/*
 * Abstract Parcelable base whose subclasses must implement clear().
 */
package app.dalsatix.passstore.model.bean;

import android.os.Parcelable;

public abstract class EncItem
        implements Parcelable {
    public abstract void clear();
}
