package com.welveto.module.sync.core.model

import unnamed.c21
import unnamed.g21

/**
 * Every field must be passed to the constructor; only errorMsg may be null.
 */
@g21(generateAdapter = true)
data class CloudSyncRecord(
  @c21(name = "success")
  val success: Boolean,
  @c21(name = "cloudSyncCode")
  val cloudSyncCode: Int,
  @c21(name = "errorMsg")
  val errorMsg: String?,
  @c21(name = "localUpdate")
  val localUpdate: Boolean,
  @c21(name = "manual")
  val manual: Boolean,
  @c21(name = "syncTime")
  val syncTime: Long
)
