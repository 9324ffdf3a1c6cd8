/*
 * Keeps the newest values of a numeric or date series in fixed-capacity ring buffers, one pair per
 * element type, and registers a factory per boxed element class that builds either the plain or
 * the Smart buffer for a given capacity. Each buffer stores values in its items array and tracks a
 * head slot: -1 means slot order is logical order, otherwise wrapIndex maps logical index i to
 * slot (head + 1 + i) % size. Every append first calls getWriteIndex, which advances head once the
 * ring is full or wrapped, so older values are overwritten in place. getItemsArray(true) rotates
 * the ring back to slot order and resets head, while getDoubleValues hands raw slots plus head to
 * SciListUtil. Smart subclasses add findIndex over getItemsArray() and fixed answers for
 * sortedness and spacing; inserts and subList throw UnsupportedOperationException.
 */
package com.ixvevio.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.model.IntegerValues;
import com.ixvevio.data.numerics.SearchMode;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Holds only static members: the shared wrapIndex mapping, the factories registry and fourteen
 * nested buffer classes, seven plain buffers and seven Smart subclasses, one pair per element
 * type.
 */
public final class FifoBufferFactory {

    // Maps a logical index to its slot in the ring buffer; head == -1 means the data is not wrapped
    public static int wrapIndex(int index, int size, int head) {
        // Example: size 4 with head 0 (slot 0 holds the newest value) maps index 0 to slot 1, the
        // oldest, and index 3 to slot 0. The modulus is whatever size the caller passes, and the
        // buffers pass size.
        return head == -1 ? index : (head + 1 + index) % size;
    }

    /**
     * Registry keyed by the boxed element class; the static block below fills it with seven
     * entries, and each value builds a plain buffer through createList or a Smart buffer through
     * createSmartList with the capacity it is given. The map is public and mutable, so a later put
     * for the same class replaces its entry.
     */
    public static final HashMap<Class<?>, ListFactory<?>> factories = new HashMap<>();

    static {
        // Both factory methods allocate a fresh buffer on every call, so two lists made by the
        // same factory never share storage; the argument becomes the new buffer's capacity.
        factories.put(Double.class, new ListFactory<Double>() {
            @Override
            public ISciList<Double> createList(int capacity) {
                return new DoubleFifoBuffer(capacity);
            }

            @Override
            public ISmartList<Double> createSmartList(int capacity) {
                // The Smart buffer extends the plain one, so storage and ring behaviour are
                // identical and only findIndex and the sortedness and spacing answers are added.
                return new SmartDoubleFifoBuffer(capacity);
            }
        });
        factories.put(Float.class, new ListFactory<Float>() {
            @Override
            public ISciList<Float> createList(int capacity) {
                return new FloatFifoBuffer(capacity);
            }

            @Override
            public ISmartList<Float> createSmartList(int capacity) {
                return new SmartFloatFifoBuffer(capacity);
            }
        });
        factories.put(Long.class, new ListFactory<Long>() {
            @Override
            public ISciList<Long> createList(int capacity) {
                return new LongFifoBuffer(capacity);
            }

            @Override
            public ISmartList<Long> createSmartList(int capacity) {
                return new SmartLongFifoBuffer(capacity);
            }
        });
        // The key is Integer.class, not int.class; a lookup with a primitive class token is a
        // different key and finds no entry.
        factories.put(Integer.class, new ListFactory<Integer>() {
            @Override
            public ISciList<Integer> createList(int capacity) {
                return new IntFifoBuffer(capacity);
            }

            @Override
            public ISmartList<Integer> createSmartList(int capacity) {
                return new SmartIntFifoBuffer(capacity);
            }
        });
        factories.put(Short.class, new ListFactory<Short>() {
            @Override
            public ISciList<Short> createList(int capacity) {
                return new ShortFifoBuffer(capacity);
            }

            @Override
            public ISmartList<Short> createSmartList(int capacity) {
                return new SmartShortFifoBuffer(capacity);
            }
        });
        factories.put(Byte.class, new ListFactory<Byte>() {
            @Override
            public ISciList<Byte> createList(int capacity) {
                return new ByteFifoBuffer(capacity);
            }

            @Override
            public ISmartList<Byte> createSmartList(int capacity) {
                return new SmartByteFifoBuffer(capacity);
            }
        });
        // Date is the key, yet both buffers hold long values; SmartDateFifoBuffer compares
        // searches against Date.getTime, so the stored longs are read as milliseconds since the
        // epoch there.
        factories.put(Date.class, new ListFactory<Date>() {
            @Override
            public ISciList<Date> createList(int capacity) {
                return new DateFifoBuffer(capacity);
            }

            @Override
            public ISmartList<Date> createSmartList(int capacity) {
                return new SmartDateFifoBuffer(capacity);
            }
        });
    }

    /**
     * Fixed-capacity ring of bytes that keeps the newest capacity values. head is -1 while logical
     * index i is simply slot i; otherwise the oldest value sits at slot head + 1, taken modulo
     * size. Insert and subList always throw.
     */
    public static class ByteFifoBuffer extends ByteArrayBase {
        /**
         * Fixed at construction. getWriteIndex wraps head modulo capacity while wrapIndex wraps
         * modulo size, and the two agree once size has reached capacity or while head is size - 1.
         */
        public final int capacity;
        /**
         * Slot of the newest value while the ring is tracked by head, or -1 while slot i holds
         * logical index i; clear, getItemsArray(true) and appendValues when count exceeds capacity
         * all put it back to -1.
         */
        public int head = -1;
        /**
         * Used only inside getItemsArray(true), which zeroes the part it used before returning.
         */
        public byte[] scratch;

        public ByteFifoBuffer(int length) {
            super(length);

            // scratch needs only half the capacity because getItemsArray stashes the shorter of
            // the two ring segments, and that segment is at most size / 2 long.
            capacity = length;
            scratch = new byte[length / 2];
        }

        @Override
        public byte valueAt(int index) {
            // The modulus is size, not capacity. So while a partly filled ring has head =
            // size - 1, the mapping is the identity: head 2 with size 3 gives (3 + i) %
            // 3 = i.
            index = wrapIndex(index, size, head);

            return items[index];
        }

        @Override
        public boolean appendValues(byte[] source, int count) {

            // Called first for its side effect as well as its result: on a full or wrapped ring it
            // already advances head by one, so index is the slot the first new value goes to.
            int index = getWriteIndex();

            // Slots left before the physical end of the array; a batch shorter than this fits
            // without wrapping to slot 0.
            int spaceTillEnd = capacity - index;

            // A batch longer than the whole ring keeps only its last capacity values, laid out
            // oldest first from slot 0, and everything the ring held is overwritten. Example:
            // capacity 4 and count 6 copy source[2..6) into slots 0-3.
            if (count > capacity) {

                System.arraycopy(source, count - capacity, items, 0, capacity);

                // Returning head to -1 undoes the advance getWriteIndex made above, since slot
                // order is now logical order.
                head = -1;
                size = capacity;

                modCount++;

                return true;

            } else if (count < spaceTillEnd) {

                System.arraycopy(source, 0, items, index, count);

                // size saturates at capacity. From then on each new value takes the place of
                // the oldest one.
                size = Math.min(size + count, capacity);

                // head becomes the slot of the last value written. Example: a full ring [a,b,c,d]
                // with head -1 given e and f gets index 0, becomes [e,f,c,d] with head 1, and
                // valueAt(0) maps to (1 + 1 + 0) % 4 = 2, reading c, d, e, f in order.
                head = index + count - 1;

                modCount++;

                return true;

            } else {

                // This branch also takes a batch that ends exactly at the array's end. Example:
                // capacity 4, full with head 1, append 3: index is 2 and spaceTillEnd 2, so two
                // values go to slots 2-3, one to slot 0, and head ends at 0, giving logical order
                // slots 1, 2, 3, 0.
                int toEndBufferCount = count - spaceTillEnd;

                System.arraycopy(source, 0, items, index, spaceTillEnd);
                System.arraycopy(source, spaceTillEnd, items, 0, toEndBufferCount);

                size = Math.min(size + count, capacity);

                // When the batch ends exactly at the array's end, toEndBufferCount is 0 and head
                // becomes -1. Example: an empty ring of capacity 4 given 4 values fills slots 0-3
                // and stays unwrapped.
                head = toEndBufferCount - 1;

                modCount++;

                return true;
            }
        }

        /**
         * Before the ring is full and while head is -1, the value goes to slot size and head
         * stays -1. Once the ring is full, each add advances head and overwrites the oldest slot.
         * Example: full [a,b,c,d] with head -1; adding e gives [e,b,c,d] with head 0, and
         * valueAt(0) then returns b.
         */
        @Override
        public boolean appendValue(byte value) {
            int index = getWriteIndex();

            items[index] = value;

            size = Math.min(size + 1, capacity);

            modCount++;

            return true;
        }

        /**
         * Replaces the value at a logical index in place and returns the value it held. Order and
         * size are unchanged.
         */
        @Override
        public byte replaceValue(int index, byte value) {

            index = wrapIndex(index, size, head);

            byte toReturn = items[index];

            items[index] = value;

            modCount++;

            return toReturn;
        }

        @Override
        public boolean insertValues(int index, byte[] values, int count) {
            // Throws on every call before any state changes; the Smart subclass keeps this by
            // calling through to it.
            throw new UnsupportedOperationException("Insert is not a supported operation on a FifoBuffer");
        }

        @Override
        public boolean insertValue(int index, byte value) {
            throw new UnsupportedOperationException("Insert is not a supported operation on a FifoBuffer");
        }

        /**
         * Zeroes only the used slots and resets head so the next write starts at slot 0. On a
         * buffer that is already empty nothing changes, not even modCount.
         */
        @Override
        public void clear() {
            if (size > 0) {
                Arrays.fill(items, 0, size, (byte) 0);
                size = 0;
                head = -1;

                modCount++;
            }
        }

