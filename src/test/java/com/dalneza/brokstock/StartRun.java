package com.dalneza.brokstock;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import androidx.startup.InitializationProvider;
import androidx.test.core.app.ApplicationProvider;
import com.dalneza.brokstock.data.repository.DebugRepoImpl;
import com.dalneza.brokstock.domain.interactor.DebugInteractorImpl;
import com.dalneza.stubserver.StubServer;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The app's start, as a run (not part of the test suite): starts the server replacement, points the
 * app at it through its debug override base URL, launches MainActivity under Robolectric and writes
 * the first screen to target/start-screen.png.
 * {@code mvn -o -Dtest=StartRun -Dsurefire.failIfNoSpecifiedTests=false test}
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class StartRun {

    @Test
    public void run() throws Exception {
        StubServer.Handle server = StubServer.start(0, 0, 1000);
        try {
            Context context = ApplicationProvider.getApplicationContext();
            // the push token comes from Firebase, which the app starts from its manifest on a device
            FirebaseApp.initializeApp(context, new FirebaseOptions.Builder()
                    .setApplicationId("1:1:android:1").setApiKey("AIzaLocalRun").setProjectId("brokstock").build());
            new DebugInteractorImpl(new DebugRepoImpl(context))
                    .setOverrideBaseUrl("http://127.0.0.1:" + server.restPort() + "/");

            // Robolectric creates no content providers; the system would create the manifest's
            // androidx.startup provider at process start (the process lifecycle Scarlet follows)
            Robolectric.setupContentProvider(InitializationProvider.class, "com.dalneza.bcstrade.androidx-startup");

            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
            MainActivity activity = controller.get();
            ShadowLooper.idleMainLooper();

            View root = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target/start-screen.png");
            try (OutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("server: http://127.0.0.1:" + server.restPort() + "/");
            System.out.println("first screen: " + activity.getNavController().getCurrentDestination().getLabel()
                    + ", screenshot " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }
}
