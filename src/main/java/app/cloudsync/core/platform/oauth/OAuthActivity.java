/*
 * Hosts an OAuth sign-in for one cloud platform. The intent's type extra picks an AuthFlow, and
 * the activity forwards its lifecycle callbacks and returned results to that flow through an
 * OAuthController that holds the shared state. onCreate builds the flow and registers the
 * controller with EventBus, and onResume posts a runnable once. onActivityResult and onNewIntent
 * hand results to the flow, and onDestroy clears pending handler work and unregisters. A loading
 * dialog is shown from onCreate until onDestroy.
 */
package app.cloudsync.core.platform.oauth;

import android.content.Intent;
import android.os.Bundle;

import org.greenrobot.eventbus.EventBus;

import unnamed.AuthFlow;
import unnamed.BaiduAuthFlow;
import unnamed.BaseActivity;
import unnamed.ClickAction;
import unnamed.DropboxAuthFlow;
import unnamed.LoadingDialog;
import unnamed.OAuthController;
import unnamed.PlatformConfig;
import unnamed.PlatformConfigProvider;
import unnamed.PrefsHolder;
import unnamed.ShowIconRunnable;
import unnamed.SyncPlatforms;
import unnamed.Type2AuthFlow;
import unnamed.Type4AuthFlow;

public class OAuthActivity extends BaseActivity {

    /**
     * Built with this activity, it holds the flow, the platform type, the reset flag, and the
     * authStarted, resultReceived and startPosted flags that the callbacks below read and set.
     */
    public final OAuthController controller = new OAuthController(this);
    public LoadingDialog progressDialog;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        OAuthController controller = this.controller;
        // A result without data is ignored here. Only a non-null intent with a flow sets
        // resultReceived before delegating, so the onResume that follows does not cancel.
        if (data != null) {
            AuthFlow flow = controller.flow;
            if (flow != null) {
                controller.resultReceived = true;
                flow.onActivityResult(requestCode, resultCode, data);
                return;
            }
            return;
        }
        controller.getClass();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OAuthController controller = this.controller;
        Intent intent = controller.activity.getIntent();
        if (intent != null) {
            // Without the extra, the type is 0, which goes through the supported-types check like
            // any other value.
            controller.platformType = intent.getIntExtra("type", 0);
            controller.reset = intent.getBooleanExtra("reset", false);
        }
        SyncPlatforms.INSTANCE.options.getClass();
        setup:
        {
            // Types not in the registry's supported set end the activity before any flow is built.
            if (!SyncPlatforms.INSTANCE.platformRegistry.supportedTypes.contains(controller.platformType)) {
                controller.activity.finishWithoutTransition();
            } else {
                PlatformConfigProvider configProvider = PrefsHolder.configProvider;
                PlatformConfig config = configProvider.getConfig(controller.platformType);
                int type = controller.platformType;
                // Pick the auth flow for the requested platform type
                if (type != 1) {
                    if (type != 2) {
                        if (type != 3) {
                            if (type != 4) {
                                controller.activity.finishWithoutTransition();
                                break setup;
                            } else {
                                controller.flow = new Type4AuthFlow(config, controller.activity);
                            }
                        } else {
                            controller.flow = new BaiduAuthFlow(config, controller.activity);
                        }
                    } else {
                        controller.flow = new Type2AuthFlow(config, controller.activity);
                    }
                } else {
                    controller.flow = new DropboxAuthFlow(config, controller.activity);
                }
                AuthFlow flow = controller.flow;
                flow.finishListener = new ClickAction(26, controller);
                AuthFlow createdFlow = controller.flow;
                createdFlow.onCreate(savedInstanceState);
                // Registration happens only on the path that builds a flow.
                EventBus.getDefault().register(controller);
            }
        }
        // Shown on every path, including right after finishWithoutTransition.
        LoadingDialog loadingDialog = new LoadingDialog(this);
        this.progressDialog = loadingDialog;
        loadingDialog.show();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        OAuthController controller = this.controller;
        // A null token clears every pending callback and message, including a runnable posted by
        // onResume that has not yet run, so it cannot act on a destroyed activity.
        controller.handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(controller);
        LoadingDialog loadingDialog = this.progressDialog;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        OAuthController controller = this.controller;
        // A null intent or a missing flow cancels. Otherwise resultReceived is set before the flow
        // sees the intent, which keeps the next onResume from cancelling.
        if (intent != null) {
            AuthFlow flow = controller.flow;
            if (flow != null) {
                controller.resultReceived = true;
                flow.onNewIntent(intent);
                return;
            }
        }
        controller.cancel();
    }

    @Override
    public final void onResume() {
        super.onResume();
        OAuthController controller = this.controller;
        // Proceeds when a flow exists and either authStarted is false or a result has arrived.
        // Resuming after the auth started with no result cancels, and startPosted keeps later
        // resumes from posting the runnable twice.
        if (controller.flow != null && (!controller.authStarted || controller.resultReceived)) {
            if (controller.startPosted) {
                return;
            }
            controller.handler.post(new ShowIconRunnable(10, controller));
            controller.startPosted = true;
            return;
        }
        controller.cancel();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        AuthFlow flow = this.controller.flow;
        // Without a flow (an unsupported type) there is no state to keep.
        if (flow != null) {
            flow.onSaveInstanceState(outState);
        }
    }

    // No back navigation, theming or swipe-back: the screen only shows the loading dialog.
    @Override
    public final boolean hasBackNavigation() {
        return false;
    }

    @Override
    public final boolean isStandardActivity() {
        return false;
    }

    @Override
    public final boolean isStatusBarThemed() {
        return false;
    }

    @Override
    public final boolean isThemeEnabled() {
        return false;
    }
}
