/*
 * Opens a key editor preset to the account template, so the user can create a new account key for
 * the app named in the launch intent. The package name passed in is forwarded to the editor. When
 * the editor saves, the key goes through the host's onKeySelected as if the user had picked it.
 */
package app.dalsatix.passstore.module.filling;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.dalsatix.passstore.R;
import app.dalsatix.passstore.model.database.table.KeyEntity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.Unit;

import unnamed.KeyEditFragment;
import unnamed.KeyPickerHost;
import unnamed.TemplateIds;

public final class FillingNewAccountActivity extends KeyPickerHost {
    public static final FillingNewAccountActivity.Companion Companion = new FillingNewAccountActivity.Companion(0);
    public String packageName;

    @Override
    public final void readArguments(Intent intent) {
        // Null when the intent lacks "package_name". The value is passed on unchanged.
        packageName = intent.getStringExtra("package_name");
    }

    @Override
    public final void setupContent() {
        setContentView(R.layout.activity_fragment);
        KeyEditFragment fragment = new KeyEditFragment();
        // Routes the saved key into the host's selection handling.
        fragment.onSavedCallback = key -> {
            onKeySelected((KeyEntity) key);
            return Unit.INSTANCE;
        };
        // Presets the editor to the account template and the package name read in readArguments.
        String templateId = TemplateIds.account;
        Bundle bundle = new Bundle();
        bundle.putString("templateId", templateId);
        bundle.putString("packageName", packageName);
        fragment.setArguments(bundle);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        // Places the editor in the content container under the tag "KeyEditFragment".
        transaction.add(R.id.content, fragment, "KeyEditFragment");
        transaction.commit();
    }

    @Override
    public final void setupDialog(BottomSheetDialog dialog) {}

    public static final class Companion {
        public Companion(int i) {
            this();
        }

        private Companion() {}
    }
}
