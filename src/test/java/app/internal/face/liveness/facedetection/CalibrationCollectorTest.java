/*
 * Checks the byte layout of the liveness fragment CalibrationCollector builds from one camera
 * frame. After the local config server and view model setup, it emits the same blank frame twice.
 * It then takes the first fragment's base64 payload apart into a leading byte, a length-prefixed
 * public key, a 12-byte per-frame key and a length-prefixed AES-GCM ciphertext. Decrypting with
 * the test's secret and that key must give a length-prefixed capture info block followed by a
 * length-prefixed image. The image must equal the frame's JPEG after ByteScrambler.scramble.
 */
package app.internal.face.liveness.facedetection;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.ImageFormat;
import android.util.Base64;
import androidx.fragment.app.FragmentActivity;
import app.calibration.LivenessEvent;
import app.facedetection.LivenessViewModel;
import app.internal.face.liveness.token.ByteScrambler;
import app.internal.face.liveness.token.TokenRepository;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixrevan.sns.core.SNSMobileSDK;
import com.ixrevan.sns.core.ServiceLocator;
import com.ixrevan.sns.core.common.ImageEncoder;
import com.ixrevan.sns.core.domain.NativeFaceDetector;
import com.ixrevan.sns.core.domain.SNBFaceDetector;
import com.ixrevan.sns.core.domain.SendLogUseCase;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.security.Security;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.spongycastle.jce.provider.BouncyCastleProvider;

/** How one camera frame becomes an encrypted liveness fragment. */
@RunWith(RobolectricTestRunner.class)
public class CalibrationCollectorTest {

    private HttpServer server;

    @After
    public void stop() {
        server.stop(0);
        System.clearProperty("sns.api.url");
    }

    @Test
    public void frameIsScrambledFramedAndEncryptedUnderTheSessionKey() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/resources/sdk/config", exchange -> {
            exchange.sendResponseHeaders(200, 2);
            exchange.getResponseBody().write("{}".getBytes());
            exchange.close();
        });
        server.start();
        System.setProperty("sns.api.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        Security.addProvider(new BouncyCastleProvider());

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ServiceLocator locator = new ServiceLocator(activity, new SNSMobileSDK.Builder(activity)
                .withAccessToken("t", () -> null).build());
        LivenessViewModel viewModel = new LivenessViewModel(new NativeFaceDetector(), locator.getGson(), data -> { },
                event -> { }, locator.getSettingsRepository(), locator.getCommonRepository(), null,
                new SendLogUseCase(locator));
        viewModel.setRequiredFragments$brokstock(3);
        // The saved session id is the base64 of 42 as an 8-byte big-endian long.
        viewModel.setSavedSessionId$brokstock(Base64.encodeToString(ByteBuffer.allocate(8).putLong(42L).array(), Base64.NO_WRAP));
        byte[] secret = new byte[16];
        // A fixed, non-zero secret, so the test can decrypt the payload itself.
        Arrays.fill(secret, (byte) 7);
        viewModel.getStorage$brokstock().setSecretKey(new SecretKeySpec(secret, "AES"));

        SNBFaceDetector.RawImage raw = new SNBFaceDetector.RawImage(new byte[16 * 16 * 3 / 2], 16, 16, ImageFormat.NV21, 0);
        List<LivenessEvent> events = new ArrayList<>();
        // Records each emitted event. Returning Unit completes the suspend call without
        // suspending.
        CalibrationCollector collector = new CalibrationCollector((value, cont) -> {
            events.add(value);
            return Unit.INSTANCE;
        }, viewModel);
        // Two frames are emitted so their per-frame keys can be compared.
        for (int frame = 0; frame < 2; frame++) {
            // runBlocking drives the suspend emit to completion on the test thread.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, cont) -> collector.emit(new Triple<>(raw, new SNBFaceDetector.Size(16, 16), "OK"), cont));
        }

        // One event is expected per emitted frame.
        assertEquals(2, events.size());
        JsonObject json = new Gson().toJsonTree(events.get(0)).getAsJsonObject();
        assertEquals("livenessFragment", json.get("type").getAsString());
        ByteBuffer fragment = ByteBuffer.wrap(Base64.decode(
                json.getAsJsonObject("livenessFragment").get("payload").getAsString(), Base64.NO_WRAP));

        // The payload starts with one byte equal to 2, followed by a 2-byte big-endian length of
        // the public key.
        assertEquals(2, fragment.get());
        byte[] publicKey = new byte[fragment.getShort()];
        fragment.get(publicKey);
        assertArrayEquals(viewModel.getStorage$brokstock().getKeyPair().getPublic().getEncoded(), publicKey);
        // The next 12 bytes are the per-frame key, which is also the GCM IV below.
        byte[] key = new byte[12];
        fragment.get(key);
        // Each frame has its own key, which is also the GCM IV.
        ByteBuffer second = ByteBuffer.wrap(Base64.decode(new Gson().toJsonTree(events.get(1)).getAsJsonObject()
                .getAsJsonObject("livenessFragment").get("payload").getAsString(), Base64.NO_WRAP));
        byte[] secondKey = new byte[12];
        // Skips 1 + 2 bytes plus the key length to reach the second payload's key. This assumes
        // both payloads carry the same public key.
        second.position(3 + publicKey.length);
        second.get(secondKey);
        // The two frames must not share a key.
        assertFalse(Arrays.equals(key, secondKey));
        // A 4-byte length, then exactly that many bytes of ciphertext, with nothing left after
        // them.
        byte[] encrypted = new byte[fragment.getInt()];
        fragment.get(encrypted);
        assertEquals(0, fragment.remaining());

        // "SC" is the name under which the SpongyCastle provider added earlier is looked up.
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding", "SC");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(secret, "AES"), new IvParameterSpec(key));
        // doFinal also checks the GCM tag, so a wrong key, IV or ciphertext byte throws here.
        ByteBuffer plain = ByteBuffer.wrap(cipher.doFinal(encrypted));
        // The plaintext holds a 4-byte length and that much capture info, then a 4-byte length and
        // the image bytes.
        int captureInfoLength = plain.getInt();
        assertEquals(true, captureInfoLength > 0);
        // Jumps past the capture info without reading it; only its length is checked.
        plain.position(4 + captureInfoLength);
        byte[] image = new byte[plain.getInt()];
        plain.get(image);
        assertEquals(0, plain.remaining());
        // Encoding the raw frame again must give the same bytes the collector encoded, so the
        // comparison relies on the encoder being deterministic.
        byte[] jpeg = ImageEncoder.INSTANCE.encodeImage(raw, 92).getJpeg();
        // The scrambler gets the key's first byte and its first 8 bytes read as a big-endian long.
        long keyAsLong = ByteBuffer.wrap(key).getLong(0);
        assertArrayEquals(ByteScrambler.scramble(jpeg, 0, jpeg.length, key[0], keyAsLong), image);
    }
}
