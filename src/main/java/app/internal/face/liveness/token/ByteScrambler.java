/*
 * Provides two static byte routines: an in-place keyed shuffle with per-byte XOR masking, and a
 * 12-byte derivation from a seed. generateKey writes the shared static seed, while scramble keeps
 * no state between calls.
 */
package app.internal.face.liveness.token;

import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

public final class ByteScrambler {

    /**
     * Replaced by generateKey on each call, so its value reflects only the latest key given there.
     */
    public static AtomicLong seed = new AtomicLong(0);

    public static final ByteScrambler INSTANCE = null;

    // Shuffles and XOR-masks bytes[offset, offset + length) in place, driven by key.
    public static final byte[] scramble(final byte[] bytes, final int offset, final int length, final byte value, final long key) {
        // An empty or negative length leaves bytes untouched; offset + length beyond the array
        // throws.
        for (int i = 0; i <= length - 1; i++) {
            long tmp = (i * key) * (i * key) + (i * key);
            tmp = (tmp << 32) | (tmp >>> 32);
            tmp = (tmp) * (tmp) + (i * key + key);
            tmp = (tmp >>> 32) | (tmp << 32);

            final int newValue = Math.abs((int) ((tmp * tmp + i * key) >>> 32));

            if (i < length - 1) {
                // The outer abs keeps the swap target in [i, length-1]: length 5, i 1, newValue 17
                // gives 1 + 17 % 4 = 2.
                final int offset2 = Math.abs(newValue % (length - i)) + i;

                final byte oldByte = bytes[offset + i];
                final byte newByte = bytes[offset + offset2];

                bytes[offset + i] = newByte;
                bytes[offset + offset2] = oldByte;
            }

            bytes[offset + i] = (byte) (bytes[offset + i] ^ (value + i + newValue + 1));
        }

        return bytes;
    }

    // Derives 12 bytes from a 48-bit linear congruential sequence seeded with key.
    public static final byte[] generateKey(final long key) {
        int maxIndex = 0;

        seed = new AtomicLong(key);

        final Integer[] ints = new Integer[15];

        for (int i = 0; i < 15; i++) {
            long oldValue, newValue;
            do {
                oldValue = seed.get();
                newValue = (0x5DEECE66DL * oldValue + 0xB) & ((1L << 48) - 1);
            } while (!seed.compareAndSet(oldValue, newValue));
            final int intValue = (int) (newValue >>> 16);
            ints[i] = intValue;
        }

        int ip = ints[0];
        // IntRange is inclusive, so the candidates are ints[0], 3, 6, 9 and 12. Strict > keeps the
        // earliest maximum, and the 15 entries leave room for maxIndex + 2.
        final IntProgression indices = new IntRange(1, 4);
        final Iterator<Integer> iterator = indices.iterator();

        while (iterator.hasNext()) {
            final int index = iterator.next();
            final int intValue = ints[index * 3];

            if (intValue > ip) {
                maxIndex = index * 3;
                ip = intValue;
            }
        }

        // ByteBuffer writes big-endian, so the chosen three ints become bytes 0-3, 4-7 and 8-11.
        final ByteBuffer buffer = ByteBuffer.allocate(12);
        buffer.putInt(ints[maxIndex].intValue());
        buffer.putInt(ints[maxIndex + 1].intValue());
        buffer.putInt(ints[maxIndex + 2].intValue());

        return buffer.array();
    }
}
