/*
 * Runs one of many unrelated deferred actions, chosen in run() by the int kind: starting an action
 * mode, showing a download-failed dialog, cancelling named WorkManager work, calling
 * SingleFieldCollector.mergeFields, delivering HTTP call results, scheduling a transport event,
 * ending fragment view transitions, setting a transition epicenter, loading an emoji font,
 * completing a future from a block, and notifying work execution listeners. Each case casts the
 * three untyped arguments to its own types, so the creator must pair the kind with matching
 * objects. Kinds 0 to 13 have cases; kind 14 and any other value take the default branch.
 */
package unnamed;

import android.database.Cursor;
import android.graphics.Rect;
import android.view.ActionMode;
import android.view.View;
import android.view.ViewGroup;

import androidx.work.WorkerParameters;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;

import app.cloudsync.database.CloudDatabase;
import app.dalsatix.passstore.model.database.KeyDatabase;

import toolkit.base.BaseActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Logger;

public final class DispatchRunnable2 implements Runnable {
    /**
     * A mismatch between kind and argument types surfaces only when run() reaches that case, as a
     * ClassCastException.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    /** Told of kind 6's outcome: null once the event is handed on, else the failure. */
    public ScheduleCallback callback;

    public DispatchRunnable2(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Fixes kind 14, which has no case of its own and falls to the default branch: the block's
     * return value completes the completer unless the flag is already set.
     */
    public DispatchRunnable2(AtomicBoolean first, Completer second, Function0 fn) {
        this.kind = 14;
        this.first = first;
        this.second = second;
        this.third = (Lambda) fn;
    }

    /**
     * Fixes kind 6 and is the only constructor that sets callback, which that case reports to.
     */
    public DispatchRunnable2(EventScheduler first, TransportContext second, ScheduleCallback callback, EventData third) {
        this.kind = 6;
        this.first = first;
        this.second = second;
        this.third = third;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                ActionModeHolder holder = (ActionModeHolder) this.first;
                ActionCallback callback = (ActionCallback) this.second;
                ChannelHolder cancelGuard = (ChannelHolder) this.third;

                // Calling getClass() on the singleton only forces a null check; the same pattern
                // recurs in later cases.
                ViewHelper.INSTANCE.getClass();
                // Type 1 is ActionMode.TYPE_FLOATING; the returned mode, possibly null, is passed
                // with the holder's actionMode to Integers.store.
                ActionMode actionMode = holder.view.startActionMode(new ActionModeCallbackAdapter(callback), 1);
                Integers.store(holder.actionMode, actionMode);
                // A null mode means no action mode was started, so the channel holder is closed.
                if (actionMode == null) {
                    cancelGuard.close();
                }
                break;
            }
            case 1: {
                RequestHolder requestHolder = (RequestHolder) this.first;
                DownloadListener completer = (DownloadListener) this.second;
                Exception error = (Exception) this.third;

                AppFlags.instance.getClass();
                // The global enabled flag is cleared before the failure is reported.
                AppFlags.enabled = false;

                UpdateRequest request = (UpdateRequest) requestHolder.request;
                // Both branches act alike: with no current activity a ShowUpdateRunnable is posted
                // to the main-thread handler to run after 5000 ms, otherwise the download-failed
                // dialog is shown on the current activity at once.
                switch (request.kind) {
                    case 0: {
                        AppUpdateDialogs dialogs = request.dialogs;
                        boolean force = request.force;

                        BaseActivity.Companion.getClass();
                        BaseActivity activity = BaseActivity.ActivityHolder.getCurrentActivity();
                        if (activity == null) {
                            MainThread.instance.handler.postDelayed(new ShowUpdateRunnable(dialogs, completer, error, force), 5000);
                        } else {
                            AppUpdateDialogs.showDownloadFailedDialog(activity, completer, error);
                        }
                        break;
                    }

                    default: {
                        AppUpdateDialogs dialogs = request.dialogs;
                        boolean force = request.force;

                        BaseActivity.Companion.getClass();
                        BaseActivity activity = BaseActivity.ActivityHolder.getCurrentActivity();
                        if (activity == null) {
                            MainThread.instance.handler.postDelayed(new ShowUpdateRunnable(dialogs, completer, error, force), 5000);
                        } else {
                            AppUpdateDialogs.showDownloadFailedDialog(activity, completer, error);
                        }
                        break;
                    }
                }
                break;
            }
            case 2: {
                WorkDatabase database = (WorkDatabase) this.first;
                String name = (String) this.second;
                WorkManagerImpl scheduler = (WorkManagerImpl) this.third;

                // Finds ids of work specs tied to the given name whose state is not 2, 3 or 5,
                // then cancels each through the WorkManagerImpl.
                WorkSpecDao dao = database.workSpecDao();
                RoomSqlQuery query = QueryPool.acquire(1,
                        "SELECT id FROM workspec WHERE state NOT IN (2, 3, 5) AND id IN (SELECT work_spec_id FROM workname WHERE name=?)");
                query.bindString(1, name);
                RoomDatabase roomDatabase = dao.database;
                roomDatabase.assertNotSuspendingTransaction();
                Cursor cursor = roomDatabase.query(query);
                ArrayList<String> ids;
                // All ids are copied out before the cursor is closed and the pooled query
                // released; cancelling happens only afterwards, outside the query's lifetime.
                try {
                    ids = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        ids.add(cursor.getString(0));
                    }
                } finally {
                    cursor.close();
                    query.release();
                }
                for (String id : ids) {
                    Closeables.cancelWorkById(scheduler, id);
                }
                break;
            }
            case 3: {
                SingleFieldCollector.mergeFields((KeyDatabase) this.first, (CloudDatabase) this.second, (FieldCollector) this.third);
                break;
            }
            case 4: {
                RequestHolder holder = (RequestHolder) this.first;
                Callback callback = (Callback) this.second;
                Response response = (Response) this.third;

                Call call = (Call) holder.request;
                // A call cancelled before this runs gets onFailure with an IOException whose
                // message is Canceled instead of the response.
                if (call.canceler.isCanceled()) {
                    callback.onFailure(call, new IOException("Canceled"));
                } else {
                    callback.onResponse(call, response);
                }
                break;
            }
            case 5: {
                RequestHolder holder = (RequestHolder) this.first;
                Callback callback = (Callback) this.second;
                Throwable error = (Throwable) this.third;

                callback.onFailure((Call) holder.request, error);
                break;
            }
            case 6: {
                EventScheduler scheduler = (EventScheduler) this.first;
                TransportContext transportContext = (TransportContext) this.second;
                EventData eventData = (EventData) this.third;

                Logger logger = EventScheduler.LOGGER;
                try {
                    TransportFactory transportFactory = scheduler.registry.get(transportContext.getBackendName());
                    // An unregistered backend logs a warning and fails the callback; the event is
                    // dropped.
                    if (transportFactory == null) {
                        String errorMessage = String.format("Transport backend '%s' is not registered", transportContext.getBackendName());
                        logger.warning(errorMessage);
                        // The error goes to the callback and is not thrown.
                        callback.onSchedule(new IllegalArgumentException(errorMessage));
                    } else {
                        // The backend's factory encodes the event data; the result is wrapped with
                        // the scheduler and context in a ScheduledTask for the scheduler's
                        // executor.
                        EncodedEvent encodedPayload = ((SchedulableFactory) transportFactory).create(eventData);
                        Executor executor = scheduler.executor;
                        ScheduledTask task = new ScheduledTask(scheduler, transportContext, encodedPayload, 0);
                        ((TaskExecutor) executor).execute(task);
                        callback.onSchedule(null);
                    }
                } catch (Exception exception) {
                    // Any failure in encoding or submitting is logged and handed to the callback,
                    // not rethrown.
                    logger.warning(String.format("Error scheduling event %s", exception.getMessage()));
                    callback.onSchedule(exception);
                }
                break;
            }
            case 7: {
                ViewGroup first = (ViewGroup) this.first;
                View second = (View) this.second;
                androidx.fragment.app.oO0OO0O third = (androidx.fragment.app.oO0OO0O) this.third;
                // The container's transition for the view is ended first, then third is passed to
                // oO0OO0Oo on its own oO0OO0Oo_3.oO0OO00 field.
                first.endViewTransition(second);
                third.oO0OO0Oo_3.oO0OO00.oO0OO0Oo(third);
                break;
            }
            case 8: {
                androidx.fragment.app.O0000OO first = (androidx.fragment.app.O0000OO) this.first;
                androidx.fragment.app.O0000OO second = (androidx.fragment.app.O0000OO) this.second;
                androidx.fragment.app.oO0OooO0 third = (androidx.fragment.app.oO0OooO0) this.third;
                FragmentTransitionImpl.applyTransition(first.oO0OO0Oo, second.oO0OO0Oo, third.oO0Oo0O, third.oO0Oo0);
                break;
            }
            case 9: {
                EpicenterCallback first = (EpicenterCallback) this.first;
                View second = (View) this.second;
                Rect third = (Rect) this.third;
                first.getClass();
                EpicenterCallback.setEpicenter(third, second);
                break;
            }
            case 10: {
                LocalImportCallback importCallback =
                        (LocalImportCallback) this.first;
                ResultCallback4 initCallback = (ResultCallback4) this.second;
                ThreadPoolExecutor executor = (ThreadPoolExecutor) this.third;
                try {
                    // A null font info becomes a RuntimeException so the catch below reports it to
                    // the init callback like any other failure.
                    FontInfo fontInfo =
                            FontProvider.fetchFontInfo(importCallback.appContext);
                    if (fontInfo == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    FontRequestWorker worker =
                            (FontRequestWorker) (MetadataLoader) fontInfo.listener;
                    // The executor is stored under worker.lock before onEvent starts loading, so
                    // the worker already holds it when loading begins.
                    synchronized (worker.lock) {
                        worker.executor = executor;
                    }
                    ((MetadataLoader)fontInfo.listener)
                            .onEvent(new CallbackWrapper(
                                    initCallback, executor));
                } catch (Throwable t) {
                    // Any failure, including a missing provider, goes to onError and then the
                    // executor is shut down.
                    initCallback.onError(t);
                    executor.shutdown();
                }
                break;
            }
            case 11: {
                AtomicBoolean isCancelled = (AtomicBoolean) this.first;
                Completer completer = (Completer) this.second;
                ThrowingTask block = (ThrowingTask) this.third;
                // When the flag is already set nothing runs and the completer is left untouched;
                // otherwise a successful block completes it with null and any throwable fails it.
                if (!isCancelled.get()) {
                    try {
                        block.invoke();
                        completer.set(null);
                    } catch (Throwable t) {
                        completer.setException(t);
                    }
                }
                break;
            }
            case 12: {
                PendingRegistry loggedRunnable = (PendingRegistry) this.first;
                PendingFuture isCurrentExecutor = (PendingFuture) this.second;
                WorkInfoRequest WorkExecutionListener = (WorkInfoRequest) this.third;
                // Starts true: if get() is interrupted or the future failed, listeners are told
                // the work needs a reschedule.
                boolean workNeedsReschedule = true;
                try {
                    workNeedsReschedule = (boolean) isCurrentExecutor.future.get();
                } catch (InterruptedException | ExecutionException e) {
                    // Keep the default when no result is available.
                }
                synchronized (loggedRunnable.lock) {
                    WorkGenerationalId generationalId = WorkGenerations.of(WorkExecutionListener.id);
                    String workSpecId = generationalId.workSpecId;
                    // The entry is removed only if it still maps to this same request object, so a
                    // newer request registered under the same work spec id is kept.
                    if (loggedRunnable.getWork(workSpecId) == WorkExecutionListener) {
                        loggedRunnable.remove(workSpecId);;
                    }
                    Logger3.getInstance().getClass();
                    // Each listener is notified while the lock is still held, with the
                    // generational id and the reschedule flag.
                    for (ExecutionListener ez : (ArrayList<ExecutionListener>) loggedRunnable.listeners) {
                        ez.onExecuted(generationalId, workNeedsReschedule);
                    }
                }
                break;
            }
            case 13: {
                SourcePair pair = (SourcePair) this.first;
                Input input = (Input) this.second;
                WorkerParameters.RuntimeExtras options = (WorkerParameters.RuntimeExtras) this.third;
                pair.inputFlow.process(input, options);
                break;
            }
            // Kind 14 and any unlisted kind: unless cancelled, the block's return value completes
            // the completer and a throwable fails it.
            default: {
                AtomicBoolean isCancelled = (AtomicBoolean) this.first;
                Completer completer = (Completer) this.second;
                Lambda block = (Lambda) this.third;
                if (!isCancelled.get()) {
                    try {
                        completer.set(((Function0) block).invoke());
                    } catch (Throwable t) {
                        completer.setException(t);
                    }
                }
            }
        }
    }
}
