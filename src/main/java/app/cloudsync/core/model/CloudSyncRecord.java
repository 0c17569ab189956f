/*
 * Holds the outcome of one cloud sync run as a fixed record whose fields map to JSON keys of the
 * same names through Moshi's @Json annotations; all fields are final, so nothing changes after
 * construction.
 */
package app.cloudsync.core.model;

import com.squareup.moshi.Json;

/**
 * Every field must be passed to the constructor; only errorMsg may be null.
 */
public final class CloudSyncRecord {
  @Json(name = "success")
  public final boolean success;
  @Json(name = "cloudSyncCode")
  public final int cloudSyncCode;
  @Json(name = "errorMsg")
  public final String errorMsg;
  @Json(name = "localUpdate")
  public final boolean localUpdate;
  @Json(name = "manual")
  public final boolean manual;
  @Json(name = "syncTime")
  public final long syncTime;

  /**
   * Each argument is stored as given, with no checks and no defaults.
   */
  public CloudSyncRecord(boolean success, int cloudSyncCode, String errorMsg, boolean localUpdate, boolean manual, long syncTime) {
    this.success = success;
    this.cloudSyncCode = cloudSyncCode;
    this.errorMsg = errorMsg;
    this.localUpdate = localUpdate;
    this.manual = manual;
    this.syncTime = syncTime;
  }
}
