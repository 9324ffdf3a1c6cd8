package com.dalneza.brokstock;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import com.dalneza.stubserver.StubServer;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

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
        AppStart.host();
        StubServer.Handle server = AppStart.server();
        try {
            MainActivity activity = AppStart.launch().get();

            View root = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target/start-screen.png");
            try (OutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("server: http://127.0.0.1:" + server.restPort() + "/");
            System.out.println("first screen: " + activity.getResources().getResourceEntryName(activity.getNavController().getCurrentDestination().getId())
                    + ", screenshot " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }
}
