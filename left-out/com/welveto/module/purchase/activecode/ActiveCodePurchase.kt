/*
 * Handles purchase and restore by activation code for one activity. purchase shows the loading
 * dialog and then either reruns the cached order through a PayOrderTask on the shared executor or
 * first asks the server to create a code order and caches it. restore opens an input dialog, and
 * the accepted text is sent to activateCode. handleResponse turns an activation result or an error
 * into tips, and on success it saves a purchase record and posts a PurchaseChangedEvent. The
 * loading dialog also acts as the guard against starting purchase twice.
 */
package com.welveto.module.purchase.activecode

import android.os.Build
import android.text.Editable
import android.text.TextUtils
import android.widget.EditText
import android.widget.Toast

import androidx.fragment.app.FragmentActivity

import app.dalsatix.passstore.R

import com.google.android.material.textfield.TextInputLayout

import java.util.UUID

import unnamed.ActivationObserver
import unnamed.ActivationResult
import unnamed.ActiveCodePurchaseCallback
import unnamed.ApiResponse
import unnamed.AppEvents
import unnamed.AppSchedulers
import unnamed.ConfigProviders
import unnamed.DialogBuilder
import unnamed.DialogClickAction
import unnamed.ErrorHandler
import unnamed.HttpServices
import unnamed.LifecycleHost
import unnamed.LifecycleListener
import unnamed.LoadingDialog
import unnamed.PayHelper
import unnamed.PayOrder
import unnamed.PayOrderTask
import unnamed.Prefs
import unnamed.PurchaseChangedEvent
import unnamed.PurchaseListener
import unnamed.PurchaseProvider
import unnamed.PurchaseRecord
import unnamed.PurchaseStore
import unnamed.ResultObserver
import unnamed.SubscriptionToken
import unnamed.TaskExecutors
import unnamed.Toasts
import unnamed.bindLifecycle

/**
 * 激活码激活和恢复购买。
 */
class ActiveCodePurchase(val activity: FragmentActivity) : PurchaseProvider {

    /**
     * Its visibility is what purchase checks before starting; within this class it is shown and
     * dismissed only through setLoadingVisible.
     */
    val progressDialog: LoadingDialog = LoadingDialog(activity)
    val payHelper: PayHelper

    /**
     * 当前的支付订单
     */
    var order: PayOrder? = null
    /**
     * Starts as the ActiveCodePurchaseCallback that is also given to PayHelper; the lifecycle
     * listener registered in init sets it back to null.
     */
    var purchaseListener: PurchaseListener?

    init {
        // Because the dialog is cancelable, the user can dismiss it, and that also lifts the
        // re-entry guard in purchase.
        progressDialog.setCancelable(true)
        val listener = ActiveCodePurchaseCallback(this)
        purchaseListener = listener
        payHelper = PayHelper(activity, listener)

        activity.lifecycle.a(object : LifecycleListener {
            override fun onStateChanged(owner: LifecycleHost) {
                purchaseListener = null
            }
        })
    }

    override fun restore() {
        showOrderInputDialog()
    }

    override fun purchase() {
        // Does nothing while an earlier purchase still shows the loading dialog.
        if (progressDialog.isShowing) return
        setLoadingVisible(true)

        val currentOrder = order
        // A cached order from an earlier successful createCodeOrder is reused instead of
        // requesting a new one, so repeated calls run the same order.
        if (currentOrder != null) {
            payHelper.order = currentOrder
            val task = PayOrderTask(payHelper, currentOrder)
            TaskExecutors.getInstance()
            TaskExecutors.executor.execute(task)
            return
        }

        // device_name joins the manufacturer and model with a hyphen; channel falls back to an
        // empty string when it is null.
        val params = HashMap<String, String>()
        params["paymethod"] = "alipay"
        params["uid"] = ""
        params["username"] = ""
        params["device_name"] = "${Build.MANUFACTURER}-${Build.MODEL}" ?: ""
        params["channel"] = ConfigProviders.getChannelConfig().getChannel() ?: ""
        params["app_id"] = ConfigProviders.getAppConfig().getAppId().toString()
        HttpServices.getAppBaseService().createCodeOrder(params).bindLifecycle(activity).subscribeOn(AppSchedulers.Io.scheduler).observeOn(AppSchedulers.main()).subscribe(object : ResultObserver<ApiResponse<PayOrder>> {
            override fun onSuccess(response: ApiResponse<PayOrder>) {
                // An order is accepted only when the response succeeded and carries data, and it
                // is cached before the task starts so that a retry reuses it.
                if (response.isSuccess() && response.data() != null) {
                    val order = response.data() as PayOrder
                    this@ActiveCodePurchase.order = order

                    payHelper.order = order
                    val task = PayOrderTask(payHelper, order)
                    TaskExecutors.getInstance()
                    TaskExecutors.executor.execute(task)
                } else {
                    // The failure path hides the loading dialog and shows the server message, or
                    // the generic service error text when the message is null or empty.
                    setLoadingVisible(false)
                    val errMsg = response.msg()
                    if (!TextUtils.isEmpty(errMsg)) {
                        Toasts.showText(errMsg!!, Toast.LENGTH_SHORT)
                    } else {
                        Toasts.showRes(R.string.tip_service_error)
                    }
                }
            }

            override fun onError(e: Throwable) {
                setLoadingVisible(false)
                ErrorHandler.report(e)
            }

            override fun onSubscribe(d: SubscriptionToken) {}
        })
    }

