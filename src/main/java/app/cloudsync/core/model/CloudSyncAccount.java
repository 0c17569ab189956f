package app.cloudsync.core.model;

import com.squareup.moshi.Json;

import unnamed.ProviderType;

/**
 * The storage account cloud sync uses, kept as JSON in the "syncAccount" preference. type is the
 * provider's code (see ProviderType); a WebDAV account keeps url, username and password, a local
 * folder its folder in url, an OAuth account its token as JSON in tokenJson.
 */
public final class CloudSyncAccount {

  @Json(name = "username")
  public String username;

  @Json(name = "password")
  public String password;

  @Json(name = "email")
  public String email;

  /** The server address of a WebDAV account, or the folder of a local one. */
  @Json(name = "url")
  public String url;

  /** The name the data is kept under on the storage. */
  @Json(name = "label")
  public String label;

  /** The account's display name. */
  @Json(name = "name")
  public String name;

  @Json(name = "avatarUrl")
  public String avatarUrl;

  @Json(name = "tokenJson")
  public String tokenJson;

  /** When the account was signed in or authorized. */
  @Json(name = "updateTime")
  public long updateTime;

  @Json(name = "type")
  public int type;

  /**
   * Codes with no matching ProviderType give UNKNOWN.
   */
  public ProviderType getProviderType() {
    return ProviderType.of(type);
  }
}
