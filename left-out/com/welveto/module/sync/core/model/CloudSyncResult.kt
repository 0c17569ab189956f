/*
 * Carries a cloud sync code and result; the secondary constructor stores the error's toString as
 * errorMsg and sets localUpdate false.
 */
package com.welveto.module.sync.core.model

import unnamed.c21
import unnamed.g21

@g21(generateAdapter = true)
data class CloudSyncResult(
  @c21(name = "cloudSyncCode")
  val cloudSyncCode: Int,
  @c21(name = "errorMsg")
  val errorMsg: String?,
  @c21(name = "localUpdate")
  val localUpdate: Boolean
) {

  constructor(cloudSyncCode: Int, error: Throwable?) : this(
    cloudSyncCode,
    error?.toString(), false)
}
