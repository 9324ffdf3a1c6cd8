package com.dalneza.brokstock;

import android.content.Context;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.startup.InitializationProvider;
import androidx.test.core.app.ApplicationProvider;
import com.dalneza.brokstock.data.FirebaseIdProvider;
import com.dalneza.brokstock.presentation.base.BaseFragment;
import com.dalneza.brokstock.data.repository.DebugRepoImpl;
import com.dalneza.brokstock.domain.interactor.DebugInteractorImpl;
import com.dalneza.stubserver.StubServer;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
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
        // a new process: the fragments' shared map of view models starts empty (an earlier test's
        // activity, never stopped, leaves its view models there, bound to that test's app)
        BaseFragment.otherStaticModels.clear();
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

    /** A JSON POST to the stand-in, as another client of the server would make it; fails on an error answer. */
    static JsonObject post(StubServer.Handle server, String path, String token, String json) throws IOException {
        Request.Builder b = new Request.Builder().url("http://127.0.0.1:" + server.restPort() + "/" + path)
                .post(RequestBody.create(json, MediaType.get("application/json")));
        if (token != null) b.header("Authorization", "Bearer " + token);
        try (Response r = new OkHttpClient().newCall(b.build()).execute()) {
            String body = r.body().string();
            if (!r.isSuccessful()) throw new AssertionError(path + " " + r.code() + " " + body);
            return body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        }
    }

    /** The state sign-up leaves: the customer with this device's PIN on the server, the phone in the "client" prefs. Returns the check-sms-code answer. */
    static JsonObject signedUp(StubServer.Handle server, String phone, String pin) throws IOException {
        String device = new FirebaseIdProvider().getId();
        post(server, "v1/auth/send-sms", null, "{\"phoneNumber\":\"" + phone + "\",\"deviceId\":\"" + device + "\"}");
        JsonObject auth = post(server, "v2/auth/check-sms-code", null, "{\"phoneNumber\":\"" + phone + "\",\"smsCode\":\""
                + server.lastSmsCode() + "\",\"deviceId\":\"" + device + "\"}");
        post(server, "v1/profile/set-pin", token(auth), "{\"pin\":\"" + pin + "\",\"deviceId\":\"" + device + "\"}");
        ApplicationProvider.getApplicationContext().getSharedPreferences("client", Context.MODE_PRIVATE)
                .edit().putString("phone_number", phone).commit();
        return auth;
    }

    static String token(JsonObject auth) {
        return (auth.has("data") ? auth.getAsJsonObject("data") : auth).get("token").getAsString();
    }

    /** The shown fragment of this class, anywhere under the manager. */
    static <T extends Fragment> T shown(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            T inner = shown(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }
}
