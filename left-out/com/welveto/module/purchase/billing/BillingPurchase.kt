/*
 * Runs subscription purchase and restore for one activity. subscribe and restore show a loading
 * dialog and hand an action to BillingHelper, whose callbacks arrive in the inner listener. The
 * listener dismisses the dialog, updates the stored user and subscription flag, posts a
 * SubscriptionEvent and reports connection or restore failures through toasts and alerts.
 * handleResult turns a purchase result or error into user updates and messages. A lifecycle
 * observer registered in init marks the instance destroyed and releases the billing client, after
 * which setLoading leaves the dialog alone.
 */
package com.welveto.module.purchase.billing

import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import app.dalsatix.passstore.R
import com.welveto.module.model.base.GoodsException
import java.util.Objects
import unnamed.AlertBuilder
import unnamed.AppHandler
import unnamed.AttrIds
import unnamed.BillingConfig
import unnamed.BillingHelper
import unnamed.BillingHolder
import unnamed.BillingResult
import unnamed.ColorUtils
import unnamed.ConnectAction
import unnamed.DelayedTask
import unnamed.ErrorReporter
import unnamed.LoadingDialog
import unnamed.PurchaseFunction
import unnamed.PurchaseMapper
import unnamed.PurchaseResult
import unnamed.Purchaser
import unnamed.RestoreAction
import unnamed.RestoreConsumer
import unnamed.ResourceUtils
import unnamed.SubscriptionEvent
import unnamed.ThrowableUtils
import unnamed.ToastUtils
import unnamed.UserManager
import unnamed.ae0
import unnamed.g40
import unnamed.rc1
import unnamed.sm2
import unnamed.tm2
import unnamed.yg2

class BillingPurchase(val activity: FragmentActivity) : Purchaser {

  val billingHelper: BillingHelper
  val loadingDialog: LoadingDialog
  val billingConfig: BillingConfig
  /**
   * Set by the lifecycle observer in init and checked by setLoading, so the dialog is not touched
   * after that callback.
   */
  var destroyed = false
  /**
   * Starts true and is cleared by the first disconnect or failed setup, so only one of those two
   * toasts appears per instance.
   */
  var connectErrorShown = true

  inner class BillingListener : BillingHelper.Callback {

    override fun onIdle() {}

    override fun onQueryFinished(billingResult: BillingResult) {
      setLoading(false)
    }

    override fun onPurchasesQueried(purchases: ArrayList<*>) {
      // With no purchases, a stored user of type 0 is cleared and marked unsubscribed; the event
      // is posted in either case.
      if (ColorUtils.isEmpty(purchases)) {
        setLoading(false)

        val user = UserManager.currentUser()
        if (user != null && user.type() == 0) {
          UserManager.saveUser(null)
          UserManager.setSubscribed(false)
        }

        ae0.b().e(SubscriptionEvent())
      } else {
        // Non-empty purchases are mapped, run through a chain bound to the activity lifecycle, and
        // the outcome goes to a RestoreConsumer holding this instance.
        val list = PurchaseMapper.map(purchases)
        Objects.requireNonNull(list, "item is null")
        PurchaseFunction
          .bindLifecycle(tm2(sm2(list), PurchaseFunction()), activity)
          .f(yg2.a.a)
          .b(yg2.a())
          .d(RestoreConsumer(this@BillingPurchase))
      }
    }

    override fun onRestorePurchases(purchaseList: ArrayList<*>) {
      val user = UserManager.currentUser()
      val free = user != null && user.type() == 0
      // A false return from restorePurchases is the only case that shows the restore-failure toast
      // here.
      if (!AttrIds.restorePurchases(billingConfig.products, purchaseList, free)) {
        ToastUtils.showRes(R.string.prime_billing_restore_subscribe_fail)
      }
    }

    override fun onRestoreFinished(connected: Boolean, hasSubscribed: Boolean, hasRestoreSubscribe: Boolean) {
      // When connected and a restorable subscription exists, the dialog is left showing.
      if (!connected || !hasRestoreSubscribe) {
        setLoading(false)
      }

      // Example: connected, subscribed, nothing to restore gives no alert; not connected always
      // alerts.
      if (!connected || (!hasSubscribed && !hasRestoreSubscribe)) {
        val strRes: Int
        val formatArg: Int
        if (!connected) {
          // 连接失败
          strRes = R.string.prime_billing_connect_fail
          formatArg = 103
        } else {
          // 未找到可恢复的订阅
          strRes = R.string.prime_billing_subscribe_not_found
          formatArg = 0
        }
        // A zero formatArg selects the plain string; otherwise the number is formatted into it, so
        // each connect failure path (101 to 104) yields a distinct message.
        val msg = if (formatArg == 0) {
          ResourceUtils.getString(strRes)
        } else {
          ResourceUtils.formatString(strRes, formatArg)
        }
        AlertBuilder.create(activity)
          .apply {
            setMessage(msg)
            setOnConfirmListener(null)
            show()
          }
      }
    }

    override fun onConnectFailed() {
      setLoading(false)

      AlertBuilder.create(activity)
        .apply {
          setMessage(ResourceUtils.formatString(R.string.prime_billing_connect_fail, 104))
          setOnConfirmListener(null)
          show()
        }
    }

    override fun onDisconnected() {
      setLoading(false)
      if (connectErrorShown) {
        connectErrorShown = false
        ToastUtils.showText(ResourceUtils.formatString(R.string.prime_billing_connect_fail, 101))
      }
    }

    override fun onSetupFinished(billingResult: BillingResult) {
      // Any nonzero response code counts as a failed setup.
      if (connectErrorShown && billingResult.responseCode != 0) {
        connectErrorShown = false
        setLoading(false)
        ToastUtils.showText(ResourceUtils.formatString(R.string.prime_billing_connect_fail, 102))
      }
    }

    override fun onPurchaseResult(billingResult: BillingResult) {
      // Only a nonzero response code posts the delayed task; success does nothing here.
      if (billingResult.responseCode != 0) {
        AppHandler.instance.handler.post(DelayedTask(2))
      }
    }
  }

