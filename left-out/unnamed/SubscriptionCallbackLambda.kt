/*
 * One helper forwards a subscribe call to the repository; the other resolves a result string from
 * the service by key and delivers it to a remote callback through a synchronous binder
 * transaction.
 */
package unnamed

import android.os.Parcel
import app.dalsatix.passstore.module.subscription.SubscriptionService

internal suspend fun subscriptionRepositorySubscribe(
    repo: SubscriptionRepository,
    source: Session,
    onUpdate: suspend (SessionSnapshot) -> Unit
): Subscription = repo.subscribe(source, onUpdate)

internal suspend fun notifySubscriptionCallback(
    service: SubscriptionService,
    key: String,
    callback: SubscriptionCallbackProxy
) {
    val result = SubscriptionService.resolveResult(service, key)
    val data = Parcel.obtain()
    val reply = Parcel.obtain()
    try {
        // Transaction 1 on the callback binder carries the result string
        data.writeInterfaceToken("app.dalsatix.passstore.ISubscriptionCallback")
        data.writeString(result)
        callback.remote.transact(1, data, reply, 0)
        // Rethrows any exception the remote side wrote into the reply, so callback failures
        // surface here.
        reply.readException()
    } finally {
        // Both pooled parcels are returned even when the transaction throws.
        reply.recycle()
        data.recycle()
    }
}