        /**
         * With forFastAccess the ring is rotated in place so the returned array holds the values
         * oldest first from slot 0, and head becomes -1. The rotation remains for later reads and
         * writes. Without forFastAccess the raw slot order is returned, and that is oldest first
         * only while head is -1 or head equals size - 1.
         */
        @Override
        public byte[] getItemsArray(boolean forFastAccess) {
            if (forFastAccess) {
                // rotate the ring in place so that the oldest value is at index 0
                if (head >= 0) {

                    // headStartIndex is the slot of the oldest value. The values from there up to
                    // size form the older segment (headLength), and slots 0 to head hold the
                    // newer segment (tailLength).
                    final int headStartIndex = head + 1;
                    final int headLength = size - headStartIndex;
                    final int tailLength = headStartIndex;

                    // Only the shorter segment goes through scratch, which is why scratch can be
                    // half the capacity. Example: size 8, head 2: the 3 newer values go to
                    // scratch, the 5 older ones slide down to slots 0-4, and the 3 come back in
                    // slots 5-7.
                    if (tailLength < headLength) {
                        System.arraycopy(items, 0, scratch, 0, tailLength);
                        System.arraycopy(items, tailLength, items, 0, headLength);
                        System.arraycopy(scratch, 0, items, headLength, tailLength);
                        // scratch is zeroed after each use, so no second copy of ring values stays
                        // in it between calls.
                        Arrays.fill(scratch, 0, tailLength, (byte) 0);
                    } else {
                        // The older segment is the shorter or equal one here. Example: size 8,
                        // head 5: slots 6-7 go to scratch, slots 0-5 slide up to 2-7, and the two
                        // older values return to slots 0-1.
                        System.arraycopy(items, headStartIndex, scratch, 0, headLength);
                        System.arraycopy(items, 0, items, headLength, tailLength);
                        System.arraycopy(scratch, 0, items, 0, headLength);
                        Arrays.fill(scratch, 0, headLength, (byte) 0);
                    }

                    // From here slot i holds logical index i, so valueAt and wrapIndex take the
                    // identity path.
                    head = -1;
                }
            }

            // The buffer's own items array is returned, not a copy, so writes through it change
            // the buffer without touching modCount; only slots 0 to size - 1 hold data.
            return items;
        }

        @Override
        public void getDoubleValues(DoubleValues target, IntegerValues indices) {
            // This local size is the number of requested indices and hides the field of the same
            // name for the rest of the method.
            int size = indices.size();

            // The target is resized before its array is fetched, so the array handed on is the one
            // in place after resizing.
            target.setSize(size);

            double[] targetArray = target.getItemsArray();
            int[] indicesArray = indices.getItemsArray();

            // Raw slots and head are passed rather than a rotated copy, so nothing is moved here
            // and head keeps its value.
            SciListUtil.instance.getValues(items, head, targetArray, indicesArray, size);
        }

        @Override
        public void getDoubleValues(DoubleValues target, int starAt, int size) {
            // Here size is the parameter: the count to read from logical index starAt, not the
            // buffer's size.
            target.setSize(size);

            double[] targetArray = target.getItemsArray();

            SciListUtil.instance.getValues(items, head, targetArray, starAt, size);
        }

        @Override
        public void removeRange(int index, int count) {
            // Both ends are mapped with the current size, before size shrinks; endIndex is the
            // slot just after the last removed value.
            int startIndex = wrapIndex(index, size, head);
            int endIndex = wrapIndex(index + count, size, head);

            // Precondition: index and count lie within 0 to size; nothing here checks them.
            int newCount = size - count;

            if (endIndex <= startIndex) {

                // Example: size 8, head 2, remove index 0 with count 5. This gives startIndex
                // 3 and endIndex 0, so head stays 2 and the 3 newest values already sit in slots
                // 0-2. size drops to 3, and wrapIndex with head 2 then maps i to (3 + i) % 3
                // = i.
                head -= endIndex;

                System.arraycopy(items, endIndex, items, 0, newCount);

            } else {
                // The range lies in one contiguous stretch, so the later slots up to size
                // shift down over it. Example with head -1: size 6, remove index 1 with count
                // 2 moves slots 3-5 to 1-3.
                System.arraycopy(items, endIndex, items, startIndex, size - endIndex);
            }

            // Zeroing here keeps removed values from lingering past the new size in the array
            // getItemsArray returns.
            Arrays.fill(items, newCount, size, (byte) 0);

            size = newCount;
        }

        @Override
        public List<Byte> subList(int fromIndex, int toIndex) {
            throw new UnsupportedOperationException("SubList is not a supported operation on a Fifo Buffer");
        }

        // slot for the next value; once the buffer is full the head moves round the ring
        public final int getWriteIndex() {

            int nextWriteIndex;

            // Taken when head already tracks the ring or when the ring is full with head -1; in
            // the latter case head goes from -1 to 0, so the first overwrite hits slot 0, the
            // oldest value.
            if (head >= 0 || size == capacity) {

                // Advancing modulo capacity wraps the newest slot back to 0 after capacity - 1.
                // Example: capacity 4 and head 3 give head 0.
                head = (head + 1) % capacity;

                // head is kept at or below size, so a partly filled ring is written at its
                // first free slot and no unset slot is left inside 0 to size. Example:
                // size 3 and head 5 would advance to 6, which is clamped to 3.
                if (head > size) {
                    head = size;
                }

                // head now names the slot about to receive the newest value, so callers leave it
                // as is after writing.
                nextWriteIndex = head;

            } else {
                // Unwrapped and not yet full: the first free slot is size, and head stays -1.
                nextWriteIndex = size;
            }

            return nextWriteIndex;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {

            // Fields are written in this order: size, array length, array, capacity, head.
            // Any reader must take them in the same order. scratch is not written because it is
            // only used during rotation.
            dest.writeInt(size);
            // The whole items array is written, including any slots past size.
            dest.writeInt(items.length);
            dest.writeByteArray(items);
            dest.writeInt(capacity);
            dest.writeInt(head);
        }

        public static final Parcelable.Creator<ByteFifoBuffer> CREATOR = new Parcelable.Creator<ByteFifoBuffer>() {
            @Override
            public ByteFifoBuffer createFromParcel(Parcel in) {
                return null;
            }

            @Override
            public ByteFifoBuffer[] newArray(int size) {
                // Returns an array of the requested length whose elements are all null.
                return new ByteFifoBuffer[size];
            }
        };
    }

    /**
     * Same ring as ByteFifoBuffer over short values; writeToParcel here lets ShortArrayBase write
     * the first fields instead of writing them itself.
     */
    public static class ShortFifoBuffer extends ShortArrayBase {
        /**
         * Ring length fixed at construction; once size equals it, each append overwrites the
         * oldest slot.
         */
        public final int capacity;
        /**
         * -1 while slot order is logical order, otherwise the slot of the newest value.
         */
        public int head = -1;
        /**
         * Holds the shorter segment during getItemsArray(true); length / 2 is enough because that
         * segment never exceeds half of size.
         */
        public short[] scratch;

        public ShortFifoBuffer(int length) {
            super(length);

            capacity = length;
            scratch = new short[length / 2];
        }

        @Override
        public short valueAt(int index) {
            // Example: a full ring of 4 with head 2 maps index 0 to slot 3 and index 1 to slot 0.
            index = wrapIndex(index, size, head);

            return items[index];
        }

        @Override
        public boolean appendValues(short[] source, int count) {

            // index is the slot for the first new value; getWriteIndex may already have moved head
            // onto it.
            int index = getWriteIndex();

            int spaceTillEnd = capacity - index;

            // Values in source before its last capacity entries are skipped entirely.
            if (count > capacity) {

                System.arraycopy(source, count - capacity, items, 0, capacity);

                head = -1;
                size = capacity;

                modCount++;


                return true;

            } else if (count < spaceTillEnd) {

                // Example: capacity 6 holding 2 values with head 1 gets 3 more: getWriteIndex
                // moves head to 2, so they fill slots 2-4, size becomes 5 and head 4.
                System.arraycopy(source, 0, items, index, count);

                size = Math.min(size + count, capacity);

                head = index + count - 1;

                modCount++;


                return true;

            } else {

                // Split point: the first spaceTillEnd values finish the array and the remaining
                // toEndBufferCount start again at slot 0.
                int toEndBufferCount = count - spaceTillEnd;

                System.arraycopy(source, 0, items, index, spaceTillEnd);
                System.arraycopy(source, spaceTillEnd, items, 0, toEndBufferCount);

                size = Math.min(size + count, capacity);

                // head lands on the last slot written at the front of the array.
                head = toEndBufferCount - 1;

                modCount++;


                return true;
            }
        }

        @Override
        public boolean appendValue(short value) {
            // The single-value path needs no split, because getWriteIndex always returns one slot
            // inside the array.
            int index = getWriteIndex();

            items[index] = value;

            // size stops growing at capacity; from then on appends only overwrite.
            size = Math.min(size + 1, capacity);

            modCount++;


            return true;
        }

        @Override
        public short replaceValue(int index, short value) {

            // Replacement uses the same mapping as valueAt, so index 0 is the oldest value whether
            // or not the ring has wrapped.
            index = wrapIndex(index, size, head);

            short toReturn = items[index];

            items[index] = value;

            modCount++;


            return toReturn;
        }

        @Override
        public boolean insertValues(int index, short[] values, int count) {
            // Throws before anything changes, so a failed insert leaves the ring as it was.
            throw new UnsupportedOperationException("Insert is not a supported operation on a FifoBuffer");
        }

        @Override
        public boolean insertValue(int index, short value) {
            throw new UnsupportedOperationException("Insert is not a supported operation on a FifoBuffer");
        }

        @Override
        public void clear() {
            // Only slots 0 to size - 1 are zeroed, which covers the whole ring once it has filled.
            if (size > 0) {
                Arrays.fill(items, 0, size, (short) 0);
                size = 0;
                // With head back at -1, the next append writes at slot size, which is now 0.
                head = -1;

                modCount++;
            }
        }

