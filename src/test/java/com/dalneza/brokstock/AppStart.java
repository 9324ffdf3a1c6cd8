package com.dalneza.brokstock;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.startup.InitializationProvider;
import androidx.test.core.app.ApplicationProvider;
import com.dalneza.bcstrade.R;
import com.dalneza.brokstock.data.FirebaseIdProvider;
import com.dalneza.brokstock.data.repository.AccountRepoImpl;
import com.dalneza.brokstock.data.repository.DebugRepoImpl;
import com.dalneza.brokstock.data.repository.TradingRepoImpl;
import com.dalneza.brokstock.presentation.base.BaseFragment;
import com.dalneza.brokstock.domain.interactor.DebugInteractorImpl;
import com.dalneza.stubserver.StubServer;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.function.Function;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** Starts the app under Robolectric as the device would, pointed at the in-process server stand-in; the tests' shared steps. */
public final class AppStart {

    private AppStart() {
    }

    /**
     * One test's host, as a rule: before the test, what the device gives the process (Firebase, the keystore,
     * the startup provider) and, given where to put it, the server stand-in with the app's debug override base
     * URL set to it; after the test, the server stops and Firebase goes.
     */
    static final class Host extends ExternalResource {
        private final Consumer<StubServer.Handle> to;
        private StubServer.Handle server;

        /** The host without a server. */
        Host() {
            this(null);
        }

        Host(Consumer<StubServer.Handle> to) {
            this.to = to;
        }

        @Override
        protected void before() throws IOException {
            Context context = ApplicationProvider.getApplicationContext();
            HostKeyStore.install();
            // a new process: what the app keeps in statics starts empty (an earlier test's activity, never
            // stopped, leaves its view models and its socket subscriptions there, bound to that test's app)
            BaseFragment.otherStaticModels.clear();
            AccountRepoImpl.subscribeCommands.clear();
            TradingRepoImpl.subscribeCommands.clear();
            // the push token comes from Firebase, which the app starts from its manifest on a device
            if (FirebaseApp.getApps(context).isEmpty()) {
                FirebaseApp.initializeApp(context, new FirebaseOptions.Builder()
                        .setApplicationId("1:1:android:1").setApiKey("AIzaLocalRun").setProjectId("brokstock").build());
            }
            // Robolectric creates no content providers; the system would create the manifest's
            // androidx.startup provider at process start
            Robolectric.setupContentProvider(InitializationProvider.class, "com.dalneza.bcstrade.androidx-startup");
            if (to == null) return;
            server = StubServer.start(0, 0, 1000);
            new DebugInteractorImpl(new DebugRepoImpl(context)).setOverrideBaseUrl("http://127.0.0.1:" + server.restPort() + "/");
            to.accept(server);
        }

        @Override
        protected void after() {
            if (server != null) server.stop();
            FirebaseApp.getInstance().delete();
        }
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

    /** The nav controller of the home shell's tabs; null while home isn't shown. */
    static NavController homeNav(FragmentActivity a) {
        Fragment home = a.getSupportFragmentManager().findFragmentById(R.id.activity_nav_host).getChildFragmentManager().getPrimaryNavigationFragment();
        if (home == null || home.getView() == null) return null;
        Fragment host = home.getChildFragmentManager().findFragmentById(R.id.homeNavHost);
        return host == null ? null : NavHostFragment.findNavController(host);
    }

    /** Idles the main looper (its clock standing) until the condition holds; fails after 10 s. True, for the callers asserting it. */
    static boolean waitFor(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return true;
    }

    static boolean waitFor(BooleanSupplier done) {
        return waitFor("the condition", done);
    }

    /** The view with this id, shown in a dialog fragment's window, else in the activity. */
    @SuppressWarnings("unchecked")
    static <T extends View> T view(FragmentActivity a, int id) {
        View v = inDialogs(a.getSupportFragmentManager(), id);
        return v != null ? (T) v : a.findViewById(id);
    }

    private static View inDialogs(FragmentManager fm, int id) {
        for (Fragment f : fm.getFragments()) {
            View v = inDialogs(f.getChildFragmentManager(), id);
            if (v != null) return v;
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                v = ((DialogFragment) f).getDialog().findViewById(id);
                if (v != null && v.isShown()) return v;
            }
        }
        return null;
    }

    /** Taps the view with this id once a user could: shown, with a size, in the window, enabled. */
    static void click(FragmentActivity a, int id) {
        waitFor(a.getResources().getResourceEntryName(id), () -> view(a, id) != null && untappable(scrolledTo(view(a, id))) == null);
        tap(view(a, id));
    }

    /** The view, scrolled into the window as a user scrolls to it. */
    static View scrolledTo(View v) {
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        ShadowLooper.idleMainLooper();
        return v;
    }

