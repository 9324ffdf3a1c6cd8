/*
 * Starts a bare local HTTP server, points the SDK's API URL at it, and builds the liveness view
 * model through the app's factory. It then feeds the token repository a livenessStatus event. The
 * test polls the view model's finish LiveData until a face-detection result arrives whose reason
 * is a network error.
 */
package app.internal.face.liveness.token;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import app.calibration.LivenessEvent;
import app.facedetection.DocSetViewModelFactory;
import app.facedetection.LivenessViewModel;
import com.ixrevan.sns.core.SNSMobileSDK;
import com.ixrevan.sns.core.ServiceLocator;
import com.ixrevan.sns.core.data.model.SNSLivenessReason;
import com.ixrevan.sns.core.data.model.SNSLivenessResult;
import com.ixrevan.sns.core.presentation.base.Event;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The liveness session's socket: what happens to it reaches the liveness screen's view model. */
@RunWith(RobolectricTestRunner.class)
public class LivenessActionTest {

    private HttpServer server;

    @After
    public void stop() {
        // The JDK server is stopped, and the property is cleared so later tests in the same JVM do
        // not inherit the address.
        server.stop(0);
        System.clearProperty("sns.api.url");
    }

    @Test
    public void refusedSessionSocketEndsTheLivenessWithANetworkError() throws Exception {
        // Port 0 takes a free port. No context is registered, so the JDK server answers every
        // request with 404.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.start();
        System.setProperty("sns.api.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ServiceLocator locator = new ServiceLocator(activity, new SNSMobileSDK.Builder(activity)
                .withAccessToken("t", () -> null).build());
        LivenessViewModel viewModel = new ViewModelProvider(activity, new DocSetViewModelFactory(activity, locator, null))
                .get(LivenessViewModel.class);

        // The event carries only its name, and its count is zero.
        viewModel.getTokenRepository$brokstock().handleEvent(new LivenessEvent("livenessStatus", null, null, null, null, 0));

        Event<Object> finished = null;
        // Polls for at most 250 × 20 ms = 5 s, idling the main looper each round so posted
        // LiveData updates are delivered.
        for (int i = 0; i < 250 && finished == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            finished = viewModel.get_finishActionLiveData().getValue();
        }
        assertNotNull(finished);
        // A result of another type fails here with a ClassCastException rather than a false
        // assertion.
        assertTrue(((SNSLivenessResult.FaceDetection) finished.peekContent()).getReason() instanceof SNSLivenessReason.NetworkError);
    }
}
