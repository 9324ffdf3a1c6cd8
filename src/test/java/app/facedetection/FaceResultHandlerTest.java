/*
 * Robolectric test of the face-result path. It starts a local HTTP server that answers the SDK
 * config request with an empty JSON object and points the SDK at it through a system property. It
 * then builds a LivenessViewModel that needs two fragments and already has a face detected.
 * FaceResultHandler is fed one face segment from a blank 16 by 16 NV21 frame. The test checks the
 * captured count, the progress, the event sent to the session and the face-bounds action.
 */
package app.facedetection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.ImageFormat;
import android.graphics.RectF;
import android.os.Looper;
import androidx.fragment.app.FragmentActivity;
import app.calibration.LivenessEvent;
import com.ixrevan.sns.core.SNSMobileSDK;
import com.ixrevan.sns.core.ServiceLocator;
import com.ixrevan.sns.core.domain.NativeFaceDetector;
import com.ixrevan.sns.core.domain.SNBFaceDetector;
import com.ixrevan.sns.core.domain.SendLogUseCase;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.security.Security;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import javax.crypto.spec.SecretKeySpec;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.spongycastle.jce.provider.BouncyCastleProvider;

/** Liveness capture: a face found in the frame is captured and its fragment goes to the session. */
@RunWith(RobolectricTestRunner.class)
public class FaceResultHandlerTest {

    private HttpServer server;

    @After
    public void stop() {
        // Stops the server and clears the property so they do not carry over into the next test.
        server.stop(0);
        System.clearProperty("sns.api.url");
    }

    @Test
    public void foundFaceIsCapturedCountedAndSentToTheSession() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below to build the URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/resources/sdk/config", exchange -> {
            // The length 2 matches the two bytes of "{}".
            exchange.sendResponseHeaders(200, 2);
            exchange.getResponseBody().write("{}".getBytes());
            exchange.close();
        });
        server.start();
        System.setProperty("sns.api.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        // Adds the SpongyCastle provider to the JVM's provider list, so lookups by its name work.
        Security.addProvider(new BouncyCastleProvider());

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ServiceLocator locator = new ServiceLocator(activity, new SNSMobileSDK.Builder(activity)
                .withAccessToken("t", () -> null).build());
        LinkedBlockingQueue<LivenessEvent> sent = new LinkedBlockingQueue<>();
        // sent::add collects each event the view model sends, so the test can wait for it.
        LivenessViewModel viewModel = new LivenessViewModel(new NativeFaceDetector(), locator.getGson(), data -> { },
                sent::add, locator.getSettingsRepository(), locator.getCommonRepository(), null,
                new SendLogUseCase(locator));
        // With two fragments required and none captured, one capture gives progress 1 / 2 = 0.5.
        viewModel.setRequiredFragments$brokstock(2);
        viewModel.setCapturedFragments$brokstock(0);
        viewModel.setFaceDetected$brokstock(true);
        viewModel.getStorage$brokstock().setSecretKey(new SecretKeySpec(new byte[16], "AES"));
        // Waits up to 100 × 20 ms = 2 s for a subscriber on the session flow before the frame is
        // handed over.
        for (int i = 0; i < 100 && viewModel.getSessionFlow$brokstock().getSubscriptionCount().getValue() == 0; i++) {
            Thread.sleep(20);
        }

        // NV21 needs width × height × 3 / 2 bytes: 16 × 16 = 256 for luma plus 128 for chroma, 384
        // in all.
        SNBFaceDetector.RawImage raw = new SNBFaceDetector.RawImage(new byte[16 * 16 * 3 / 2], 16, 16, ImageFormat.NV21, 0);
        new FaceResultHandler(viewModel).invoke(new SNBFaceDetector.FaceDetectorResult.FaceSegment(
                raw, new SNBFaceDetector.Size(16, 16), new RectF(0.2f, 0.2f, 0.8f, 0.8f)));
        // Runs the tasks queued on the main looper so the results are in place before the asserts.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, viewModel.getCapturedFragments$brokstock());
        assertEquals(new LivenessViewModel.ProgressState.Progress(0.5f), viewModel.getProgress$brokstock().getValue());
        // poll waits up to 10 s; a null result would make the next line throw.
        LivenessEvent event = sent.poll(10, TimeUnit.SECONDS);
        assertEquals("livenessFragment", event.getType());
        assertTrue(viewModel.getActionLiveData$brokstock().getValue() instanceof LivenessViewModel.Action.FaceBounds);
    }
}