        @Override
        public short[] getItemsArray(boolean forFastAccess) {
            if (forFastAccess) {
                // rotate the ring in place so that the oldest value is at index 0
                if (head >= 0) {

                    // Slot of the oldest value; the older run is headStartIndex to size - 1 and
                    // the newer run is 0 to head.
                    final int headStartIndex = head + 1;
                    final int headLength = size - headStartIndex;
                    final int tailLength = headStartIndex;

                    // Example for this branch: size 6, head 1: slots 0-1 go to scratch, slots 2-5
                    // slide to 0-3, and the saved pair returns to slots 4-5.
                    if (tailLength < headLength) {
                        System.arraycopy(items, 0, scratch, 0, tailLength);
                        System.arraycopy(items, tailLength, items, 0, headLength);
                        System.arraycopy(scratch, 0, items, headLength, tailLength);
                        Arrays.fill(scratch, 0, tailLength, (short) 0);
                    } else {
                        // Equal lengths also land here. Example: size 4, head 1: older slots 2-3
                        // go to scratch, slots 0-1 move to 2-3, and the older pair returns to 0-1.
                        System.arraycopy(items, headStartIndex, scratch, 0, headLength);
                        System.arraycopy(items, 0, items, headLength, tailLength);
                        System.arraycopy(scratch, 0, items, 0, headLength);
                        Arrays.fill(scratch, 0, headLength, (short) 0);
                    }

                    // The rotation stays after this call, so later appends start from the head ==
                    // -1 path.
                    head = -1;
                }
            }

            return items;
        }

        @Override
        public void getDoubleValues(DoubleValues target, IntegerValues indices) {
            // Local size counts the requested indices and hides the field of the same name.
            int size = indices.size();

            target.setSize(size);

            double[] targetArray = target.getItemsArray();
            int[] indicesArray = indices.getItemsArray();

            SciListUtil.instance.getValues(items, head, targetArray, indicesArray, size);
        }

        @Override
        public void getDoubleValues(DoubleValues target, int starAt, int size) {
            // Parameter size is the count to read and hides the buffer's size field; the target is
            // resized to it first.
            target.setSize(size);

            double[] targetArray = target.getItemsArray();

            SciListUtil.instance.getValues(items, head, targetArray, starAt, size);
        }

        @Override
        public void removeRange(int index, int count) {
            // Example where the range crosses the ring's wrap: size 8, head 2, remove index 3
            // count 3 covers slots 6, 7 and 0, so startIndex is 6 and endIndex 1.
            int startIndex = wrapIndex(index, size, head);
            int endIndex = wrapIndex(index + count, size, head);

            int newCount = size - count;

            if (endIndex <= startIndex) {

                // Continuing: head drops to 1 and slots 1-5 shift to 0-4, so with size 5 the
                // mapping i to (2 + i) % 5 reads the old logical values 0, 1, 2, 6, 7 in order.
                head -= endIndex;

                System.arraycopy(items, endIndex, items, 0, newCount);

            } else {
                // Example on a wrapped ring: size 8, head 2, remove index 1 count 2 maps to slots
                // 4-5; slots 6-7 move into them and, with size 6, i maps to (3 + i) % 6, which
                // still starts at the oldest value in slot 3.
                System.arraycopy(items, endIndex, items, startIndex, size - endIndex);
            }

            // Zeroes the slots that fell past the new size.
            Arrays.fill(items, newCount, size, (short) 0);

            size = newCount;
        }

        @Override
        public List<Short> subList(int fromIndex, int toIndex) {
            throw new UnsupportedOperationException("SubList is not a supported operation on a Fifo Buffer");
        }

        // slot for the next value; once the buffer is full the head moves round the ring
        public final int getWriteIndex() {

            int nextWriteIndex;

            if (head >= 0 || size == capacity) {

                // The ring is full or wrapped, so the next slot after head takes the value, and
                // head is clamped to size below.
                head = (head + 1) % capacity;

                if (head > size) {
                    head = size;
                }

                nextWriteIndex = head;

            } else {
                // Unwrapped and not full, so the first free slot is size.
                nextWriteIndex = size;
            }

            return nextWriteIndex;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {

            // Whatever ShortArrayBase.writeToParcel writes comes first; capacity and head follow
            // it in that order, and a reader must take them the same way.
            super.writeToParcel(dest, flags);

            dest.writeInt(capacity);
            dest.writeInt(head);
        }

        public static final Parcelable.Creator<ShortFifoBuffer> CREATOR = new Parcelable.Creator<ShortFifoBuffer>() {
            @Override
            public ShortFifoBuffer createFromParcel(Parcel in) {
                return null;
            }

            @Override
            public ShortFifoBuffer[] newArray(int size) {
                // Elements of the returned array are all null.
                return new ShortFifoBuffer[size];
            }
        };
    }

    /**
     * Same ring design as the other buffers, over int values.
     */
    public static class IntFifoBuffer extends IntArrayBase {
        /**
         * Fixed ring length; appends never grow size beyond it.
         */
        public final int capacity;
        /**
         * Starts at -1, so a new buffer reads slot i as logical index i.
         */
        public int head = -1;
        /**
         * Rotation space for getItemsArray(true), half the capacity in length.
         */
        public int[] scratch;

        public IntFifoBuffer(int length) {
            super(length);

            capacity = length;
            scratch = new int[length / 2];
        }

        @Override
        public int valueAt(int index) {
            // Example: 5 values appended in one batch to a ring of capacity 8 leave size 5 and
            // head 4, so (5 + i) % 5 = i and the read is the identity.
            index = wrapIndex(index, size, head);

            return items[index];
        }

        @Override
        public boolean appendValues(int[] source, int count) {

            // Must come first: it fixes index and, on a full or wrapped ring, advances head.
            int index = getWriteIndex();

            int spaceTillEnd = capacity - index;

            // Example: capacity 5 and count 7 copy source[2..7) to slots 0-4; head is reset,
            // dropping getWriteIndex's advance, and size becomes capacity.
            if (count > capacity) {

                System.arraycopy(source, count - capacity, items, 0, capacity);

                head = -1;
                size = capacity;

                modCount++;


                return true;

            } else if (count < spaceTillEnd) {

                // The batch fits before the array's end, so one copy is enough and nothing wraps
                // to slot 0.
                System.arraycopy(source, 0, items, index, count);

                size = Math.min(size + count, capacity);

                // Starting from head -1 and size s, this gives head s + count - 1, the last slot
                // filled and equal to the new size - 1, which keeps wrapIndex an identity until
                // the ring fills.
                head = index + count - 1;

                modCount++;


                return true;

            } else {

                // Number of values that spill past the array's end and continue from slot 0.
                int toEndBufferCount = count - spaceTillEnd;

                System.arraycopy(source, 0, items, index, spaceTillEnd);
                System.arraycopy(source, spaceTillEnd, items, 0, toEndBufferCount);

                size = Math.min(size + count, capacity);

                // Example: capacity 5 with 3 values and head 2 gets 4 more: index is 3, two go to
                // slots 3-4, two to slots 0-1, size becomes 5 and head 1, so the read order is
                // slots 2, 3, 4, 0, 1.
                head = toEndBufferCount - 1;

                modCount++;


                return true;
            }
        }

        @Override
        public boolean appendValue(int value) {
            // Example: size 2 of capacity 4 with head -1, built by single appends, writes slot 2
            // and leaves head at -1.
            int index = getWriteIndex();

            items[index] = value;

            size = Math.min(size + 1, capacity);

            modCount++;


            return true;
        }

        @Override
        public int replaceValue(int index, int value) {

            // Mapped through head and size exactly as valueAt is, so the same logical index is
            // read and written.
            index = wrapIndex(index, size, head);

            int toReturn = items[index];

            items[index] = value;

            modCount++;


            return toReturn;
        }

        @Override
        public boolean insertValues(int index, int[] values, int count) {
            // Every insert path throws, whatever the arguments.
            throw new UnsupportedOperationException("Insert is not a supported operation on a FifoBuffer");
        }

        @Override
        public boolean insertValue(int index, int value) {
            throw new UnsupportedOperationException("Insert is not a supported operation on a FifoBuffer");
        }

        @Override
        public void clear() {
            if (size > 0) {
                Arrays.fill(items, 0, size, 0);
                size = 0;
                // Resetting head makes the next append write at slot 0.
                head = -1;

                modCount++;
            }
        }

        @Override
        public int[] getItemsArray(boolean forFastAccess) {
            if (forFastAccess) {
                // rotate the ring in place so that the oldest value is at index 0
                if (head >= 0) {

                    // When head is size - 1, headLength is 0 and the copies below move nothing;
                    // only head is reset.
                    final int headStartIndex = head + 1;
                    final int headLength = size - headStartIndex;
                    final int tailLength = headStartIndex;

                    if (tailLength < headLength) {
                        System.arraycopy(items, 0, scratch, 0, tailLength);
                        System.arraycopy(items, tailLength, items, 0, headLength);
                        System.arraycopy(scratch, 0, items, headLength, tailLength);
                        Arrays.fill(scratch, 0, tailLength, 0);
                    } else {
                        System.arraycopy(items, headStartIndex, scratch, 0, headLength);
                        System.arraycopy(items, 0, items, headLength, tailLength);
                        System.arraycopy(scratch, 0, items, 0, headLength);
                        Arrays.fill(scratch, 0, headLength, 0);
                    }

                    head = -1;
                }
            }

            // The same array the buffer keeps using; callers that need a stable copy must make
            // one.
            return items;
        }

        @Override
        public void getDoubleValues(DoubleValues target, IntegerValues indices) {
            int size = indices.size();

            target.setSize(size);

            double[] targetArray = target.getItemsArray();
            int[] indicesArray = indices.getItemsArray();

            // Unlike getItemsArray(true), this path never rotates the ring or resets head.
            SciListUtil.instance.getValues(items, head, targetArray, indicesArray, size);
        }

