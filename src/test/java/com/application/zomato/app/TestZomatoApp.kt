package com.application.zomato.app

import androidx.work.Configuration
import androidx.work.WorkManager
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions

/**
 * The manifest's Application as a process starts it. Android creates the merged manifest's providers before
 * Application.onCreate; Robolectric runs none, so this does their work first: androidx.startup initialises
 * WorkManager, FirebaseInitProvider the default FirebaseApp (placeholder options: the project holds no
 * google-services values). robolectric.properties names this class.
 * A late answer on a network or chat thread, after a test's environment is gone, would reach the crash reporter's
 * uncaught-exception handler, which ends the test JVM: the test process prints such an error instead.
 */
class TestZomatoApp : ZomatoApp() {
    override fun onCreate() {
        if (!WorkManager.isInitialized()) WorkManager.initialize(this, Configuration.Builder().build())
        if (FirebaseApp.getApps(this).isEmpty()) {
            FirebaseApp.initializeApp(this, FirebaseOptions.Builder().setApplicationId("1:0:android:0")
                .setApiKey("test").setProjectId("test").build())
        }
        super.onCreate()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
    }
}
