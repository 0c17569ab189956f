package app.dalsatix.passstore.model.bean;

import com.squareup.moshi.Json;

import java.util.List;

/**
 * The part of a key that lists and a locked autofill may read without the master key, kept as
 * JSON in key_data.overview: the account, the label, and the apps and sites the key fills in.
 */
public final class OverviewItem {
    /** The account (the username). */
    @Json(name = "title")
    public String title;
    /** The label (the key's title). */
    @Json(name = "summary")
    public String summary;
    @Json(name = "apps")
    public List<AssociatedApp> apps;
    @Json(name = "domains")
    public List<AssociatedDomain> domains;
}