  init {
    val listener = BillingListener()

    loadingDialog = LoadingDialog(activity)
    loadingDialog.setCancelable(true)

    billingHelper = BillingHelper(activity, listener)
    billingConfig = BillingHolder.billingConfig
    activity.lifecycle.a(object : g40 {

      // Ends the connection only if the client is ready, but clears the reference either way.
      override fun f(owner: rc1) {
        destroyed = true
        val client = billingHelper.billingClient
        if (client != null) {
          if (client.isReady) {
            client.endConnection()
          }
          billingHelper.billingClient = null
        }
      }
    })
  }

  override fun subscribe() {
    setLoading(true)
    billingHelper.execute(ConnectAction(14, this))
  }

  override fun restore() {
    setLoading(true)
    billingHelper.execute(RestoreAction(10, this))
  }

  fun handleResult(result: PurchaseResult<Unit>?, throwable: Throwable?) {
    setLoading(false)
    // When both result and throwable are null, only the dialog is dismissed.
    if (throwable == null && result != null) {
      val user = UserManager.currentUser()
      AttrIds.applyPurchaseResult(result, user != null && user.type() == 0)

      ae0.b().e(SubscriptionEvent())

      if (!result.succeeded()) {
        // subscription expired
        if (result.errorCode() == 3002) {
          val msg = ResourceUtils.getString(R.string.prime_billing_subscribe_expire)
          ToastUtils.show(
            if (TextUtils.isEmpty(msg)) ResourceUtils.getString(R.string.tip_load_error) else msg, 0
          )
        } else {
          // no failure reason available, so the generic error tip is shown
          val failedReason: String? = null
          ToastUtils.show(
            if (TextUtils.isEmpty(failedReason)) ResourceUtils.getString(R.string.tip_load_error) else failedReason, 0
          )
        }
      }
    } else if (throwable != null) {
      // The unwrapped cause is tested, so a wrapped GoodsException still shows its own message.
      val throwableCause = ThrowableUtils.unwrap(throwable)

      if (throwableCause is GoodsException) {
        ToastUtils.showText(throwableCause.displayMessage())
      } else {
        // Level chosen as: no cause gives 1, network error gives 3, anything else gives 2.
        val errorLevel = if (throwableCause == null) {
          1
        } else if (ErrorReporter.isNetworkError(throwableCause)) {
          3
        } else {
          2
        }
        ErrorReporter.showError(errorLevel)
      }
    }
  }

  fun setLoading(loading: Boolean) {
    // Skips the dialog once destroyed, since callbacks can still arrive afterwards.
    if (destroyed) {
      return
    }

    loadingDialog.apply {
      if (loading) show() else dismiss()
    }
  }
}
