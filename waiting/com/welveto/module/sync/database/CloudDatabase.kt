package com.welveto.module.sync.database

import java.util.ArrayList
import unnamed.BaseDatabase
import unnamed.SyncRecord
import unnamed.SyncRecordData

abstract class CloudDatabase : BaseDatabase() {
    /**
     * Both version and individual records may be null in implementations.
     */
    abstract val version: Long?
    abstract val records: ArrayList<out SyncRecord<out SyncRecordData?>?>
}