    fun showOrderInputDialog() {
        val dialog = DialogBuilder.create(activity)
        dialog.setTitle("恢复订阅")
        val callback = object : DialogBuilder.InputCallback {
            override fun onConfirm(editText: EditText, inputLayout: TextInputLayout, editable: Editable?): Boolean {
                // All whitespace is stripped before validation, so a pasted code that contains
                // spaces or line breaks still passes.
                val value = editText.text.toString().replace("\\s*".toRegex(), "")
                // Needs at least 15 characters and cuts the value to its first 200: for example,
                // 250 characters send the first 200, while 14 shows the invalid-order tip and
                // returns false.
                return if (!TextUtils.isEmpty(value) && value.length >= 15) {
                    val finalValue = if (value.length > 200) value.substring(0, 200) else value
                    checkOrderOnServer(finalValue)
                    true
                } else {
                    Toasts.showTip("订单号不正确")
                    false
                }
            }

            override fun onBind(text: EditText?, inputLayout: TextInputLayout) {
                inputLayout.hint = "激活码/订单号/商家订单号"
            }
        }
        dialog.options.inputCallback = callback
        dialog.enableInput()
        dialog.setConfirmButton(null)
        dialog.show()
    }

    private fun checkOrderOnServer(orderNo: String) {
        HttpServices.getAppBaseService().activateCode(orderNo,
                Prefs.getString("identity", null).let {
                    if (TextUtils.isEmpty(it)) UUID.randomUUID().toString().let { uuid ->
                        Prefs.putString("identity", uuid)
                        uuid
                    } else it
                } ?: "",
                "${Build.MANUFACTURER}-${Build.MODEL}",
                "",
                "",
                ConfigProviders.getChannelConfig().getChannel(),
                ConfigProviders.getAppConfig().getAppId())
                .bindLifecycle(activity)
                .subscribeOn(AppSchedulers.Io.scheduler)
                .observeOn(AppSchedulers.main())
                .subscribe(ActivationObserver(this))
    }

    /**
     * Hides the loading dialog first. A network error then gets the no-network tip and any other
     * error the service-pause tip. Without an error, the listed codes are checked before
     * isSuccess, so they take precedence. Nothing is shown when both arguments are null.
     */
    fun handleResponse(error: Throwable?, response: ApiResponse<*>?) {
        setLoadingVisible(false)
        if (error != null) {
            if (ErrorHandler.isNetworkError(error)) {
                Toasts.showRes(R.string.tip_no_network)
            } else {
                Toasts.showRes(R.string.tip_service_pause)
            }
        } else if (response != null) {
            if (response.code() == 3002) {
                Toasts.showTip("激活码已经超过1年有效期")
            } else if (response.code() == 3004) {
                Toasts.showTip("已经超过指定的激活次数")
            } else if (response.code() == 3006) {
                Toasts.showTip("激活码不正确")
            } else if (response.code() == 4001) {
                showActivationFailed()
            } else if (response.code() == 4003) {
                Toasts.showTip("订单没有支付成功")
            } else if (response.isSuccess() && response.data() != null) {
                // 恢复成功，需要把缓存设置为有购买的
                val activation = PurchaseRecord()
                activation.setType(1)
                activation.setActivation(response.data() as ActivationResult?)

                // The record is saved and the purchased flag set before the event is posted, so
                // subscribers that read PurchaseStore see the new state.
                PurchaseStore.save(activation)
                PurchaseStore.setPurchased(true)

                // 发布通知
                AppEvents.getDefault().post(PurchaseChangedEvent())

                // A use count of 3 or more opens a dialog that repeats the count and the binding
                // limits; for example, a count of 2 shows only the short success toast.
                if (activation.getActivation() != null && activation.getActivation().getUseCount() >= 3) {
                    val dialog = DialogBuilder.create(activity)
                    val message = "激活成功！你已累计重复使用激活码" + activation.getActivation().getUseCount() + "次，" +
                            "最多可以重复绑定40次，" +
                            "同一个激活码请不要绑定超过3台设备，" +
                            "如果是因为刷机导致重复绑定的，建议使用钛备份对应用进行备份。"
                    dialog.setMessage(message)
                    dialog.builder.a.n = false
                    dialog.setConfirmButton(null)
                    dialog.show()
                } else {
                    Toasts.showText("激活成功", Toasts.tipDuration)
                }
            } else {
                Toasts.showTip("激活失败")
            }
        }
    }


    fun showActivationFailed() {
        val dialog = DialogBuilder.create(activity)
        dialog.setMessage("激活失败！")
        dialog.setNeutralButton("忘记激活码", DialogClickAction(2, this))
        dialog.setConfirmButton(null)
        dialog.show()
    }

    /**
     * The single switch for the loading dialog, used by purchase, its callbacks and
     * handleResponse.
     */
    fun setLoadingVisible(visible: Boolean) {
        if (visible) {
            progressDialog.show()
        } else {
            progressDialog.dismiss()
        }
    }
}