        @Override
        public void getDoubleValues(DoubleValues target, int starAt, int size) {
            target.setSize(size);

            double[] targetArray = target.getItemsArray();

            SciListUtil.instance.getValues(items, head, targetArray, starAt, size);
        }

        @Override
        public void removeRange(int index, int count) {
            // With head -1 both ends are plain indices, and the else branch below closes the gap.
            int startIndex = wrapIndex(index, size, head);
            int endIndex = wrapIndex(index + count, size, head);

            int newCount = size - count;

            // Taken when the slot after the range is at or before its first slot, that is, when
            // the range runs across the ring's wrap point.
            if (endIndex <= startIndex) {

                head -= endIndex;

                System.arraycopy(items, endIndex, items, 0, newCount);

            } else {
                System.arraycopy(items, endIndex, items, startIndex, size - endIndex);
            }

            Arrays.fill(items, newCount, size, 0);

            // size shrinks only after the copies, since both branches above read the old size.
            size = newCount;
        }

        @Override
        public List<Integer> subList(int fromIndex, int toIndex) {
            throw new UnsupportedOperationException("SubList is not a supported operation on a Fifo Buffer");
        }

        // slot for the next value; once the buffer is full the head moves round the ring
        public final int getWriteIndex() {

            int nextWriteIndex;

            // Full ring with head -1, or a ring head already tracks; either way the next slot
            // follows head.
            if (head >= 0 || size == capacity) {

                head = (head + 1) % capacity;

                if (head > size) {
                    head = size;
                }

                nextWriteIndex = head;

            } else {
                // Ring not yet full and not wrapped: append at the end of the used slots.
                nextWriteIndex = size;
            }

            return nextWriteIndex;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {

            // Same field order as ByteFifoBuffer, with the array written by writeIntArray.
            dest.writeInt(size);
            dest.writeInt(items.length);
            dest.writeIntArray(items);
            dest.writeInt(capacity);
            dest.writeInt(head);
        }

        public static final Parcelable.Creator<IntFifoBuffer> CREATOR = new Parcelable.Creator<IntFifoBuffer>() {
            @Override
            public IntFifoBuffer createFromParcel(Parcel in) {
                return null;
            }

            @Override
            public IntFifoBuffer[] newArray(int size) {
                // Elements of the returned array are all null.
                return new IntFifoBuffer[size];
            }
        };
    }

    /**
     * Same ring design over long values.
     */
    public static class LongFifoBuffer extends LongArrayBase {
        public final int capacity;
        public int head = -1;
        public long[] scratch;

        /**
         * capacity and scratch depend only on length; scratch holds length / 2 values.
         */
        public LongFifoBuffer(int length) {
            super(length);

            capacity = length;
            scratch = new long[length / 2];
        }

        @Override
        public long valueAt(int index) {
            // Example: full ring of 6 with head 4 maps index 0 to slot 5, index 1 to slot 0 and
            // index 5 to slot 4, the newest value.
            index = wrapIndex(index, size, head);

            return items[index];
        }

        @Override
        public boolean appendValues(long[] source, int count) {

            // Advances head first when the ring is full or wrapped, so index is the slot right
            // after the current newest value.
            int index = getWriteIndex();

            int spaceTillEnd = capacity - index;

            // Strictly larger only; a count equal to capacity goes through the split branch
            // instead.
            if (count > capacity) {

                System.arraycopy(source, count - capacity, items, 0, capacity);

                head = -1;
                size = capacity;

                modCount++;


                return true;

            } else if (count < spaceTillEnd) {

                // One contiguous copy starting at index; slots before index are untouched.
                System.arraycopy(source, 0, items, index, count);

                size = Math.min(size + count, capacity);

                // head points at the newest value just written.
                head = index + count - 1;

                modCount++;


                return true;

            } else {

                // toEndBufferCount is 0 or more here, since count is at least spaceTillEnd.
                int toEndBufferCount = count - spaceTillEnd;

                System.arraycopy(source, 0, items, index, spaceTillEnd);
                System.arraycopy(source, spaceTillEnd, items, 0, toEndBufferCount);

                size = Math.min(size + count, capacity);

                // Example: capacity 4, empty, count 4: index 0, spaceTillEnd 4, toEndBufferCount
                // 0, so head ends at -1 with slots 0-3 in order.
                head = toEndBufferCount - 1;

                modCount++;


                return true;
            }
        }

        @Override
        public boolean appendValue(long value) {
            // Example: capacity 3, two values with head 1: getWriteIndex moves head to 2, the
            // value lands in slot 2, size reaches 3 and the ring still reads in slot order; the
            // next add moves head to 0 and overwrites slot 0, the oldest value.
            int index = getWriteIndex();

            items[index] = value;

            size = Math.min(size + 1, capacity);

            modCount++;


            return true;
        }

        @Override
        public long replaceValue(int index, long value) {

            // Maps through wrapIndex, so the old value returned is the one at the logical
            // position, not the raw slot.
            index = wrapIndex(index, size, head);

            long toReturn = items[index];

            items[index] = value;

            modCount++;


            return toReturn;
        }

        @Override
        public boolean insertValues(int index, long[] values, int count) {
            // Throws UnsupportedOperationException unconditionally.
            throw new UnsupportedOperationException("Insert is not a supported operation on a FifoBuffer");
        }

        @Override
        public boolean insertValue(int index, long value) {
            throw new UnsupportedOperationException("Insert is not a supported operation on a FifoBuffer");
        }

        @Override
        public void clear() {
            // Nothing to zero on an empty buffer, so head and modCount stay as they are.
            if (size > 0) {
                Arrays.fill(items, 0, size, 0);
                size = 0;
                head = -1;

                modCount++;
            }
        }

        @Override
        public long[] getItemsArray(boolean forFastAccess) {
            if (forFastAccess) {
                // rotate the ring in place so that the oldest value is at index 0
                if (head >= 0) {

                    // headStartIndex is also the length of the newer run, since slots 0 to head
                    // hold it.
                    final int headStartIndex = head + 1;
                    final int headLength = size - headStartIndex;
                    final int tailLength = headStartIndex;

                    // Copies only the shorter run through scratch; the longer run moves inside
                    // items with an overlapping arraycopy, which System.arraycopy handles as if
                    // through a temporary copy.
                    if (tailLength < headLength) {
                        System.arraycopy(items, 0, scratch, 0, tailLength);
                        System.arraycopy(items, tailLength, items, 0, headLength);
                        System.arraycopy(scratch, 0, items, headLength, tailLength);
                        Arrays.fill(scratch, 0, tailLength, 0);
                    } else {
                        System.arraycopy(items, headStartIndex, scratch, 0, headLength);
                        System.arraycopy(items, 0, items, headLength, tailLength);
                        System.arraycopy(scratch, 0, items, 0, headLength);
                        Arrays.fill(scratch, 0, headLength, 0);
                    }

                    // After this, wrapIndex returns indices unchanged until the next wrap.
                    head = -1;
                }
            }

            return items;
        }

        @Override
        public void getDoubleValues(DoubleValues target, IntegerValues indices) {
            int size = indices.size();

            target.setSize(size);

            double[] targetArray = target.getItemsArray();
            int[] indicesArray = indices.getItemsArray();

            // Values are widened to double by the helper from the raw long slots; head lets it
            // know where the ring starts.
            SciListUtil.instance.getValues(items, head, targetArray, indicesArray, size);
        }

        @Override
        public void getDoubleValues(DoubleValues target, int starAt, int size) {
            target.setSize(size);

            double[] targetArray = target.getItemsArray();

            SciListUtil.instance.getValues(items, head, targetArray, starAt, size);
        }

        @Override
        public void removeRange(int index, int count) {
            // startIndex and endIndex are raw slots, computed with the size before removal.
            int startIndex = wrapIndex(index, size, head);
            int endIndex = wrapIndex(index + count, size, head);

            int newCount = size - count;

            // Wrapped-range path: the values after endIndex are shifted down to slot 0 and head
            // moves back by endIndex slots.
            if (endIndex <= startIndex) {

                head -= endIndex;

                System.arraycopy(items, endIndex, items, 0, newCount);

            } else {
                System.arraycopy(items, endIndex, items, startIndex, size - endIndex);
            }

            // Zeroes the slots between the new size and the old one.
            Arrays.fill(items, newCount, size, 0);

            size = newCount;
        }

        @Override
        public List<Long> subList(int fromIndex, int toIndex) {
            throw new UnsupportedOperationException("SubList is not a supported operation on a Fifo Buffer");
        }

        // slot for the next value; once the buffer is full the head moves round the ring
        public final int getWriteIndex() {

            int nextWriteIndex;

            if (head >= 0 || size == capacity) {

                // Example: capacity 5 and head 4 wrap to head 0.
                head = (head + 1) % capacity;

                // head is capped at size so a partly filled ring never writes past its first free
                // slot.
                if (head > size) {
                    head = size;
                }

                nextWriteIndex = head;

            } else {
                nextWriteIndex = size;
            }

            return nextWriteIndex;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {

            // Field order is size, array length, array, capacity, head, matching the other
            // buffers; the array goes through writeLongArray.
            dest.writeInt(size);
            dest.writeInt(items.length);
            dest.writeLongArray(items);
            dest.writeInt(capacity);
            dest.writeInt(head);
        }

        public static final Parcelable.Creator<LongFifoBuffer> CREATOR = new Parcelable.Creator<LongFifoBuffer>() {
            @Override
            public LongFifoBuffer createFromParcel(Parcel in) {
                return null;
            }

            @Override
            public LongFifoBuffer[] newArray(int size) {
                // Elements of the returned array are all null.
                return new LongFifoBuffer[size];
            }
        };
    }

    /**
     * Same ring design over float values.
     */
    public static class FloatFifoBuffer extends FloatArrayBase {
        public final int capacity;
        public int head = -1;
        public float[] scratch;

