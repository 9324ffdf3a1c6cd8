package com.dalneza.brokstock;

import com.dalneza.stubserver.StubServer;
import java.io.File;
import org.junit.Rule;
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

    private StubServer.Handle server;
    @Rule
    public final AppStart.Host app = new AppStart.Host(s -> server = s);

    @Test
    public void run() throws Exception {
        MainActivity activity = AppStart.launch().get();
        AppStart.shot("start-screen", activity.getWindow().getDecorView());
        System.out.println("server: http://127.0.0.1:" + server.restPort() + "/");
        System.out.println("first screen: " + activity.getResources().getResourceEntryName(activity.getNavController().getCurrentDestination().getId())
                + ", screenshot " + new File("target/start-screen.png").getAbsolutePath());
    }
}
