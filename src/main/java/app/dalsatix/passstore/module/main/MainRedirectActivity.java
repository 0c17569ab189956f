package app.dalsatix.passstore.module.main;

import android.content.Intent;
import android.os.Bundle;

import app.dalsatix.passstore.MainActivity;
import app.dalsatix.passstore.module.util.FragmentActivity;
import app.dalsatix.passstore.module.util.GuidanceActivity;

import unnamed.AccountStateHolder;
import unnamed.BaseLockActivity;
import unnamed.PwdSettingFragment;

/**
 * The launcher: opens the master password screen while the vault is locked, else the main screen,
 * and closes.
 */
public class MainRedirectActivity extends BaseLockActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = AccountStateHolder.isUnset()
                ? FragmentActivity.createIntent(this, PwdSettingFragment.class, null, GuidanceActivity.class)
                : new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }
}