        public FloatFifoBuffer(int length) {
            super(length);

            capacity = length;
            scratch = new float[length / 2];
        }

        @Override
        public float valueAt(int index) {
            // With head -1 the index is used as the slot directly; otherwise the oldest value sits
            // just after head.
            index = wrapIndex(index, size, head);

            return items[index];
        }

        @Override
        public boolean appendValues(float[] source, int count) {

            // May advance head, so it is called once per batch before any copy.
            int index = getWriteIndex();

            int spaceTillEnd = capacity - index;

            if (count > capacity) {

                // Only the newest capacity floats of source survive, in their original order from
                // slot 0.
                System.arraycopy(source, count - capacity, items, 0, capacity);

                head = -1;
                size = capacity;

                modCount++;


                return true;

            } else if (count < spaceTillEnd) {

                // Fits before the array's end, so a single copy places the whole batch.
                System.arraycopy(source, 0, items, index, count);

                size = Math.min(size + count, capacity);

                // Example: empty ring of capacity 8 given 3 values ends with head 2 and size 3, an
                // identity mapping in wrapIndex.
                head = index + count - 1;

                modCount++;


                return true;

            } else {

                // Remainder copied to the front of the array after the end is filled.
                int toEndBufferCount = count - spaceTillEnd;

                System.arraycopy(source, 0, items, index, spaceTillEnd);
                System.arraycopy(source, spaceTillEnd, items, 0, toEndBufferCount);

                size = Math.min(size + count, capacity);

                // A single value that lands in the last slot also takes this branch and leaves
                // head -1. Example: capacity 8, full with head 6: getWriteIndex moves head to 7,
                // spaceTillEnd is 1, the value fills slot 7 and head becomes -1, which is right
                // since the oldest value is then in slot 0.
                head = toEndBufferCount - 1;

                modCount++;


                return true;
            }
        }

        @Override
        public boolean appendValue(float value) {
            // getWriteIndex decides the slot and updates head; this method only stores the value
            // and grows size.
            int index = getWriteIndex();

            items[index] = value;

            size = Math.min(size + 1, capacity);

            modCount++;


            return true;
        }

        @Override
        public float replaceValue(int index, float value) {

            // Same mapping as valueAt, so replacing index size - 1 changes the newest value.
            index = wrapIndex(index, size, head);

            float toReturn = items[index];

            items[index] = value;

            modCount++;


            return toReturn;
        }

        @Override
        public boolean insertValues(int index, float[] values, int count) {
            // Every insert path throws.
            throw new UnsupportedOperationException("Insert is not a supported operation on a FifoBuffer");
        }

        @Override
        public boolean insertValue(int index, float value) {
            throw new UnsupportedOperationException("Insert is not a supported operation on a FifoBuffer");
        }

        @Override
        public void clear() {
            if (size > 0) {
                // Only used slots are zeroed; a full ring is cleared completely.
                Arrays.fill(items, 0, size, 0);
                size = 0;
                head = -1;

                modCount++;
            }
        }

        @Override
        public float[] getItemsArray(boolean forFastAccess) {
            if (forFastAccess) {
                // rotate the ring in place so that the oldest value is at index 0
                if (head >= 0) {

                    // headStartIndex is where the oldest value lives before rotation.
                    final int headStartIndex = head + 1;
                    final int headLength = size - headStartIndex;
                    final int tailLength = headStartIndex;

                    // Chooses the shorter run for scratch so scratch's length / 2 slots always
                    // suffice.
                    if (tailLength < headLength) {
                        System.arraycopy(items, 0, scratch, 0, tailLength);
                        System.arraycopy(items, tailLength, items, 0, headLength);
                        System.arraycopy(scratch, 0, items, headLength, tailLength);
                        Arrays.fill(scratch, 0, tailLength, 0);
                    } else {
                        System.arraycopy(items, headStartIndex, scratch, 0, headLength);
                        System.arraycopy(items, 0, items, headLength, tailLength);
                        System.arraycopy(scratch, 0, items, 0, headLength);
                        Arrays.fill(scratch, 0, headLength, 0);
                    }

                    // Marks the ring unwrapped so valueAt and appends start from slot order.
                    head = -1;
                }
            }

            return items;
        }

        @Override
        public void getDoubleValues(DoubleValues target, IntegerValues indices) {
            int size = indices.size();

            target.setSize(size);

            double[] targetArray = target.getItemsArray();
            int[] indicesArray = indices.getItemsArray();

            // head is passed so the helper sees the ring position of the raw slots.
            SciListUtil.instance.getValues(items, head, targetArray, indicesArray, size);
        }

        @Override
        public void getDoubleValues(DoubleValues target, int starAt, int size) {
            target.setSize(size);

            double[] targetArray = target.getItemsArray();

            SciListUtil.instance.getValues(items, head, targetArray, starAt, size);
        }

        @Override
        public void removeRange(int index, int count) {
            // Mapped before size changes, using the current head.
            int startIndex = wrapIndex(index, size, head);
            int endIndex = wrapIndex(index + count, size, head);

            int newCount = size - count;

            // Range crosses the end of the array, or ends exactly where the newer run starts.
            if (endIndex <= startIndex) {

                head -= endIndex;

                System.arraycopy(items, endIndex, items, 0, newCount);

            } else {
                // Range lies in one stretch; later slots up to size slide down over it.
                System.arraycopy(items, endIndex, items, startIndex, size - endIndex);
            }

            Arrays.fill(items, newCount, size, 0);

            size = newCount;
        }

        @Override
        public List<Float> subList(int fromIndex, int toIndex) {
            throw new UnsupportedOperationException("SubList is not a supported operation on a Fifo Buffer");
        }

        // slot for the next value; once the buffer is full the head moves round the ring
        public final int getWriteIndex() {

            int nextWriteIndex;

            if (head >= 0 || size == capacity) {

                // Example: after a removal that leaves head 2 with size 3 on a ring of 8, the next
                // add gets head 3, not clamped since 3 is not above size 3, writes slot 3, and
                // size 4 keeps wrapIndex an identity.
                head = (head + 1) % capacity;

                if (head > size) {
                    head = size;
                }

                nextWriteIndex = head;

            } else {
                // Ring not full and head -1: the next free slot is size.
                nextWriteIndex = size;
            }

            return nextWriteIndex;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {

            // Same field order as the other buffers; the array is written with writeFloatArray.
            dest.writeInt(size);
            dest.writeInt(items.length);
            dest.writeFloatArray(items);
            dest.writeInt(capacity);
            dest.writeInt(head);
        }

        public static final Parcelable.Creator<FloatFifoBuffer> CREATOR = new Parcelable.Creator<FloatFifoBuffer>() {
            @Override
            public FloatFifoBuffer createFromParcel(Parcel in) {
                return null;
            }

            @Override
            public FloatFifoBuffer[] newArray(int size) {
                // Elements of the returned array are all null.
                return new FloatFifoBuffer[size];
            }
        };
    }

    /**
     * Same ring design over double values; its getDoubleValues still goes through SciListUtil
     * rather than copying items directly.
     */
    public static class DoubleFifoBuffer extends DoubleArrayBase {
        public final int capacity;
        public int head = -1;
        public double[] scratch;

        public DoubleFifoBuffer(int length) {
            super(length);

            capacity = length;
            scratch = new double[length / 2];
        }

        @Override
        public double valueAt(int index) {
            // Example: full ring of 3 with head 0 maps index 0 to slot 1 and index 2 to slot 0.
            index = wrapIndex(index, size, head);

            return items[index];
        }

        @Override
        public boolean appendValues(double[] source, int count) {
            // First call that can change head; everything after uses the index it returns.
            int index = getWriteIndex();

            int spaceTillEnd = capacity - index;

            // A count equal to capacity skips this branch; on an empty ring it fills slots 0 to
            // capacity - 1 below and leaves head at -1.
            if (count > capacity) {

                System.arraycopy(source, count - capacity, items, 0, capacity);

                head = -1;
                size = capacity;

                modCount++;


                return true;

            } else if (count < spaceTillEnd) {

                // Whole batch fits between index and the array's end.
                System.arraycopy(source, 0, items, index, count);

                size = Math.min(size + count, capacity);

                // Last slot written; it becomes the newest value.
                head = index + count - 1;

                modCount++;


                return true;

            } else {

                // Values left over once the array's end is reached, written from slot 0.
                int toEndBufferCount = count - spaceTillEnd;

                System.arraycopy(source, 0, items, index, spaceTillEnd);
                System.arraycopy(source, spaceTillEnd, items, 0, toEndBufferCount);

                size = Math.min(size + count, capacity);

                // head is toEndBufferCount - 1 because the last value went to that slot at the
                // front.
                head = toEndBufferCount - 1;

                modCount++;


                return true;
            }
        }

        @Override
        public boolean appendValue(double value) {
            // Slot for the value, with head already advanced if the ring is full or wrapped.
            int index = getWriteIndex();

            items[index] = value;

            size = Math.min(size + 1, capacity);

            modCount++;


            return true;
        }

        @Override
        public double replaceValue(int index, double value) {

            // Translates the logical index to a slot before reading and writing.
            index = wrapIndex(index, size, head);

            double toReturn = items[index];

            items[index] = value;

            modCount++;


            return toReturn;
        }

        @Override
        public boolean insertValues(int index, double[] values, int count) {
            // Throws for any index and values.
            throw new UnsupportedOperationException("Insert is not a supported operation on a FifoBuffer");
        }

        @Override
        public boolean insertValue(int index, double value) {
            throw new UnsupportedOperationException("Insert is not a supported operation on a FifoBuffer");
        }

        @Override
        public void clear() {
            if (size > 0) {
                // Only slots 0 to size - 1 are zeroed.
                Arrays.fill(items, 0, size, 0);
                size = 0;
                head = -1;

                modCount++;
            }
        }

