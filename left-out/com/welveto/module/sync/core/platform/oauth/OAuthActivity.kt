/*
 * Delegates the activity lifecycle to an AuthFlow while a loading dialog covers the screen. The
 * flow is set up from the saved bundle in onCreate, receives each new intent, starts on every
 * resume, and writes its iOAuth state into the outgoing bundle.
 */
package com.welveto.module.sync.core.platform.oauth

import android.content.Intent
import android.os.Bundle
import unnamed.ActivityContract
import unnamed.AuthFlow
import unnamed.LoadingDialog

class OAuthActivity : ActivityContract() {
    private val authFlow: AuthFlow = AuthFlow(this)
    private var loadingDialog: LoadingDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        authFlow.setup(savedInstanceState)
        loadingDialog = LoadingDialog(this)
        loadingDialog!!.show()
    }

    public override fun onDestroy() {
        super.onDestroy()
        // Passing null drops every pending callback and message on the handler, so nothing queued
        // runs after destruction.
        authFlow.handler.removeCallbacksAndMessages(null)
        loadingDialog?.dismiss()
    }

    public override fun isTitleVisible(): Boolean {
        return false
    }

    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        authFlow.setIntent(intent)
    }

    public override fun onResume() {
        super.onResume()
        authFlow.startFlowOnResume()
    }

    public override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        authFlow.iOAuth.saveState(outState)
    }
}
