/*
 * Checks the liveness frame key derivation and the byte scrambler. The first test recomputes the
 * expected 12-byte key from a seed and compares it with generateKey. The second scrambles the same
 * bytes at an offset inside padding and on their own, then compares the results.
 */
package app.internal.face.liveness.token;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.nio.ByteBuffer;
import java.util.Arrays;
import org.junit.Test;

/** The key derivation and byte scrambling every liveness frame is encoded with. */
public class ByteScramblerTest {

    @Test
    public void keyIsTheGroupWithTheLargestLeadingIntOfTheSeedSequence() {
        long state = 42L;
        int[] ints = new int[15];
        for (int i = 0; i < 15; i++) {
            // The same 48-bit linear congruential step and constants as java.util.Random, but the
            // state starts as the raw seed with no extra mixing; each int is the top 32 bits of
            // the state.
            state = (0x5DEECE66DL * state + 0xB) & ((1L << 48) - 1);
            ints[i] = (int) (state >>> 16);
        }
        int best = 0;
        // The candidate groups start at indices 0, 3, 6, 9 and 12. The strict comparison keeps the
        // earlier group on a tie.
        for (int g = 3; g <= 12; g += 3) {
            if (ints[g] > ints[best]) best = g;
        }
        // The three ints are written big-endian, four bytes each.
        byte[] expected = ByteBuffer.allocate(12).putInt(ints[best]).putInt(ints[best + 1]).putInt(ints[best + 2]).array();

        // Calling with another seed first makes the assertion fail if a key depended on an earlier
        // call.
        ByteScrambler.generateKey(7L);
        assertArrayEquals(expected, ByteScrambler.generateKey(42L));
    }

    @Test
    public void scrambleChangesOnlyTheGivenRangeAndDependsOnlyOnItsInputs() {
        byte[] key = ByteScrambler.generateKey(1234L);
        long keyAsLong = ByteBuffer.wrap(key).getLong(0);
        byte[] plain = "capture-info:{\"imageWidth\":720}".getBytes();
        // Two zero bytes of padding sit on each side of the copied text.
        byte[] framed = new byte[plain.length + 4];
        System.arraycopy(plain, 0, framed, 2, plain.length);

        ByteScrambler.scramble(framed, 2, plain.length, key[0], keyAsLong);
        // The input is cloned so that plain stays unchanged for the final comparison.
        byte[] alone = ByteScrambler.scramble(plain.clone(), 0, plain.length, key[0], keyAsLong);

        // An OR of zero means all four padding bytes are still zero.
        assertEquals(0, framed[0] | framed[1] | framed[framed.length - 2] | framed[framed.length - 1]);
        assertArrayEquals(alone, Arrays.copyOfRange(framed, 2, 2 + plain.length));
        assertFalse(Arrays.equals(plain, alone));
    }
}