        @Override
        public double[] getItemsArray(boolean forFastAccess) {
            if (forFastAccess) {
                // rotate the ring in place so that the oldest value is at index 0
                if (head >= 0) {

                    // headStartIndex is head + 1, so for a ring with head size - 1 it equals size
                    // and headLength is 0.
                    final int headStartIndex = head + 1;
                    final int headLength = size - headStartIndex;
                    final int tailLength = headStartIndex;

                    // Example with head size - 1: size 3, head 2 gives headLength 0 and tailLength
                    // 3, so the else branch copies nothing to scratch and moves slots 0-2 onto
                    // themselves.
                    if (tailLength < headLength) {
                        System.arraycopy(items, 0, scratch, 0, tailLength);
                        System.arraycopy(items, tailLength, items, 0, headLength);
                        System.arraycopy(scratch, 0, items, headLength, tailLength);
                        Arrays.fill(scratch, 0, tailLength, 0);
                    } else {
                        System.arraycopy(items, headStartIndex, scratch, 0, headLength);
                        System.arraycopy(items, 0, items, headLength, tailLength);
                        System.arraycopy(scratch, 0, items, 0, headLength);
                        Arrays.fill(scratch, 0, headLength, 0);
                    }

                    // Later reads and appends see the rotated layout with head -1.
                    head = -1;
                }
            }

            return items;
        }

        @Override
        public void getDoubleValues(DoubleValues target, IntegerValues indices) {
            int size = indices.size();

            target.setSize(size);

            double[] targetArray = target.getItemsArray();
            int[] indicesArray = indices.getItemsArray();

            // The helper receives raw slots plus head; the buffer itself is not rotated.
            SciListUtil.instance.getValues(items, head, targetArray, indicesArray, size);
        }

        @Override
        public void getDoubleValues(DoubleValues target, int starAt, int size) {
            target.setSize(size);

            double[] targetArray = target.getItemsArray();

            SciListUtil.instance.getValues(items, head, targetArray, starAt, size);
        }

        @Override
        public void removeRange(int index, int count) {

            // startIndex is the slot of the first removed value; endIndex the slot just after the
            // last one.
            int startIndex = wrapIndex(index, size, head);
            int endIndex = wrapIndex(index + count, size, head);

            int newCount = size - count;

            if (endIndex <= startIndex) {

                // Moves head back by the number of slots that now shift down, keeping it on the
                // newest value.
                head -= endIndex;

                System.arraycopy(items, endIndex, items, 0, newCount);

            } else {
                // Closes the gap left by the removed range.
                System.arraycopy(items, endIndex, items, startIndex, size - endIndex);
            }

            // Values past the new size are zeroed.
            Arrays.fill(items, newCount, size, 0);

            size = newCount;
        }

        @Override
        public List<Double> subList(int fromIndex, int toIndex) {
            throw new UnsupportedOperationException("SubList is not a supported operation on a Fifo Buffer");
        }

        // slot for the next value; once the buffer is full the head moves round the ring
        public final int getWriteIndex() {

            int nextWriteIndex;

            if (head >= 0 || size == capacity) {

                // Wraps head from capacity - 1 back to 0.
                head = (head + 1) % capacity;

                // head may not pass size, so a shrunken ring is written at its first free slot.
                if (head > size) {
                    head = size;
                }

                nextWriteIndex = head;

            } else {
                // Unwrapped ring with room: write at the end.
                nextWriteIndex = size;
            }

            return nextWriteIndex;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {

            dest.writeInt(size);
            dest.writeInt(items.length);
            // Written with writeDoubleArray, between the array length and capacity fields.
            dest.writeDoubleArray(items);
            dest.writeInt(capacity);
            dest.writeInt(head);
        }

        public static final Parcelable.Creator<DoubleFifoBuffer> CREATOR = new Parcelable.Creator<DoubleFifoBuffer>() {
            @Override
            public DoubleFifoBuffer createFromParcel(Parcel in) {
                return null;
            }

            @Override
            public DoubleFifoBuffer[] newArray(int size) {
                // Elements of the returned array are all null.
                return new DoubleFifoBuffer[size];
            }
        };
    }

    /**
     * Same ring design with long slots; Date objects are not kept, only long values, and scratch
     * is long[] to match.
     */
    public static class DateFifoBuffer extends DateArrayBase {
        public final int capacity;
        public int head = -1;
        public long[] scratch;

        public DateFifoBuffer(int length) {
            super(length);

            capacity = length;
            // scratch is long[] like items, sized length / 2.
            scratch = new long[length / 2];
        }

        @Override
        public long valueAt(int index) {
            // Example: full ring of 4 with head 3 is the identity, since (4 + i) % 4 = i.
            index = wrapIndex(index, size, head);

            return items[index];
        }

        @Override
        public boolean appendValues(long[] source, int count) {

            // Advances head first when the ring is full or wrapped.
            int index = getWriteIndex();

            int spaceTillEnd = capacity - index;

            if (count > capacity) {

                // Only the newest capacity values of source are kept, oldest first from slot 0.
                System.arraycopy(source, count - capacity, items, 0, capacity);

                head = -1;
                size = capacity;

                modCount++;


                return true;

            } else if (count < spaceTillEnd) {

                // Fits before the array's end in one copy.
                System.arraycopy(source, 0, items, index, count);

                size = Math.min(size + count, capacity);

                // head is the slot of the newest stored long.
                head = index + count - 1;

                modCount++;


                return true;

            } else {

                // Number of values copied to the front after filling to the array's end.
                int toEndBufferCount = count - spaceTillEnd;

                System.arraycopy(source, 0, items, index, spaceTillEnd);
                System.arraycopy(source, spaceTillEnd, items, 0, toEndBufferCount);

                size = Math.min(size + count, capacity);

                // A batch ending exactly at the array's end leaves head -1, slot order again.
                head = toEndBufferCount - 1;

                modCount++;


                return true;
            }
        }

        @Override
        public boolean appendValue(long value) {
            // Same single-slot write as the other buffers; getWriteIndex keeps head in step.
            int index = getWriteIndex();

            items[index] = value;

            size = Math.min(size + 1, capacity);

            modCount++;


            return true;
        }

        @Override
        public long replaceValue(int index, long value) {

            // Translates through head and size like valueAt.
            index = wrapIndex(index, size, head);

            long toReturn = items[index];

            items[index] = value;

            modCount++;


            return toReturn;
        }

        @Override
        public boolean insertValues(int index, long[] values, int count) {
            // Throws for any arguments.
            throw new UnsupportedOperationException("Insert is not a supported operation on a FifoBuffer");
        }

        @Override
        public boolean insertValue(int index, long value) {
            throw new UnsupportedOperationException("Insert is not a supported operation on a FifoBuffer");
        }

        @Override
        public void clear() {
            if (size > 0) {
                // Zeroes the used slots, then head returns to -1.
                Arrays.fill(items, 0, size, 0);
                size = 0;
                head = -1;

                modCount++;
            }
        }

        @Override
        public long[] getItemsArray(boolean forFastAccess) {
            if (forFastAccess) {
                // rotate the ring in place so that the oldest value is at index 0
                if (head >= 0) {

                    // Oldest value slot; the rotation below brings it to slot 0.
                    final int headStartIndex = head + 1;
                    final int headLength = size - headStartIndex;
                    final int tailLength = headStartIndex;

                    // The shorter run goes to scratch, so its length never exceeds scratch's
                    // length / 2.
                    if (tailLength < headLength) {
                        System.arraycopy(items, 0, scratch, 0, tailLength);
                        System.arraycopy(items, tailLength, items, 0, headLength);
                        System.arraycopy(scratch, 0, items, headLength, tailLength);
                        Arrays.fill(scratch, 0, tailLength, 0);
                    } else {
                        System.arraycopy(items, headStartIndex, scratch, 0, headLength);
                        System.arraycopy(items, 0, items, headLength, tailLength);
                        System.arraycopy(scratch, 0, items, 0, headLength);
                        Arrays.fill(scratch, 0, headLength, 0);
                    }

                    // Slot order is now logical order.
                    head = -1;
                }
            }

            return items;
        }

        @Override
        public void getDoubleValues(DoubleValues target, IntegerValues indices) {
            int size = indices.size();

            target.setSize(size);

            double[] targetArray = target.getItemsArray();
            int[] indicesArray = indices.getItemsArray();

            // The long slots and head go to the helper unchanged.
            SciListUtil.instance.getValues(items, head, targetArray, indicesArray, size);
        }

        @Override
        public void getDoubleValues(DoubleValues target, int starAt, int size) {
            target.setSize(size);

            double[] targetArray = target.getItemsArray();

            SciListUtil.instance.getValues(items, head, targetArray, starAt, size);
        }

        @Override
        public void removeRange(int index, int count) {
            // Slot bounds of the range, using the size before removal.
            int startIndex = wrapIndex(index, size, head);
            int endIndex = wrapIndex(index + count, size, head);

            int newCount = size - count;

            // Range crosses the wrap point of the ring.
            if (endIndex <= startIndex) {

                head -= endIndex;

                System.arraycopy(items, endIndex, items, 0, newCount);

            } else {
                // Range is contiguous in slots; later values slide down.
                System.arraycopy(items, endIndex, items, startIndex, size - endIndex);
            }

            // Zeroes slots past the new size.
            Arrays.fill(items, newCount, size, 0);

            size = newCount;
        }

        @Override
        public List<Date> subList(int fromIndex, int toIndex) {
            throw new UnsupportedOperationException("SubList is not a supported operation on a Fifo Buffer");
        }