    /** Taps the view as a user does, scrolled to first; fails, naming it, where a user couldn't tap it. */
    public static void tap(View v) {
        String why = untappable(scrolledTo(v));
        if (why != null) throw new AssertionError(name(v) + " can't be tapped: " + why);
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Why a user couldn't tap the view, or null. */
    static String untappable(View v) {
        if (!v.isShown()) return "not shown";
        if (v.getWidth() == 0 || v.getHeight() == 0) return "no size (" + v.getWidth() + "x" + v.getHeight() + ")";
        if (!v.getGlobalVisibleRect(new Rect())) return "outside the window";
        // a tutorial's overlay takes every touch in its window but its own views'
        View tutorial = v.getRootView().findViewById(R.id.spotlightTextLinearLayout);
        if (tutorial != null && tutorial.isShown()) {
            ViewParent p = v.getParent();
            while (p != null && p != tutorial.getParent()) p = p.getParent();
            if (p == null) return "under the tutorial";
        }
        if (!v.isEnabled()) return "disabled";
        return null;
    }

    private static String name(View v) {
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        try {
            return v.getResources().getResourceEntryName(v.getId()) + text;
        } catch (RuntimeException noId) {
            return v.getClass().getSimpleName() + text;
        }
    }

    private static final int[] KEYS = {R.id.zeroTextView, R.id.oneTextView, R.id.twoTextView, R.id.threeTextView,
            R.id.fourTextView, R.id.fiveTextView, R.id.sixTextView, R.id.sevenTextView, R.id.eightTextView, R.id.nineTextView};

    /** Types the PIN on the PIN screen's keys. */
    static void pin(FragmentActivity a, String pin) {
        for (char c : pin.toCharArray()) click(a, KEYS[c - '0']);
    }

    /** Types the text into the field with this id once it is there. */
    static void type(FragmentActivity a, int id, String text) {
        waitFor(a.getResources().getResourceEntryName(id), () -> view(a, id) != null);
        ((EditText) view(a, id)).setText(text);
        ShadowLooper.idleMainLooper();
    }

    /** Idles the main looper for this long, its clock moving with the real one, so delayed work (debounces) runs. */
    static void idle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** Idles the main looper, its clock moving with the real one, until the condition holds (a throw: not yet) or the time is up. */
    static boolean await(Check condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            try {
                if (condition.holds()) return true;
            } catch (Exception ignored) {
                // not there yet
            }
            idle(100);
        }
        try {
            return condition.holds();
        } catch (Exception e) {
            return false;
        }
    }

    interface Check {
        boolean holds() throws Exception;
    }

    /** A GET to the stand-in with the token, as another client of the server would make it: the answer's body. */
    static String get(StubServer.Handle server, String path, String token) throws IOException {
        Request r = new Request.Builder().url("http://127.0.0.1:" + server.restPort() + "/" + path).header("Authorization", "Bearer " + token).build();
        try (Response answer = new OkHttpClient().newCall(r).execute()) {
            return answer.body().string();
        }
    }

    /** Draws the view to target/NAME.png. */
    static void shot(String name, View root) throws IOException {
        try (OutputStream out = new FileOutputStream("target/" + name + ".png")) {
            drawn(root).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The view as drawn on the screen. */
    static Bitmap drawn(View view) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** The screen's background colour in the theme of this context. */
    static int background(android.content.Context context) {
        TypedValue background = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.colorBackground, background, true);
        return background.data;
    }

    /** The input type of a field that takes a decimal number: the number keyboard with a point. */
    static final int DECIMAL = android.text.InputType.TYPE_CLASS_NUMBER | android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL;

    /** The colour the view's background is tinted in its state now (a choice button's or chip's, chosen or not). */
    static int tint(View view) {
        return (view instanceof com.google.android.material.chip.Chip ? ((com.google.android.material.chip.Chip) view).getChipBackgroundColor() : view.getBackgroundTintList()).getColorForState(view.getDrawableState(), 0);
    }

    /** The shape of the icon the view shows (a text's, at its start): where it is drawn at 24x24, whatever its colour, tint or alpha. */
    static Bitmap shape(View view) {
        Drawable icon = (view instanceof ImageView ? ((ImageView) view).getDrawable() : ((TextView) view).getCompoundDrawables()[0]).getConstantState().newDrawable().mutate();
        Bitmap bitmap = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888);
        icon.setBounds(0, 0, 24, 24);
        icon.draw(new Canvas(bitmap));
        return bitmap.extractAlpha();
    }

    /** Waits for the tutorial showing this text and closes it with back, as a user does (it takes the first back press), till it is gone. */
    static void closeTutorial(FragmentActivity a, int textId) {
        waitFor("tutorial", () -> texts(a.getWindow().getDecorView()).contains(a.getString(textId)));
        a.onBackPressed();
        waitFor("tutorial closed", () -> !texts(a.getWindow().getDecorView()).contains(a.getString(textId)));
    }

    /** All text shown under the view, "|"-separated. */
    static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText() + "|";
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) out.append(texts(group.getChildAt(i)));
        }
        return out.toString();
    }

    /** Swipes the list on, half its height at a time, as a user does until the view is there; that view. */
    static View swipedTo(RecyclerView list, Function<RecyclerView, View> find) {
        View[] found = {null};
        waitFor("a view further down the list", () -> {
            found[0] = find.apply(list);
            if (found[0] == null) list.scrollBy(0, list.getHeight() / 2);
            return found[0] != null;
        });
        return found[0];
    }

    /** The first row of the list showing this text somewhere. */
    static View rowWithText(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        return null;
    }
}
