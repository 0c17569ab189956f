/*
 * Arms and cancels exact alarms that start SystemAlarmService with an ACTION_DELAY_MET intent for
 * a work id and generation. The PendingIntent request code is a system id stored in the database
 * for each generational id. setAlarm reuses a stored id, or allocates and saves a new one, and
 * cancelAlarm rebuilds the identical intent to find the alarm under a given id.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.background.systemalarm.SystemAlarmService;

public class AlarmScheduler {
    public static final int DEFAULT_ID;

    static {
        DEFAULT_ID = 0;
        Logger3.getTag("Alarms");
    }

    private AlarmScheduler() {
    }

    /**
     * Cancels only when a matching PendingIntent already exists and the alarm service is
     * available, so an id that was never armed is a no-op.
     */
    public static void cancelAlarm(Context context, WorkGenerationalId generationalId, int i) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService("alarm");
        String tag = AlarmIntents.TAG;
        Intent intent = new Intent(context, (Class<?>) SystemAlarmService.class);
        intent.setAction("ACTION_DELAY_MET");
        AlarmIntents.putId(intent, generationalId);
        // PendingIntent matching uses the request code, action and component but not extras, so i
        // must equal the systemId the alarm was set with.
        PendingIntent service = PendingIntent.getService(context, i, intent, 603979776);
        if (service != null && alarmManager != null) {
            Logger3.getInstance();
            generationalId.toString();
            alarmManager.cancel(service);
        }
    }

    public static void setAlarm(Context context, WorkDatabase workDatabase, WorkGenerationalId generationalId, long j) {
        SystemIdInfoDao systemIdInfoDao = workDatabase.systemIdInfoDao();
        SystemIdInfo systemIdInfo = systemIdInfoDao.getSystemIdInfo(generationalId);
        // In this reuse branch the old alarm under the stored systemId is cancelled, then re-armed
        // for trigger time j.
        if (systemIdInfo != null) {
            cancelAlarm(context, generationalId, systemIdInfo.systemId);
            AlarmManager alarmManager = (AlarmManager) context.getSystemService("alarm");
            String tag = AlarmIntents.TAG;
            Intent intent = new Intent(context, (Class<?>) SystemAlarmService.class);
            intent.setAction("ACTION_DELAY_MET");
            AlarmIntents.putId(intent, generationalId);
            PendingIntent service = PendingIntent.getService(context, systemIdInfo.systemId, intent, 201326592);
            if (alarmManager != null) {
                alarmManager.setExact(0, j, service);
                return;
            }
            return;
        }
        IndexedTask idTask = new IndexedTask(14, workDatabase);
        // A new id comes from a database transaction; saving it with the work id and generation
        // lets later calls for this generational id take the reuse branch above.
        int nextAlarmManagerId = ((Number) workDatabase.runInTransaction(new IndexedCallable(0, idTask))).intValue();
        systemIdInfoDao.insertSystemIdInfo(new SystemIdInfo(generationalId.workSpecId, generationalId.generation, nextAlarmManagerId));
        AlarmManager alarmManager2 = (AlarmManager) context.getSystemService("alarm");
        String tag2 = AlarmIntents.TAG;
        Intent intent2 = new Intent(context, (Class<?>) SystemAlarmService.class);
        intent2.setAction("ACTION_DELAY_MET");
        AlarmIntents.putId(intent2, generationalId);
        PendingIntent service2 = PendingIntent.getService(context, nextAlarmManagerId, intent2, 201326592);
        // If the alarm service is unavailable, the id mapping is still saved but no alarm is
        // armed.
        if (alarmManager2 != null) {
            alarmManager2.setExact(0, j, service2);
        }
    }
}