        // slot for the next value; once the buffer is full the head moves round the ring
        public final int getWriteIndex() {

            int nextWriteIndex;

            if (head >= 0 || size == capacity) {

                // Example: capacity 4 and head 3 give head 0.
                head = (head + 1) % capacity;

                if (head > size) {
                    head = size;
                }

                nextWriteIndex = head;

            } else {
                // Not full and unwrapped: write at size.
                nextWriteIndex = size;
            }

            return nextWriteIndex;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {

            // Same field order as LongFifoBuffer: size, array length, long array, capacity, head.
            dest.writeInt(size);
            dest.writeInt(items.length);
            dest.writeLongArray(items);
            dest.writeInt(capacity);
            dest.writeInt(head);
        }

        public static final Parcelable.Creator<DateFifoBuffer> CREATOR = new Parcelable.Creator<DateFifoBuffer>() {
            @Override
            public DateFifoBuffer createFromParcel(Parcel in) {
                return null;
            }

            @Override
            public DateFifoBuffer[] newArray(int size) {
                // Elements of the returned array are all null.
                return new DateFifoBuffer[size];
            }
        };
    }

    /**
     * Adds ISmartList support to ByteFifoBuffer without changing how values are stored; sortedness
     * and spacing are fixed answers and searches run over getItemsArray().
     */
    public static class SmartByteFifoBuffer extends ByteFifoBuffer implements ISmartList<Byte> {

        public SmartByteFifoBuffer(int length) {
            super(length);
        }

        /**
         * Reports true for any contents; no value is inspected.
         */
        @Override
        public boolean isDataSortedAscending() {
            return true;
        }

        /**
         * Likewise fixed at true, whatever the gaps between values.
         */
        @Override
        public boolean isDataEvenlySpaced() {
            return true;
        }

        /**
         * The double is narrowed to byte by Java rules: it is truncated toward zero and then only
         * the low 8 bits are kept, so 300.7 becomes 300 and then 44. The search covers slots 0 to
         * size of getItemsArray().
         */
        @Override
        public int findIndex(double xValue, SearchMode searchMode) {
            return SciListUtil.instance.findIndex(getItemsArray(), 0, size, true, (byte) xValue, searchMode);
        }

        @Override
        public int findIndex(Comparable xValue, SearchMode searchMode) {
            // The cast throws ClassCastException for any Comparable that is not a Byte, and
            // byteValue throws NullPointerException when xValue is null.
            Byte value = (Byte) xValue;
            return SciListUtil.instance.findIndex(getItemsArray(), 0, size, true, value.byteValue(), searchMode);
        }

        @Override
        public boolean insertValues(int index, byte[] values, int count) {
            // super.insertValues always throws UnsupportedOperationException, so neither return
            // below is reached.
            if (super.insertValues(index, values, count)) {

                return true;
            }

            return false;
        }

        /**
         * super.appendValues always returns true, so this does too.
         */
        @Override
        public boolean appendValues(byte[] values, int count) {
            if (super.appendValues(values, count)) {

                return true;
            }

            return false;
        }

        @Override
        public boolean appendValue(byte value) {
            // The inherited append always returns true, so so does this one.
            if (super.appendValue(value)) {

                return true;
            }

            return false;
        }

        @Override
        public boolean insertValue(int index, byte value) {
            // Throws directly rather than through super, with the same message as the inherited
            // method.
            throw new UnsupportedOperationException("Insert is not a supported operation on a FifoBuffer");
        }

        @Override
        public void removeRange(int index, int count) {
            // removeRange, replaceValue and clear pass straight through to ByteFifoBuffer with no
            // extra bookkeeping.
            super.removeRange(index, count);
        }

        @Override
        public byte replaceValue(int index, byte value) {
            return super.replaceValue(index, value);
        }

        @Override
        public void clear() {
            super.clear();
        }

        /**
         * Each subclass declares its own CREATOR, which hides the parent's field of the same name.
         */
        public static final Parcelable.Creator<SmartByteFifoBuffer> CREATOR = new Parcelable.Creator<SmartByteFifoBuffer>() {
            @Override
            public SmartByteFifoBuffer createFromParcel(Parcel in) {
                return null;
            }

            @Override
            public SmartByteFifoBuffer[] newArray(int size) {
                return new SmartByteFifoBuffer[size];
            }
        };
    }

    /**
     * Adds ISmartList support to ShortFifoBuffer; storage and ring behaviour are inherited
     * unchanged.
     */
    public static class SmartShortFifoBuffer extends ShortFifoBuffer implements ISmartList<Short> {

        public SmartShortFifoBuffer(int length) {
            super(length);
        }

        @Override
        public boolean isDataSortedAscending() {
            // Fixed at true; appended values are never checked for order.
            return true;
        }

        @Override
        public boolean isDataEvenlySpaced() {
            // Fixed at true regardless of the values.
            return true;
        }

        @Override
        public int findIndex(double xValue, SearchMode searchMode) {
            // (short) narrows in two steps: the double is truncated toward zero to an int, then
            // only the low 16 bits are kept, so 70000.9 becomes 70000 and then 4464.
            return SciListUtil.instance.findIndex(getItemsArray(), 0, size, true, (short) xValue, searchMode);
        }

        @Override
        public int findIndex(Comparable xValue, SearchMode searchMode) {
            // Throws ClassCastException for a non-Short argument, and shortValue throws
            // NullPointerException on null.
            Short value = (Short) xValue;
            return SciListUtil.instance.findIndex(getItemsArray(), 0, size, true, value.shortValue(), searchMode);
        }

        @Override
        public boolean insertValues(int index, short[] values, int count) {
            // The inherited insert always throws, so this never returns normally.
            if (super.insertValues(index, values, count)) {

                return true;
            }

            return false;
        }

        @Override
        public boolean appendValues(short[] values, int count) {
            // The inherited batch append always returns true.
            if (super.appendValues(values, count)) {

                return true;
            }

            return false;
        }

        @Override
        public boolean appendValue(short value) {
            if (super.appendValue(value)) {

                return true;
            }

            return false;
        }

        @Override
        public boolean insertValue(int index, short value) {
            // Throws for every call.
            throw new UnsupportedOperationException("Insert is not a supported operation on a FifoBuffer");
        }

        @Override
        public void removeRange(int index, int count) {
            // Plain delegation to ShortFifoBuffer, as are replaceValue and clear.
            super.removeRange(index, count);
        }

        @Override
        public short replaceValue(int index, short value) {
            return super.replaceValue(index, value);
        }

        @Override
        public void clear() {
            super.clear();
        }

        /**
         * Hides ShortFifoBuffer.CREATOR with one typed for this subclass.
         */
        public static final Parcelable.Creator<SmartShortFifoBuffer> CREATOR = new Parcelable.Creator<SmartShortFifoBuffer>() {
            @Override
            public SmartShortFifoBuffer createFromParcel(Parcel in) {
                return null;
            }

            @Override
            public SmartShortFifoBuffer[] newArray(int size) {
                return new SmartShortFifoBuffer[size];
            }
        };
    }

    /**
     * Adds ISmartList support to IntFifoBuffer; storage and ring behaviour are inherited
     * unchanged.
     */
    public static class SmartIntFifoBuffer extends IntFifoBuffer implements ISmartList<Integer> {

        public SmartIntFifoBuffer(int length) {
            super(length);
        }

        @Override
        public boolean isDataSortedAscending() {
            // Fixed at true whatever was appended.
            return true;
        }

        @Override
        public boolean isDataEvenlySpaced() {
            // Fixed at true whatever the spacing.
            return true;
        }

        @Override
        public int findIndex(double xValue, SearchMode searchMode) {
            // (int) truncates toward zero and saturates: 2.9 gives 2, -2.9 gives -2, values beyond
            // the int range give Integer.MAX_VALUE or MIN_VALUE, and NaN gives 0.
            return SciListUtil.instance.findIndex(getItemsArray(), 0, size, true, (int) xValue, searchMode);
        }

        @Override
        public int findIndex(Comparable xValue, SearchMode searchMode) {
            // Non-Integer arguments throw ClassCastException; null throws NullPointerException at
            // intValue.
            Integer value = (Integer) xValue;
            return SciListUtil.instance.findIndex(getItemsArray(), 0, size, true, value.intValue(), searchMode);
        }

        @Override
        public boolean insertValues(int index, int[] values, int count) {
            // The inherited insert always throws, so no return is reached.
            if (super.insertValues(index, values, count)) {

                return true;
            }

            return false;
        }

        @Override
        public boolean appendValues(int[] values, int count) {
            // Always true, since the inherited append always returns true.
            if (super.appendValues(values, count)) {

                return true;
            }

            return false;
        }

        @Override
        public boolean appendValue(int value) {
            if (super.appendValue(value)) {

                return true;
            }

            return false;
        }

        @Override
        public boolean insertValue(int index, int value) {
            // Throws for every call.
            throw new UnsupportedOperationException("Insert is not a supported operation on a FifoBuffer");
        }

        @Override
        public void removeRange(int index, int count) {
            // Plain delegation, as are replaceValue and clear below.
            super.removeRange(index, count);
        }

        @Override
        public int replaceValue(int index, int value) {
            return super.replaceValue(index, value);
        }

        @Override
        public void clear() {
            super.clear();
        }

        /**
         * Hides IntFifoBuffer.CREATOR with one typed for this subclass.
         */
        public static final Parcelable.Creator<SmartIntFifoBuffer> CREATOR = new Parcelable.Creator<SmartIntFifoBuffer>() {
            @Override
            public SmartIntFifoBuffer createFromParcel(Parcel in) {
                return null;
            }

            @Override
            public SmartIntFifoBuffer[] newArray(int size) {
                return new SmartIntFifoBuffer[size];
            }
        };
    }

    /**
     * Adds ISmartList support to FloatFifoBuffer; storage and ring behaviour are inherited
     * unchanged.
     */
    public static class SmartFloatFifoBuffer extends FloatFifoBuffer implements ISmartList<Float> {

        public SmartFloatFifoBuffer(int length) {
            super(length);
        }

        @Override
        public boolean isDataSortedAscending() {
            // Fixed at true; the floats are never checked for order.
            return true;
        }

        @Override
        public boolean isDataEvenlySpaced() {
            // Fixed at true whatever the spacing.
            return true;
        }

        @Override
        public int findIndex(double xValue, SearchMode searchMode) {
            // (float) rounds to the nearest float, so a double lying between two adjacent floats
            // is searched as one of them.
            return SciListUtil.instance.findIndex(getItemsArray(), 0, size, true, (float) xValue, searchMode);
        }

