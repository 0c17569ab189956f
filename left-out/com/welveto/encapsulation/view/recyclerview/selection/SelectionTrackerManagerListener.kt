/*
 * Ends the tracker's current action mode, if one is open, each time the lifecycle host reports a
 * visibility change.
 */
package com.welveto.encapsulation.view.recyclerview.selection

import unnamed.LifecycleHost
import unnamed.LifecycleListener
import unnamed.SelectionTrackerHolder

class SelectionTrackerManagerListener(val tracker: SelectionTrackerHolder) : LifecycleListener {
    override fun onVisibilityChanged(owner: LifecycleHost) {
        val actionMode = tracker.actionMode
        actionMode?.finish()
    }
}
