package app.dalsatix.passstore;

import androidx.work.Configuration;

import unnamed.BaseApplication;

/**
 * The application. WorkManager (the timed work of automatic sync) starts on first use with the
 * configuration given here: it runs work in the app's main process, the one named after the
 * package.
 */
public class MainApplication extends BaseApplication implements Configuration.Provider {

    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().setDefaultProcessName(getPackageName()).build();
    }
}
