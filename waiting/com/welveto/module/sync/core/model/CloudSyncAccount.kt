package com.welveto.module.sync.core.model

import unnamed.AccountType
import unnamed.c21
import unnamed.g21

@g21(generateAdapter = true)
class CloudSyncAccount {

  @c21(name = "username")
  var username: String? = null

  @c21(name = "password")
  var password: String? = null

  @c21(name = "email")
  var email: String? = null

  @c21(name = "serverUrl")
  var serverUrl: String? = null

  @c21(name = "serverPrefix")
  var serverPrefix: String? = null

  @c21(name = "credential")
  var credential: String? = null

  @c21(name = "error")
  var error: String? = null

  @c21(name = "avatar")
  var avatar: String? = null

  @c21(name = "info")
  var info: String? = null

  @c21(name = "updateTime")
  var updateTime: Long = 0

  @c21(name = "type")
  var type = 0

  /**
   * Resolved once on first access; later changes to type are not reflected. Codes with no matching
   * AccountType give UNKNOWN.
   */
  val accountType: AccountType by lazy {
    AccountType.values().firstOrNull {
      it.code == type
    } ?: AccountType.UNKNOWN
  }
}