        @Override
        public int findIndex(Comparable xValue, SearchMode searchMode) {
            // Non-Float arguments throw ClassCastException; null throws NullPointerException at
            // floatValue.
            Float value = (Float) xValue;
            return SciListUtil.instance.findIndex(getItemsArray(), 0, size, true, value.floatValue(), searchMode);
        }

        @Override
        public boolean insertValues(int index, float[] values, int count) {
            // The inherited insert always throws, so neither return runs.
            if (super.insertValues(index, values, count)) {

                return true;
            }

            return false;
        }

        @Override
        public boolean appendValues(float[] values, int count) {
            // Always true, since the inherited append always returns true.
            if (super.appendValues(values, count)) {

                return true;
            }

            return false;
        }

        @Override
        public boolean appendValue(float value) {
            if (super.appendValue(value)) {

                return true;
            }

            return false;
        }

        @Override
        public boolean insertValue(int index, float value) {
            // Throws for every call.
            throw new UnsupportedOperationException("Insert is not a supported operation on a FifoBuffer");
        }

        @Override
        public void removeRange(int index, int count) {
            // Plain delegation, as are replaceValue and clear below.
            super.removeRange(index, count);
        }

        @Override
        public float replaceValue(int index, float value) {
            return super.replaceValue(index, value);
        }

        @Override
        public void clear() {
            super.clear();
        }

        /**
         * Hides FloatFifoBuffer.CREATOR with one typed for this subclass.
         */
        public static final Parcelable.Creator<SmartFloatFifoBuffer> CREATOR = new Parcelable.Creator<SmartFloatFifoBuffer>() {
            @Override
            public SmartFloatFifoBuffer createFromParcel(Parcel in) {
                return null;
            }

            @Override
            public SmartFloatFifoBuffer[] newArray(int size) {
                return new SmartFloatFifoBuffer[size];
            }
        };
    }

    /**
     * Adds ISmartList support to LongFifoBuffer; storage and ring behaviour are inherited
     * unchanged.
     */
    public static class SmartLongFifoBuffer extends LongFifoBuffer implements ISmartList<Long> {

        public SmartLongFifoBuffer(int length) {
            super(length);
        }

        @Override
        public boolean isDataSortedAscending() {
            // Fixed at true for any contents.
            return true;
        }

        @Override
        public boolean isDataEvenlySpaced() {
            // Fixed at true for any contents.
            return true;
        }

        @Override
        public int findIndex(double xValue, SearchMode searchMode) {
            // (long) truncates toward zero and saturates at the long range; NaN gives 0.
            return SciListUtil.instance.findIndex(getItemsArray(), 0, size, true, (long) xValue, searchMode);
        }

        @Override
        public int findIndex(Comparable xValue, SearchMode searchMode) {
            // Non-Long arguments throw ClassCastException; null throws NullPointerException at
            // longValue.
            Long value = (Long) xValue;
            return SciListUtil.instance.findIndex(getItemsArray(), 0, size, true, value.longValue(), searchMode);
        }

        @Override
        public boolean insertValues(int index, long[] values, int count) {
            // The inherited insert always throws, so neither return runs.
            if (super.insertValues(index, values, count)) {

                return true;
            }

            return false;
        }

        @Override
        public boolean appendValues(long[] values, int count) {
            // Always true, since the inherited append always returns true.
            if (super.appendValues(values, count)) {

                return true;
            }

            return false;
        }

        @Override
        public boolean appendValue(long value) {
            if (super.appendValue(value)) {

                return true;
            }

            return false;
        }

        @Override
        public boolean insertValue(int index, long value) {
            // Throws for every call.
            throw new UnsupportedOperationException("Insert is not a supported operation on a FifoBuffer");
        }

        @Override
        public void removeRange(int index, int count) {
            // Plain delegation, as are replaceValue and clear below.
            super.removeRange(index, count);
        }

        @Override
        public long replaceValue(int index, long value) {
            return super.replaceValue(index, value);
        }

        @Override
        public void clear() {
            super.clear();
        }

        /**
         * Hides LongFifoBuffer.CREATOR with one typed for this subclass.
         */
        public static final Parcelable.Creator<SmartLongFifoBuffer> CREATOR = new Parcelable.Creator<SmartLongFifoBuffer>() {
            @Override
            public SmartLongFifoBuffer createFromParcel(Parcel in) {
                return null;
            }

            @Override
            public SmartLongFifoBuffer[] newArray(int size) {
                return new SmartLongFifoBuffer[size];
            }
        };
    }

    /**
     * Adds ISmartList support to DoubleFifoBuffer; storage and ring behaviour are inherited
     * unchanged.
     */
    public static class SmartDoubleFifoBuffer extends DoubleFifoBuffer implements ISmartList<Double> {

        public SmartDoubleFifoBuffer(int length) {
            super(length);
        }

        @Override
        public boolean isDataSortedAscending() {
            // Fixed at true for any contents.
            return true;
        }

        @Override
        public boolean isDataEvenlySpaced() {
            // Fixed at true for any contents.
            return true;
        }

        @Override
        public int findIndex(double xValue, SearchMode searchMode) {
            // No conversion: the double is searched as given.
            return SciListUtil.instance.findIndex(getItemsArray(), 0, size, true, xValue, searchMode);
        }

        @Override
        public int findIndex(Comparable xValue, SearchMode searchMode) {
            // Non-Double arguments throw ClassCastException; null throws NullPointerException at
            // doubleValue.
            Double value = (Double) xValue;
            return SciListUtil.instance.findIndex(getItemsArray(), 0, size, true, value.doubleValue(), searchMode);
        }

        @Override
        public boolean insertValues(int index, double[] values, int count) {
            // The inherited insert always throws, so neither return runs.
            if (super.insertValues(index, values, count)) {

                return true;
            }

            return false;
        }

        @Override
        public boolean appendValues(double[] values, int count) {
            // Always true, since the inherited append always returns true.
            if (super.appendValues(values, count)) {

                return true;
            }

            return false;
        }

        @Override
        public boolean appendValue(double value) {
            if (super.appendValue(value)) {

                return true;
            }

            return false;
        }

        @Override
        public boolean insertValue(int index, double value) {
            // Throws for every call.
            throw new UnsupportedOperationException("Insert is not a supported operation on a FifoBuffer");
        }

        @Override
        public void removeRange(int index, int count) {
            // Plain delegation, as are replaceValue and clear below.
            super.removeRange(index, count);
        }

        @Override
        public double replaceValue(int index, double value) {
            return super.replaceValue(index, value);
        }

        @Override
        public void clear() {
            super.clear();
        }

        /**
         * Hides DoubleFifoBuffer.CREATOR with one typed for this subclass.
         */
        public static final Parcelable.Creator<SmartDoubleFifoBuffer> CREATOR = new Parcelable.Creator<SmartDoubleFifoBuffer>() {
            @Override
            public SmartDoubleFifoBuffer createFromParcel(Parcel in) {
                return null;
            }

            @Override
            public SmartDoubleFifoBuffer[] newArray(int size) {
                return new SmartDoubleFifoBuffer[size];
            }
        };
    }

    /**
     * Adds ISmartList support to DateFifoBuffer; values stay long slots and Date arguments are
     * turned into longs for searching.
     */
    public static class SmartDateFifoBuffer extends DateFifoBuffer implements ISmartList<Date> {

        public SmartDateFifoBuffer(int length) {
            super(length);
        }

        @Override
        public boolean isDataSortedAscending() {
            // Fixed at true for any contents.
            return true;
        }

        @Override
        public boolean isDataEvenlySpaced() {
            // Fixed at true for any contents.
            return true;
        }

        @Override
        public int findIndex(double xValue, SearchMode searchMode) {
            // The double is truncated toward zero to a long, the same type the slots hold, while
            // the Comparable overload below uses Date.getTime.
            return SciListUtil.instance.findIndex(getItemsArray(), 0, size, true, (long) xValue, searchMode);
        }

        @Override
        public int findIndex(Comparable xValue, SearchMode searchMode) {
            // Non-Date arguments throw ClassCastException.
            Date value = (Date) xValue;
            // Date.getTime gives milliseconds since the epoch, so stored longs are compared in
            // that unit; a null Date throws NullPointerException here.
            return SciListUtil.instance.findIndex(getItemsArray(), 0, size, true, value.getTime(), searchMode);
        }

        @Override
        public boolean insertValues(int index, long[] values, int count) {
            // The inherited insert always throws, so neither return runs.
            if (super.insertValues(index, values, count)) {

                return true;
            }

            return false;
        }

        @Override
        public boolean appendValues(long[] values, int count) {
            // Always true, since the inherited append always returns true.
            if (super.appendValues(values, count)) {

                return true;
            }

            return false;
        }

        @Override
        public boolean appendValue(long value) {
            if (super.appendValue(value)) {

                return true;
            }

            return false;
        }

        @Override
        public boolean insertValue(int index, long value) {
            // Throws for every call.
            throw new UnsupportedOperationException("Insert is not a supported operation on a FifoBuffer");
        }

        @Override
        public void removeRange(int index, int count) {
            // Plain delegation, as are replaceValue and clear below.
            super.removeRange(index, count);
        }

        @Override
        public long replaceValue(int index, long value) {
            return super.replaceValue(index, value);
        }

        @Override
        public void clear() {
            super.clear();
        }

        /**
         * Hides DateFifoBuffer.CREATOR with one typed for this subclass.
         */
        public static final Parcelable.Creator<SmartDateFifoBuffer> CREATOR = new Parcelable.Creator<SmartDateFifoBuffer>() {
            @Override
            public SmartDateFifoBuffer createFromParcel(Parcel in) {
                return null;
            }

            @Override
            public SmartDateFifoBuffer[] newArray(int size) {
                return new SmartDateFifoBuffer[size];
            }
        };
    }
}
