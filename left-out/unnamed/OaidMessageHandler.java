/*
 * Answers identifier requests on a Looper thread and wakes the thread waiting for the answer.
 * Messages with what 11 carry a type and an appid. The default mode reads the value from a content
 * provider into OaidHolder.result, while mode 0 asks IdentifierManager and stores the result in
 * its fields. In both modes the result is stored before notify is called on the matching lock.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

public final class OaidMessageHandler extends Handler {
    public final int mode;
    public OaidMessageHandler(Looper looper, int mode) {
        super(looper);
        this.mode = mode;
    }

    @Override
    public final void handleMessage(Message message) {
        Cursor cursor  ;
        Uri uri;
        Context context;
        switch (mode) {
            default:
                if (message.what == 11) {
                    int type = message.getData().getInt("type");
                    String packetName = message.getData().getString("appid");
                    // Types 1 and 2 append the appid to the path and types 0 and 4 need none. Any
                    // other type leaves uri null, so no query is made and null is stored.
                    if(type == 0) {
                        uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID");
                    } else if(type == 1) {
                        uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/VAID_" + packetName);
                    } else if(type == 2) {
                        uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/AAID_" + packetName);
                    } else if(type == 4) {
                        uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAIDSTATUS");
                    } else {
                        uri = null;
                    }
                    context = OaidHolder.idProvider.context;
                    cursor = uri == null ? null : context.getContentResolver().query(uri, null, null, null, null);
                    String value = null;
                    // Only the first row's value column is read; an empty cursor leaves value
                    // null, and a non-null cursor is closed either way.
                    if (cursor != null) {
                        if (cursor.moveToNext()) {
                            value = cursor.getString(cursor.getColumnIndex("value"));
                        }
                        cursor.close();
                    }
                    OaidHolder.result = value;
                    // notify wakes one thread waiting on the lock.
                    synchronized (OaidHolder.lock) {
                        OaidHolder.lock.notify();
                    }
                } else {
                    // Messages with any other what value are only logged.
                    Log.e("VMS_IDLG_SDK_Client", "message type valid");
                }
                break;
            case 0:
                if (message.what == 11) {
                    int type = message.getData().getInt("type");
                    String packetName = message.getData().getString("appid");
                    try {
                        String value = IdentifierManager.INSTANCE.getId(type, packetName);
                        // A type 0 answer replaces oaid even when null. Types 1 and 2 keep the
                        // earlier vaid or aaid on failure and still dispatch the stored value.
                        if (type == 0) {
                            IdentifierManager.oaid = value;
                            IdentifierManager.dispatch(8, value);
                        } else if (type == 1) {
                            if (value != null) {
                                IdentifierManager.vaid = value;
                            } else {
                                Log.e("VMS_SDK_Client", "get vaid failed");
                            }

                            IdentifierManager.dispatch(9, IdentifierManager.vaid);
                        } else if (type == 2) {
                            if (value != null) {
                                IdentifierManager.aaid = value;
                            } else {
                                Log.e("VMS_SDK_Client", "get aaid failed");
                            }

                            IdentifierManager.dispatch(10, IdentifierManager.aaid);
                        } else if (type == 3) {

                            if (value == null) {
                                Log.e("VMS_SDK_Client", "get udid failed");
                            }
                        } else if (type == 5) {
                            if (value == null) {
                                Log.e("VMS_SDK_Client", "get guid failed");
                            }
                        }
                    } catch (Exception e) {
                        // The lock is still notified below, even after an exception.
                        Log.e("VMS_SDK_Client", "readException:" + e.toString());
                    }

                    synchronized (IdentifierManager.lock) {
                        IdentifierManager.lock.notify();
                    }
                } else {
                    Log.e("VMS_SDK_Client", "message type valid");
                }
                break;
        }
    }
}
