/*
 * Callback that receives either a failure or, on success, a SystemIdInfoDao.
 */
package unnamed;

import androidx.work.impl.model.SystemIdInfoDao;

public abstract class ResultCallback4 {
    public abstract void onError(Throwable th);

    public abstract void onSuccess(SystemIdInfoDao systemIdInfoDao);
}
