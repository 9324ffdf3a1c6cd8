package com.dalneza.brokstock;

import android.content.Context;
import androidx.startup.InitializationProvider;
import androidx.test.core.app.ApplicationProvider;
import com.dalneza.brokstock.data.repository.DebugRepoImpl;
import com.dalneza.brokstock.domain.interactor.DebugInteractorImpl;
import com.dalneza.stubserver.StubServer;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import java.io.IOException;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** Starts the app under Robolectric as the device would, pointed at the in-process server stand-in. */
final class AppStart {

    private AppStart() {
    }

    /** What the device gives the process before the activity: Firebase, the keystore, the startup provider. */
    static void host() {
        Context context = ApplicationProvider.getApplicationContext();
        HostKeyStore.install();
        // the push token comes from Firebase, which the app starts from its manifest on a device
        if (FirebaseApp.getApps(context).isEmpty()) {
            FirebaseApp.initializeApp(context, new FirebaseOptions.Builder()
                    .setApplicationId("1:1:android:1").setApiKey("AIzaLocalRun").setProjectId("brokstock").build());
        }
        // Robolectric creates no content providers; the system would create the manifest's
        // androidx.startup provider at process start (the process lifecycle Scarlet follows)
        Robolectric.setupContentProvider(InitializationProvider.class, "com.dalneza.bcstrade.androidx-startup");
    }

    /** Starts the server stand-in and sets the app's debug override base URL to it. */
    static StubServer.Handle server() throws IOException {
        StubServer.Handle server = StubServer.start(0, 0, 1000);
        new DebugInteractorImpl(new DebugRepoImpl(ApplicationProvider.getApplicationContext()))
                .setOverrideBaseUrl("http://127.0.0.1:" + server.restPort() + "/");
        return server;
    }

    static ActivityController<MainActivity> launch() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper();
        return controller;
    }
}
