package unnamed

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.Settings
import androidx.collection.MutableScatterSet
import androidx.compose.runtime.snapshots.Snapshot
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Emits the result of [block], then emits it again whenever a state object read by [block]
 * is changed and the new result differs from the last emitted one.
 */
fun <T> snapshotFlow(block: () -> T): Flow<T> = flow {
    val readSet = MutableScatterSet<Any>()
    val readObserver: (Any) -> Unit = { readSet.add(it) }
    // Unlimited capacity means trySend from the apply observer never fails for lack of space, so
    // no change set is dropped.
    val appliedChanges = Channel<Set<Any>>(Channel.UNLIMITED)
    // Registered before the first run so that changes applied while block runs are still seen.
    val applyObserverHandle = Snapshot.registerApplyObserver { changed, _ ->
        appliedChanges.trySend(changed)
    }
    try {
        var lastValue = Snapshot.takeSnapshot(readObserver).run {
            try {
                enter(block)
            } finally {
                dispose()
            }
        }
        emit(lastValue)
        while (true) {
            var found = false
            var changedObjects = appliedChanges.receive()
            // Drain every pending change set before running the block again
            while (true) {
                // One matching set in the batch is enough to rerun block once for the whole batch.
                found = found || readSet.any { it in changedObjects }
                changedObjects = appliedChanges.tryReceive().getOrNull() ?: break
            }
            if (found) {
                // Only objects read by the latest run should trigger the next rerun.
                readSet.clear()
                val newValue = Snapshot.takeSnapshot(readObserver).run {
                    try {
                        enter(block)
                    } finally {
                        dispose()
                    }
                }
                // Results equal to the last emitted value are skipped.
                if (newValue != lastValue) {
                    lastValue = newValue
                    emit(newValue)
                }
            }
        }
    } finally {
        // Runs on cancellation or error as well, so the observer never outlives collection.
        applyObserverHandle.dispose()
    }
}

/**
 * Emits the current animator duration scale each time [channel] receives a change
 * signalled by [observer]; the observer stays registered while the flow is collected.
 */
fun animatorDurationScaleFlow(
    resolver: ContentResolver,
    uri: Uri,
    observer: ObserverAdapter,
    channel: Channel<Unit>,
    context: Context
): Flow<Float> = flow {
    resolver.registerContentObserver(
        uri,
        false,
        observer
    )
    try {
        // Nothing is emitted until the first change signal arrives. A missing setting yields 1.0.
        for (change in channel) {
            val scale = Settings.Global.getFloat(
                context.contentResolver,
                Settings.Global.ANIMATOR_DURATION_SCALE,
                1.0F
            )
            emit(scale)
        }
    } finally {
        resolver.unregisterContentObserver(observer)
    }
}
