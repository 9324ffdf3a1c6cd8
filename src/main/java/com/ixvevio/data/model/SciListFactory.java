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
 * Registry of list factories keyed by boxed element class. create and createSmart look only here,
 * so a type is supported only while it has an entry in this map.
 */
public final class SciListFactory {
    /**
     * The map is public and mutable, so entries can be added or replaced after the class loads.
     * Each key must map to a factory of that same element type, because create and createSmart
     * cast the entry to ListFactory<T> without checking.
     */
    public static final HashMap<Class<?>, ListFactory<?>> factoryByType = new HashMap<>();

    static {
        // Filled once when the class loads. Lookup is exact on the Class object, so a subclass of
        // a registered type, such as a subclass of Date, finds no entry.
        factoryByType.put(Double.class, new ListFactory<Double>() {
            @Override
            public ISciList<Double> createList(int initialCapacity) {
                return new DoubleList(initialCapacity);
            }

            @Override
            public ISmartList<Double> createSmartList(int initialCapacity) {
                return new SmartDoubleList(initialCapacity);
            }
        });
        factoryByType.put(Float.class, new ListFactory<Float>() {
            @Override
            public ISciList<Float> createList(int initialCapacity) {
                return new FloatList(initialCapacity);
            }

            @Override
            public ISmartList<Float> createSmartList(int initialCapacity) {
                return new SmartFloatList(initialCapacity);
            }
        });
        factoryByType.put(Long.class, new ListFactory<Long>() {
            @Override
            public ISciList<Long> createList(int initialCapacity) {
                return new LongList(initialCapacity);
            }

            @Override
            public ISmartList<Long> createSmartList(int initialCapacity) {
                return new SmartLongList(initialCapacity);
            }
        });
        factoryByType.put(Integer.class, new ListFactory<Integer>() {
            @Override
            public ISciList<Integer> createList(int initialCapacity) {
                return new IntegerList(initialCapacity);
            }

            @Override
            public ISmartList<Integer> createSmartList(int initialCapacity) {
                return new SmartIntegerList(initialCapacity);
            }
        });
        factoryByType.put(Short.class, new ListFactory<Short>() {
            @Override
            public ISciList<Short> createList(int initialCapacity) {
                return new ShortList(initialCapacity);
            }

            @Override
            public ISmartList<Short> createSmartList(int initialCapacity) {
                return new SmartShortList(initialCapacity);
            }
        });
        factoryByType.put(Byte.class, new ListFactory<Byte>() {
            @Override
            public ISciList<Byte> createList(int initialCapacity) {
                return new ByteList(initialCapacity);
            }

            @Override
            public ISmartList<Byte> createSmartList(int initialCapacity) {
                return new SmartByteList(initialCapacity);
            }
        });
        // Date lists hold their values as long, as the long-typed methods of DateList below show.
        factoryByType.put(Date.class, new ListFactory<Date>() {
            @Override
            public ISciList<Date> createList(int initialCapacity) {
                return new DateList(initialCapacity);
            }

            @Override
            public ISmartList<Date> createSmartList(int initialCapacity) {
                return new SmartDateList(initialCapacity);
            }
        });
    }

    /**
     * Returns a plain list for valueType. An unregistered type throws
     * UnsupportedOperationException and never returns null. Primitive class literals such as
     * double.class are keys distinct from Double.class and are not registered.
     */
    public static <T extends Comparable<T>> ISciList<T> create(Class<T> valueType, int initialCapacity) {
        // This unchecked cast holds only while every map value's type argument matches its key.
        ListFactory<T> fbFactory = (ListFactory<T>) factoryByType.get(valueType);
        if (fbFactory != null) {
            return fbFactory.createList(initialCapacity);
        }

        // With a null valueType the lookup yields null, and building this message then throws
        // NullPointerException instead.
        throw new UnsupportedOperationException(String.format("Type %s is not supported by FifoBufferFactory", valueType.getSimpleName()));
    }

    /**
     * Same lookup as create, but builds the variant that also tracks sorted and evenly spaced
     * flags. The same exceptions apply.
     */
    public static <T extends Comparable<T>> ISmartList<T> createSmart(Class<T> valueType, int initialCapacity) {
        ListFactory<T> fbFactory = (ListFactory<T>) factoryByType.get(valueType);
        if (fbFactory != null) {
            return fbFactory.createSmartList(initialCapacity);
        }

        throw new UnsupportedOperationException(String.format("Type %s is not supported by FifoBufferFactory", valueType.getSimpleName()));
    }

    /**
     * Growable list of bytes over the items array inherited from ByteArrayBase. size counts the
     * used slots. clear and removeRange zero the slots they give up, so unused capacity they leave
     * behind holds zero.
     */
    public static class ByteList extends ByteArrayBase {
        public static final Parcelable.Creator<ByteList> CREATOR = new Parcelable.Creator<ByteList>() {
            @Override
            public ByteList[] newArray(int size) {
                return new ByteList[size];
            }

            @Override
            public ByteList createFromParcel(Parcel source) {
                return null;
            }
        };

        public ByteList(final int initialCapacity) {
            super(initialCapacity);
        }

        @Override
        public byte valueAt(final int index) {
            return items[index];
        }

        /**
         * Caller must pass index < size. Only the array's own bounds are checked, so an index
         * between size and items.length lands in unused capacity.
         */
        @Override
        public byte replaceValue(final int index, final byte value) {
            final byte oldValue = items[index];

            // modCount is bumped even though size does not change, so anything comparing modCount
            // also sees replaced values.
            ++modCount;
            items[index] = value;

            return oldValue;
        }

        /**
         * Takes count values from the start of values, so count must not exceed values.length.
         * Count 0 still bumps modCount.
         */
        @Override
        public boolean appendValues(byte[] values, int count) {
            // ensureCapacity does nothing when items already has room.
            ensureCapacity(size + count);

            System.arraycopy(values, 0, items, size, count);

            size += count;

            ++modCount;

            return true;
        }

        @Override
        public boolean appendValue(byte value) {
            // Grows only when every slot is used. ensureCapacity then at least doubles, so a run
            // of single appends costs amortized constant time.
            if (size == items.length) {
                ensureCapacity(size + 1);
            }

            items[size++] = value;

            ++modCount;

            return true;
        }

        /**
         * Zeroes only the used slots and keeps the array, so capacity survives a clear. An empty
         * list is left untouched, and modCount does not change.
         */
        @Override
        public void clear() {
            if (size > 0) {
                Arrays.fill(items, 0, size, (byte) 0);
                size = 0;

                ++modCount;
            }
        }

        /**
         * Bounds follow java.util.List. fromIndex == toIndex gives an empty list. An index outside
         * 0..size throws IndexOutOfBoundsException, and fromIndex > toIndex throws
         * IllegalArgumentException. The range test runs first, so (-1, -2) reports
         * IndexOutOfBoundsException.
         */
        @Override
        public List<Byte> subList(int fromIndex, int toIndex) {
            if (fromIndex >= 0 && toIndex <= size) {
                if (fromIndex > toIndex) {
                    throw new IllegalArgumentException();
                } else {
                    // Builds a new ByteList through the range constructor below rather than a view
                    // over this list.
                    return new ByteList(this, fromIndex, toIndex);
                }
            } else {
                throw new IndexOutOfBoundsException();
            }
        }

        /**
         * Grows items to at least requiredCapacity and never shrinks it. Example: length 0 becomes
         * 4; length 4 needing 5 becomes 8; length 4 needing 20 becomes 20.
         */
        public final void ensureCapacity(int requiredCapacity) {
            if (items.length < requiredCapacity) {
                // grow by doubling, starting from 4
                int newCapacity = items.length == 0 ? 4 : items.length * 2;

                // Covers a request larger than double the length. It also covers a doubled length
                // that overflowed int to a negative number.
                if (newCapacity < requiredCapacity) {
                    newCapacity = requiredCapacity;
                }

                if (newCapacity < size) {
                    throw new IllegalArgumentException("capacity");
                }

                if (newCapacity != size) {
                    if (newCapacity > 0) {
                        byte[] newItems = new byte[newCapacity];

                        // Only the first size slots carry data. The rest of the new array starts
                        // at zero.
                        if (size > 0) {
                            System.arraycopy(items, 0, newItems, 0, size);
                        }

                        items = newItems;
                    } else {
                        items = new byte[0];
                    }
                }
            }
        }

        /**
         * Range constructor used by subList. It takes source.items[start, end), and subList has
         * already checked 0 <= start <= end <= source.size.
         */
        public ByteList(final ByteList source, int start, int end) {
            super(end - start);

            size = end - start;

            System.arraycopy(source.items, start, this.items, 0, this.items.length);
        }

        @Override
        public void getDoubleValues(DoubleValues results, int start, int count) {
            // The size is set before the array is fetched, so the array read next reflects count
            // results.
            results.setSize(count);

            final double[] resultsItems = results.getItemsArray();

            SciListUtil.mathUtils.getValues(items, -1, resultsItems, start, count);
        }

        @Override
        public void getDoubleValues(DoubleValues results, IntegerValues indexes) {
            // One result per entry of indexes, in the same order as indexes.
            final int count = indexes.size();
            results.setSize(count);

            final double[] resultsArray = results.getItemsArray();
            final int[] indexesArray = indexes.getItemsArray();

            SciListUtil.mathUtils.getValues(items, -1, resultsArray, indexesArray, count);
        }

        /**
         * Inserts count values from the start of values at index and shifts the tail right. index
         * must lie in 0..size, and index == size appends.
         */
        @Override
        public boolean insertValues(int index, byte[] values, int count) {
            ensureCapacity(size + count);

            // The tail moves first, so the block copy below does not overwrite values still
            // waiting to shift. System.arraycopy handles overlapping ranges within one array.
            // Example: size 5, index 2, count 3 moves items[2..4] to items[5..7], then values fill
            // items[2..4].
            System.arraycopy(items, index, items, index + count, size - index);
            System.arraycopy(values, 0, items, index, count);

            size += count;

            ++modCount;

            return true;
        }

        @Override
        public boolean insertValue(int index, byte value) {
            // Same growth rule as appendValue: the array grows only when it is full.
            if (size == items.length) {
                ensureCapacity(size + 1);
            }

            // At index == size there is no tail to move, and the value lands at the end.
            if (index < size) {
                System.arraycopy(items, index, items, index + 1, size - index);
            }

            items[index] = value;

            size++;

            ++modCount;

            return true;
        }

        /**
         * Removes count values beginning at start. A count of 0 or less changes nothing and leaves
         * modCount alone. The caller must keep start + count <= size.
         */
        @Override
        public void removeRange(int start, int count) {
            if (count > 0) {
                // size shrinks first, so the next test asks whether any values remain after the
                // removed block.
                size -= count;

                if (start < size) {
                    // Example: size 10, start 2, count 3 gives size 7, and items[5..9] slide to
                    // items[2..6].
                    System.arraycopy(items, start + count, items, start, size - start);
                }

                // Zeroes the vacated tail [size, size + count), so unused capacity holds zero
                // again.
                Arrays.fill(items, size, size + count, (byte) 0);

                ++modCount;
            }
        }
    }

    /**
     * ByteList that keeps two flags about its contents, sortedAscending and evenlySpaced. They are
     * updated after each append or insert by looking only at the new values and their neighbours,
     * not by rescanning the array. Only the overridden methods below maintain them.
     */
    public static class SmartByteList extends ByteList implements ISmartList<Byte> {

        public static final Parcelable.Creator<SmartByteList> CREATOR = new Parcelable.Creator<SmartByteList>() {
            @Override
            public SmartByteList[] newArray(int size) {
                return new SmartByteList[size];
            }

            @Override
            public SmartByteList createFromParcel(Parcel source) {
                return null;
            }
        };

        /**
         * True for an empty list. Once false, it returns to true only through clear.
         */
        public boolean sortedAscending = true;
        /**
         * Once false, it stays false until clear. No update path below sets it back to true.
         */
        public boolean evenlySpaced = true;
        /**
         * Gap between neighbouring values while the data is evenly spaced. It also scales the
         * tolerance of later spacing checks.
         */
        public double spacingStep = 1.0;
        /**
         * Holds the result of the last calculateIsEvenlySpaced call, or 1.0 when a single value
         * was added.
         */
        public double spacingRatio;

        public SmartByteList(int initialCapacity) {
            super(initialCapacity);

        }

        /**
         * Removing values cannot break ascending order, so sortedAscending is kept. The gap left
         * behind may differ from spacingStep, so evenlySpaced is dropped without measuring.
         */
        @Override
        public void removeRange(final int start, final int count) {
            super.removeRange(start, count);

            evenlySpaced = false;
        }

        @Override
        public byte replaceValue(final int index, final byte value) {
            final byte oldValue = super.replaceValue(index, value);

            updateFlagsAfterInsert(index, 1);


            return oldValue;
        }

        /**
         * An empty list is trivially sorted and evenly spaced, so the flags go back to their
         * initial values.
         */
        @Override
        public void clear() {
            super.clear();

            sortedAscending = true;
            evenlySpaced = true;
            spacingStep = 1.0;
        }

        /**
         * The flag update runs after the base insert, so size and items already include the new
         * value.
         */
        @Override
        public boolean insertValue(int index, byte value) {
            super.insertValue(index, value);

            updateFlagsAfterInsert(index, 1);

            return true;
        }

        @Override
        public boolean insertValues(int index, byte[] values, int count) {
            boolean result = super.insertValues(index, values, count);

            updateFlagsAfterInsert(index, count);

            return result;
        }

        /**
         * Runs after the base append, so size already counts the appended value.
         */
        @Override
        public boolean appendValue(byte value) {
            super.appendValue(value);

            updateFlagsAfterAppend(1);

            return true;
        }

        @Override
        public boolean appendValues(byte[] values, int count) {
            super.appendValues(values, count);

            updateFlagsAfterAppend(count);

            return true;
        }

        /**
         * value must be a Byte; any other Comparable throws ClassCastException. The search over
         * [0, size) is told whether the data is sorted, so its result depends on sortedAscending
         * being accurate.
         */
        @Override
        public int findIndex(final Comparable value, final SearchMode searchMode) {
            final Byte byteValue = (Byte) value;

            return SciListUtil.mathUtils.findIndex(items, 0, size, sortedAscending, byteValue, searchMode);
        }

        @Override
        public boolean isDataEvenlySpaced() {
            return evenlySpaced;
        }

        @Override
        public boolean isDataSortedAscending() {
            return sortedAscending;
        }

        /**
         * The cast narrows through int: 300.0 becomes 44, -129.0 becomes 127, and 2.9 becomes 2. A
         * double outside the byte range is therefore searched as a different byte.
         */
        @Override
        public int findIndex(double value, SearchMode searchMode) {
            final byte byteValue = (byte) value;

            return SciListUtil.mathUtils.findIndex(items, 0, size, sortedAscending, byteValue, searchMode);
        }

        /**
         * Updates both flags for a block of count values just placed at index. The base insert
         * must already have run, so items[index .. index + count - 1] is the new block and size
         * includes it.
         */
        public final void updateFlagsAfterInsert(final int index, final int count) {
            // Once the data is unsorted, neither flag is looked at again, so evenlySpaced also
            // stops being updated.
            if (!sortedAscending)
                return;

            final byte[] array = this.items;

            // A single value is ascending by itself. A longer block is first checked internally.
            boolean ascending = (count == 1 || SciListUtil.mathUtils.isSortedAscending(array, index, count));

            final int lastValueIndex = index + count - 1;

            // The block's first value must not be below its left neighbour.
            if (ascending && index != 0) {
                final byte startValue = array[index];
                final byte prevValue = array[index - 1];

                // The comparison is on signed bytes, so -128 is the smallest value.
                ascending = startValue >= prevValue;
            }

            // The block's last value must not exceed its right neighbour, when one exists.
            if (ascending && lastValueIndex < this.size - 1) {
                final byte lastValue = array[lastValueIndex];
                final byte nextValue = array[lastValueIndex + 1];

                ascending = lastValue <= nextValue;
            }

            sortedAscending = ascending;

            // Spacing is tracked only while the data is sorted ascending, so every gap measured
            // below is zero or positive.
            if (!evenlySpaced)
                return;

            // Default for count == 1. In that case checkEvenSpacing is not called, because a
            // single value has no internal gap.
            spacingRatio = 1.0;

            // The tolerance is relative to the step in force before this insert. A step of 1.0
            // allows 0.000125, and a step of 1000 allows 0.125.
            double errorTolerance = 0.000125 * spacingStep;

            // For more than one value, the block's own spacing is measured. A positive result is
            // that spacing, kept in spacingRatio.
            boolean evenSpacing = (count == 1 || checkEvenSpacing(index, count, errorTolerance));

            if (!evenSpacing) {
                evenlySpaced = false; // inserted new value is not evenly spaced
                return;
            }

            // When the list already held values and the block has its own spacing, that spacing
            // must match spacingStep. Example: with step 2.0 the tolerance is 0.00025, so a block
            // spaced 2.0 passes and one spaced 2.5 fails.
            if (size > count && count >= 2) {
                if (Math.abs(spacingStep - spacingRatio) > errorTolerance) {
                    evenlySpaced = false; // insert not evenly spaced in existing even series
                    return;
                }
            }

            // Gap between the block and its left neighbour. The neighbour is read as double, so
            // the subtraction is done in double.
            if (index > 0) {
                final byte startValue = array[index];
                final double prevValue = array[index - 1];

                final double distance = startValue - prevValue;

                int size = this.size;

                // With more than two values a step already exists, and this gap must match it.
                // With two or fewer values the gap sets the step, and only a zero gap is refused.
                if (size > 2) {
                    if (Math.abs(distance - spacingStep) > errorTolerance) {
                        evenlySpaced = false; // gap before inserted values differs from step
                        return;
                    }
                } else {
                    if (distance == 0.0) {
                        evenlySpaced = false; // equal values give no spacing
                        return;
                    }
                }

                // The left gap becomes the step that the right gap is checked against next.
                spacingStep = distance;
            }

            // The right gap is checked the same way. When no value follows the block, this part is
            // skipped.
            if (lastValueIndex < this.size - 1) {
                final double endValue = array[lastValueIndex];
                final byte nextValue = array[lastValueIndex + 1];

                final double distance = nextValue - endValue;

                int size = this.size;

                if (size > 2) {
                    if (Math.abs(distance - spacingStep) > errorTolerance) {
                        evenlySpaced = false; // gap after inserted values differs from step
                        return;
                    }
                } else {
                    if (distance == 0.0) {
                        evenlySpaced = false; // equal values give no spacing
                        return;
                    }
                }

                spacingStep = distance;

                return;
            }

            if (index == 0)
                spacingStep = spacingRatio;
        }

        /**
         * Updates both flags after count values were appended. The base append must already have
         * run, so the new values occupy items[size - count .. size - 1].
         */
        public final void updateFlagsAfterAppend(final int count) {
            if (!sortedAscending)
                return;

            final int startAppendIndex = this.size - count;

            final byte[] array = this.items;

            boolean ascending = (count == 1 || SciListUtil.mathUtils.isSortedAscending(array, startAppendIndex, count));

            // The first appended value must not be below the value before it. With
            // startAppendIndex == 0 the list was empty and there is nothing to compare.
            // startAppendIndex > 0 already implies size > 1.
            if (ascending && this.size > 1 && startAppendIndex > 0) {
                final byte firstValueAppended = array[startAppendIndex];
                final byte lastValueInBuffer = array[startAppendIndex - 1];

                ascending = firstValueAppended >= lastValueInBuffer;
            }

            sortedAscending = ascending;

            if (!evenlySpaced)
                return;

            spacingRatio = 1.0;

            // The tolerance comes from the step in force before this append.
            double errorTolerance = 0.000125 * spacingStep;

            boolean evenSpacing = (count == 1 || checkEvenSpacing(startAppendIndex, count, errorTolerance));

            if (!evenSpacing) {
                evenlySpaced = false; // new value not even spaced
                return;
            }

            // Same block-versus-step check as on insert.
            if (this.size > count && count >= 2) {
                if (Math.abs(spacingStep - spacingRatio) > errorTolerance) {
                    evenlySpaced = false; // append not even spaced in existing even series
                    return;
                }
            }

            // Example, appending one value at a time to an empty list: 10 is the first value, and
            // the step stays 1.0. 13 makes size 2, and the gap 3 becomes the step. 16 gives gap 3,
            // within 0.000375 of the step. 20 gives gap 4, off by 1, and evenlySpaced becomes
            // false.
            if (startAppendIndex > 0) {
                final byte firstValueAppended = array[startAppendIndex];
                final double lastValueInBuffer = array[startAppendIndex - 1];

                final double distance = firstValueAppended - lastValueInBuffer;

                int size = this.size;
                // With two values the first gap defines the step. Only identical values are
                // refused.
                if (size > 2) {
                    if (Math.abs(distance - spacingStep) > errorTolerance) {
                        evenlySpaced = false; // append is not evenly spaced from existing
                        return;
                    }
                } else {
                    if (distance == 0.0) {
                        evenlySpaced = false; // equal values give no spacing
                        return;
                    }
                }

                spacingStep = distance;
            } else {
                // The list was empty before, so there is no neighbour gap. The step is the block's
                // own spacing, or 1.0 for a single value.
                spacingStep = spacingRatio;
            }
        }

        /**
         * Stores the measured spacing of items[index, index + count) in spacingRatio. A result of
         * zero or below counts as not evenly spaced.
         */
        public final boolean checkEvenSpacing(final int index, final int count, double errorTolerance) {
            spacingRatio = SciListUtil.mathUtils.calculateIsEvenlySpaced(items, index, count, errorTolerance);

            return spacingRatio > 0;
        }
    }

    /**
     * Same structure and rules as ByteList, over a short array from ShortArrayBase.
     */
    public static class ShortList extends ShortArrayBase {
        public static final Parcelable.Creator<ShortList> CREATOR = new Parcelable.Creator<ShortList>() {
            @Override
            public ShortList[] newArray(int size) {
                return new ShortList[size];
            }

            @Override
            public ShortList createFromParcel(Parcel source) {
                return null;
            }
        };

        public ShortList(int initialCapacity) {
            super(initialCapacity);
        }

        @Override
        public short valueAt(final int index) {
            return items[index];
        }

        @Override
        public short replaceValue(final int index, final short value) {
            final short oldValue = items[index];

            ++modCount;
            items[index] = value;

            return oldValue;
        }

        @Override
        public boolean appendValues(short[] values, int count) {
            ensureCapacity(size + count);

            System.arraycopy(values, 0, items, size, count);

            size += count;

            ++modCount;

            return true;
        }

        @Override
        public boolean appendValue(short value) {
            if (size == items.length) {
                ensureCapacity(size + 1);
            }

            items[size++] = value;

            ++modCount;

            return true;
        }

        @Override
        public void clear() {
            if (size > 0) {
                Arrays.fill(items, 0, size, (short) 0);
                size = 0;

                ++modCount;
            }
        }

        @Override
        public List<Short> subList(int fromIndex, int toIndex) {
            if (fromIndex >= 0 && toIndex <= size) {
                if (fromIndex > toIndex) {
                    throw new IllegalArgumentException();
                } else {
                    return new ShortList(this, fromIndex, toIndex);
                }
            } else {
                throw new IndexOutOfBoundsException();
            }
        }

        /**
         * Same growth as ByteList: 0 becomes 4, then doubling, or straight to requiredCapacity
         * when doubling falls short.
         */
        public final void ensureCapacity(int requiredCapacity) {
            if (items.length < requiredCapacity) {
                // grow by doubling, starting from 4
                int newCapacity = items.length == 0 ? 4 : items.length * 2;

                if (newCapacity < requiredCapacity) {
                    newCapacity = requiredCapacity;
                }

                if (newCapacity < size) {
                    throw new IllegalArgumentException("capacity");
                }

                if (newCapacity != size) {
                    if (newCapacity > 0) {
                        short[] newItems = new short[newCapacity];

                        if (size > 0) {
                            System.arraycopy(items, 0, newItems, 0, size);
                        }

                        items = newItems;
                    } else {
                        items = new short[0];
                    }
                }
            }
        }

        public ShortList(final ShortList source, int start, int end) {
            super(end - start);

            size = end - start;

            System.arraycopy(source.items, start, this.items, 0, this.items.length);
        }

        @Override
        public void getDoubleValues(DoubleValues results, int start, int count) {
            results.setSize(count);

            final double[] resultsItems = results.getItemsArray();

            SciListUtil.mathUtils.getValues(items, -1, resultsItems, start, count);
        }

        @Override
        public void getDoubleValues(DoubleValues results, IntegerValues indexes) {
            final int count = indexes.size();
            results.setSize(count);

            final double[] resultsArray = results.getItemsArray();
            final int[] indexesArray = indexes.getItemsArray();

            SciListUtil.mathUtils.getValues(items, -1, resultsArray, indexesArray, count);
        }

        @Override
        public boolean insertValues(int index, short[] values, int count) {
            ensureCapacity(size + count);

            System.arraycopy(items, index, items, index + count, size - index);
            System.arraycopy(values, 0, items, index, count);

            size += count;

            ++modCount;

            return true;
        }

        @Override
        public boolean insertValue(int index, short value) {
            if (size == items.length) {
                ensureCapacity(size + 1);
            }

            if (index < size) {
                System.arraycopy(items, index, items, index + 1, size - index);
            }

            items[index] = value;

            size++;

            ++modCount;

            return true;
        }

        /**
         * Same rules as ByteList.removeRange. A count of 0 or less is a no-op, and the vacated
         * tail is zeroed.
         */
        @Override
        public void removeRange(int start, int count) {
            if (count > 0) {
                size -= count;

                if (start < size) {
                    System.arraycopy(items, start + count, items, start, size - start);
                }

                Arrays.fill(items, size, size + count, (short) 0);

                ++modCount;
            }
        }
    }

    /**
     * Same flag tracking as SmartByteList, for short values.
     */
    public static class SmartShortList extends ShortList implements ISmartList<Short> {

        public static final Parcelable.Creator<SmartShortList> CREATOR = new Parcelable.Creator<SmartShortList>() {
            @Override
            public SmartShortList[] newArray(int size) {
                return new SmartShortList[size];
            }

            @Override
            public SmartShortList createFromParcel(Parcel source) {
                return null;
            }
        };

        public boolean sortedAscending = true;
        public boolean evenlySpaced = true;
        public double spacingStep = 1.0;
        public double spacingRatio;

        public SmartShortList(int initialCapacity) {
            super(initialCapacity);

        }

        /**
         * Removal keeps ascending order but may open an uneven gap, so only evenlySpaced is
         * dropped.
         */
        @Override
        public void removeRange(final int start, final int count) {
            super.removeRange(start, count);

            evenlySpaced = false;
        }

        @Override
        public short replaceValue(final int index, final short value) {
            final short oldValue = super.replaceValue(index, value);

            updateFlagsAfterInsert(index, 1);


            return oldValue;
        }

        @Override
        public void clear() {
            super.clear();

            sortedAscending = true;
            evenlySpaced = true;
            spacingStep = 1.0;
        }

        @Override
        public boolean insertValue(int index, short value) {
            super.insertValue(index, value);

            updateFlagsAfterInsert(index, 1);

            return true;
        }

        @Override
        public boolean insertValues(int index, short[] values, int count) {
            boolean result = super.insertValues(index, values, count);

            updateFlagsAfterInsert(index, count);

            return result;
        }

        @Override
        public boolean appendValue(short value) {
            super.appendValue(value);

            updateFlagsAfterAppend(1);

            return true;
        }

        @Override
        public boolean appendValues(short[] values, int count) {
            super.appendValues(values, count);

            updateFlagsAfterAppend(count);

            return true;
        }

        @Override
        public int findIndex(final Comparable value, final SearchMode searchMode) {
            final Short shortValue = (Short) value;

            return SciListUtil.mathUtils.findIndex(items, 0, size, sortedAscending, shortValue, searchMode);
        }

        @Override
        public boolean isDataEvenlySpaced() {
            return evenlySpaced;
        }

        @Override
        public boolean isDataSortedAscending() {
            return sortedAscending;
        }

        /**
         * The cast narrows through int: 70000.0 becomes 4464 and -1.5 becomes -1.
         */
        @Override
        public int findIndex(double value, SearchMode searchMode) {
            final short shortValue = (short) value;

            return SciListUtil.mathUtils.findIndex(items, 0, size, sortedAscending, shortValue, searchMode);
        }

        public final void updateFlagsAfterInsert(final int index, final int count) {
            if (!sortedAscending)
                return;

            final short[] array = this.items;

            boolean ascending = (count == 1 || SciListUtil.mathUtils.isSortedAscending(array, index, count));

            final int lastValueIndex = index + count - 1;

            if (ascending && index != 0) {
                final short startValue = array[index];
                final short prevValue = array[index - 1];

                // Comparison is on signed shorts, so -32768 is the smallest value.
                ascending = startValue >= prevValue;
            }

            if (ascending && lastValueIndex < this.size - 1) {
                final short lastValue = array[lastValueIndex];
                final short nextValue = array[lastValueIndex + 1];

                ascending = lastValue <= nextValue;
            }

            sortedAscending = ascending;

            if (!evenlySpaced)
                return;

            spacingRatio = 1.0;

            double errorTolerance = 0.000125 * spacingStep;

            boolean evenSpacing = (count == 1 || checkEvenSpacing(index, count, errorTolerance));

            if (!evenSpacing) {
                evenlySpaced = false; // inserted new value is not evenly spaced
                return;
            }

            if (size > count && count >= 2) {
                if (Math.abs(spacingStep - spacingRatio) > errorTolerance) {
                    evenlySpaced = false; // insert not evenly spaced in existing even series
                    return;
                }
            }

            if (index > 0) {
                final short startValue = array[index];
                // Read as double, so the gap is computed in double. For shorts the result is exact
                // either way.
                final double prevValue = array[index - 1];

                final double distance = startValue - prevValue;

                int size = this.size;

                if (size > 2) {
                    if (Math.abs(distance - spacingStep) > errorTolerance) {
                        evenlySpaced = false; // gap before inserted values differs from step
                        return;
                    }
                } else {
                    if (distance == 0.0) {
                        evenlySpaced = false; // equal values give no spacing
                        return;
                    }
                }

                spacingStep = distance;
            }

            if (lastValueIndex < this.size - 1) {
                final double endValue = array[lastValueIndex];
                final short nextValue = array[lastValueIndex + 1];

                final double distance = nextValue - endValue;

                int size = this.size;

                if (size > 2) {
                    if (Math.abs(distance - spacingStep) > errorTolerance) {
                        evenlySpaced = false; // gap after inserted values differs from step
                        return;
                    }
                } else {
                    if (distance == 0.0) {
                        evenlySpaced = false; // equal values give no spacing
                        return;
                    }
                }

                spacingStep = distance;

                return;
            }

            if (index == 0)
                spacingStep = spacingRatio;
        }

        public final void updateFlagsAfterAppend(final int count) {
            if (!sortedAscending)
                return;

            final int startAppendIndex = this.size - count;

            final short[] array = this.items;

            boolean ascending = (count == 1 || SciListUtil.mathUtils.isSortedAscending(array, startAppendIndex, count));

            if (ascending && this.size > 1 && startAppendIndex > 0) {
                final short firstValueAppended = array[startAppendIndex];
                final short lastValueInBuffer = array[startAppendIndex - 1];

                ascending = firstValueAppended >= lastValueInBuffer;
            }

            sortedAscending = ascending;

            if (!evenlySpaced)
                return;

            spacingRatio = 1.0;

            double errorTolerance = 0.000125 * spacingStep;

            boolean evenSpacing = (count == 1 || checkEvenSpacing(startAppendIndex, count, errorTolerance));

            if (!evenSpacing) {
                evenlySpaced = false; // new value not even spaced
                return;
            }

            if (this.size > count && count >= 2) {
                if (Math.abs(spacingStep - spacingRatio) > errorTolerance) {
                    evenlySpaced = false; // append not even spaced in existing even series
                    return;
                }
            }

            if (startAppendIndex > 0) {
                final short firstValueAppended = array[startAppendIndex];
                final double lastValueInBuffer = array[startAppendIndex - 1];

                final double distance = firstValueAppended - lastValueInBuffer;

                int size = this.size;
                if (size > 2) {
                    if (Math.abs(distance - spacingStep) > errorTolerance) {
                        evenlySpaced = false; // append is not evenly spaced from existing
                        return;
                    }
                } else {
                    if (distance == 0.0) {
                        evenlySpaced = false; // equal values give no spacing
                        return;
                    }
                }

                spacingStep = distance;
            } else {
                spacingStep = spacingRatio;
            }
        }

        public final boolean checkEvenSpacing(final int index, final int count, double errorTolerance) {
            spacingRatio = SciListUtil.mathUtils.calculateIsEvenlySpaced(items, index, count, errorTolerance);

            return spacingRatio > 0;
        }
    }

    /**
     * Same structure and rules as ByteList, over an int array from IntArrayBase.
     */
    public static class IntegerList extends IntArrayBase {

        public static final Parcelable.Creator<IntegerList> CREATOR = new Parcelable.Creator<IntegerList>() {
            @Override
            public IntegerList[] newArray(int size) {
                return new IntegerList[size];
            }

            @Override
            public IntegerList createFromParcel(Parcel source) {
                return null;
            }
        };

        public IntegerList(int initialCapacity) {
            super(initialCapacity);
        }

        @Override
        public int valueAt(final int index) {
            return items[index];
        }

        @Override
        public int replaceValue(final int index, final int value) {
            final int oldValue = items[index];

            ++modCount;
            items[index] = value;

            return oldValue;
        }

        @Override
        public boolean appendValues(int[] values, int count) {
            ensureCapacity(size + count);

            System.arraycopy(values, 0, items, size, count);

            size += count;

            ++modCount;

            return true;
        }

        @Override
        public boolean appendValue(int value) {
            if (size == items.length) {
                ensureCapacity(size + 1);
            }

            items[size++] = value;

            ++modCount;

            return true;
        }

        @Override
        public void clear() {
            if (size > 0) {
                Arrays.fill(items, 0, size, 0);
                size = 0;

                ++modCount;
            }
        }

        @Override
        public List<Integer> subList(int fromIndex, int toIndex) {
            if (fromIndex >= 0 && toIndex <= size) {
                if (fromIndex > toIndex) {
                    throw new IllegalArgumentException();
                } else {
                    return new IntegerList(this, fromIndex, toIndex);
                }
            } else {
                throw new IndexOutOfBoundsException();
            }
        }

        /**
         * Same growth as ByteList. A doubled length that overflows int is replaced by
         * requiredCapacity.
         */
        public final void ensureCapacity(int requiredCapacity) {
            if (items.length < requiredCapacity) {
                // grow by doubling, starting from 4
                int newCapacity = items.length == 0 ? 4 : items.length * 2;

                if (newCapacity < requiredCapacity) {
                    newCapacity = requiredCapacity;
                }

                if (newCapacity < size) {
                    throw new IllegalArgumentException("capacity");
                }

                if (newCapacity != size) {
                    if (newCapacity > 0) {
                        int[] newItems = new int[newCapacity];

                        if (size > 0) {
                            System.arraycopy(items, 0, newItems, 0, size);
                        }

                        items = newItems;
                    } else {
                        items = new int[0];
                    }
                }
            }
        }

        public IntegerList(final IntegerList source, int start, int end) {
            super(end - start);

            size = end - start;

            System.arraycopy(source.items, start, this.items, 0, this.items.length);
        }

        @Override
        public void getDoubleValues(DoubleValues results, int start, int count) {
            results.setSize(count);

            final double[] resultsItems = results.getItemsArray();

            SciListUtil.mathUtils.getValues(items, -1, resultsItems, start, count);
        }

        @Override
        public void getDoubleValues(DoubleValues results, IntegerValues indexes) {
            final int count = indexes.size();
            results.setSize(count);

            final double[] resultsArray = results.getItemsArray();
            final int[] indexesArray = indexes.getItemsArray();

            SciListUtil.mathUtils.getValues(items, -1, resultsArray, indexesArray, count);
        }

        @Override
        public boolean insertValues(int index, int[] values, int count) {
            ensureCapacity(size + count);

            System.arraycopy(items, index, items, index + count, size - index);
            System.arraycopy(values, 0, items, index, count);

            size += count;

            ++modCount;

            return true;
        }

        @Override
        public boolean insertValue(int index, int value) {
            if (size == items.length) {
                ensureCapacity(size + 1);
            }

            if (index < size) {
                System.arraycopy(items, index, items, index + 1, size - index);
            }

            items[index] = value;

            size++;

            ++modCount;

            return true;
        }

        @Override
        public void removeRange(int start, int count) {
            if (count > 0) {
                size -= count;

                if (start < size) {
                    System.arraycopy(items, start + count, items, start, size - start);
                }

                Arrays.fill(items, size, size + count, 0);

                ++modCount;
            }
        }
    }

    /**
     * Same flag tracking as SmartByteList, for int values.
     */
    public static class SmartIntegerList extends IntegerList implements ISmartList<Integer> {

        public static final Parcelable.Creator<SmartIntegerList> CREATOR = new Parcelable.Creator<SmartIntegerList>() {
            @Override
            public SmartIntegerList[] newArray(int size) {
                return new SmartIntegerList[size];
            }

            @Override
            public SmartIntegerList createFromParcel(Parcel source) {
                return null;
            }
        };

        public boolean sortedAscending = true;
        public boolean evenlySpaced = true;
        public double spacingStep = 1.0;
        public double spacingRatio;

        public SmartIntegerList(int initialCapacity) {
            super(initialCapacity);

        }

        @Override
        public void removeRange(final int start, final int count) {
            super.removeRange(start, count);

            evenlySpaced = false;
        }

        @Override
        public int replaceValue(final int index, final int value) {
            final int oldValue = super.replaceValue(index, value);

            updateFlagsAfterInsert(index, 1);


            return oldValue;
        }

        @Override
        public void clear() {
            super.clear();

            sortedAscending = true;
            evenlySpaced = true;
            spacingStep = 1.0;
        }

        @Override
        public boolean insertValue(int index, int value) {
            super.insertValue(index, value);

            updateFlagsAfterInsert(index, 1);

            return true;
        }

        @Override
        public boolean insertValues(int index, int[] values, int count) {
            boolean result = super.insertValues(index, values, count);

            updateFlagsAfterInsert(index, count);

            return result;
        }

        @Override
        public boolean appendValue(int value) {
            super.appendValue(value);

            updateFlagsAfterAppend(1);

            return true;
        }

        @Override
        public boolean appendValues(int[] values, int count) {
            super.appendValues(values, count);

            updateFlagsAfterAppend(count);

            return true;
        }

        @Override
        public int findIndex(final Comparable value, final SearchMode searchMode) {
            final Integer intValue = (Integer) value;

            return SciListUtil.mathUtils.findIndex(items, 0, size, sortedAscending, intValue, searchMode);
        }

        @Override
        public boolean isDataEvenlySpaced() {
            return evenlySpaced;
        }

        @Override
        public boolean isDataSortedAscending() {
            return sortedAscending;
        }

        /**
         * (int) truncates toward zero and clamps: 3.7 becomes 3, 1e10 becomes 2147483647, and NaN
         * becomes 0.
         */
        @Override
        public int findIndex(double value, SearchMode searchMode) {
            final int intValue = (int) value;

            return SciListUtil.mathUtils.findIndex(items, 0, size, sortedAscending, intValue, searchMode);
        }

        public final void updateFlagsAfterInsert(final int index, final int count) {
            if (!sortedAscending)
                return;

            final int[] array = this.items;

            boolean ascending = (count == 1 || SciListUtil.mathUtils.isSortedAscending(array, index, count));

            final int lastValueIndex = index + count - 1;

            if (ascending && index != 0) {
                final int startValue = array[index];
                final int prevValue = array[index - 1];

                ascending = startValue >= prevValue;
            }

            if (ascending && lastValueIndex < this.size - 1) {
                final int lastValue = array[lastValueIndex];
                final int nextValue = array[lastValueIndex + 1];

                ascending = lastValue <= nextValue;
            }

            sortedAscending = ascending;

            if (!evenlySpaced)
                return;

            spacingRatio = 1.0;

            double errorTolerance = 0.000125 * spacingStep;

            boolean evenSpacing = (count == 1 || checkEvenSpacing(index, count, errorTolerance));

            if (!evenSpacing) {
                evenlySpaced = false; // inserted new value is not evenly spaced
                return;
            }

            if (size > count && count >= 2) {
                if (Math.abs(spacingStep - spacingRatio) > errorTolerance) {
                    evenlySpaced = false; // insert not evenly spaced in existing even series
                    return;
                }
            }

            if (index > 0) {
                final int startValue = array[index];
                // Reading the neighbour as double keeps the gap from wrapping. Integer.MAX_VALUE
                // minus Integer.MIN_VALUE gives 4294967295 exactly, where int subtraction would
                // give -1.
                final double prevValue = array[index - 1];

                final double distance = startValue - prevValue;

                int size = this.size;

                if (size > 2) {
                    if (Math.abs(distance - spacingStep) > errorTolerance) {
                        evenlySpaced = false; // gap before inserted values differs from step
                        return;
                    }
                } else {
                    if (distance == 0.0) {
                        evenlySpaced = false; // equal values give no spacing
                        return;
                    }
                }

                spacingStep = distance;
            }

            if (lastValueIndex < this.size - 1) {
                final double endValue = array[lastValueIndex];
                // The gap is again computed in double, so it cannot wrap the way int subtraction
                // can.
                final int nextValue = array[lastValueIndex + 1];

                final double distance = nextValue - endValue;

                int size = this.size;

                if (size > 2) {
                    if (Math.abs(distance - spacingStep) > errorTolerance) {
                        evenlySpaced = false; // gap after inserted values differs from step
                        return;
                    }
                } else {
                    if (distance == 0.0) {
                        evenlySpaced = false; // equal values give no spacing
                        return;
                    }
                }

                spacingStep = distance;

                return;
            }

            if (index == 0)
                spacingStep = spacingRatio;
        }

        public final void updateFlagsAfterAppend(final int count) {
            if (!sortedAscending)
                return;

            final int startAppendIndex = this.size - count;

            final int[] array = this.items;

            boolean ascending = (count == 1 || SciListUtil.mathUtils.isSortedAscending(array, startAppendIndex, count));

            if (ascending && this.size > 1 && startAppendIndex > 0) {
                final int firstValueAppended = array[startAppendIndex];
                final int lastValueInBuffer = array[startAppendIndex - 1];

                ascending = firstValueAppended >= lastValueInBuffer;
            }

            sortedAscending = ascending;

            if (!evenlySpaced)
                return;

            spacingRatio = 1.0;

            double errorTolerance = 0.000125 * spacingStep;

            boolean evenSpacing = (count == 1 || checkEvenSpacing(startAppendIndex, count, errorTolerance));

            if (!evenSpacing) {
                evenlySpaced = false; // new value not even spaced
                return;
            }

            if (this.size > count && count >= 2) {
                if (Math.abs(spacingStep - spacingRatio) > errorTolerance) {
                    evenlySpaced = false; // append not even spaced in existing even series
                    return;
                }
            }

            if (startAppendIndex > 0) {
                final int firstValueAppended = array[startAppendIndex];
                final double lastValueInBuffer = array[startAppendIndex - 1];

                final double distance = firstValueAppended - lastValueInBuffer;

                int size = this.size;
                if (size > 2) {
                    if (Math.abs(distance - spacingStep) > errorTolerance) {
                        evenlySpaced = false; // append is not evenly spaced from existing
                        return;
                    }
                } else {
                    if (distance == 0.0) {
                        evenlySpaced = false; // equal values give no spacing
                        return;
                    }
                }

                spacingStep = distance;
            } else {
                spacingStep = spacingRatio;
            }
        }

        public final boolean checkEvenSpacing(final int index, final int count, double errorTolerance) {
            spacingRatio = SciListUtil.mathUtils.calculateIsEvenlySpaced(items, index, count, errorTolerance);

            return spacingRatio > 0;
        }
    }

    /**
     * Same structure and rules as ByteList, over a long array from LongArrayBase.
     */
    public static class LongList extends LongArrayBase {
        public static final Parcelable.Creator<LongList> CREATOR = new Parcelable.Creator<LongList>() {
            @Override
            public LongList[] newArray(int size) {
                return new LongList[size];
            }

            @Override
            public LongList createFromParcel(Parcel source) {
                return null;
            }
        };

        public LongList(int initialCapacity) {
            super(initialCapacity);
        }

        @Override
        public long valueAt(final int index) {
            return items[index];
        }

        @Override
        public long replaceValue(final int index, final long value) {
            final long oldValue = items[index];

            ++modCount;
            items[index] = value;

            return oldValue;
        }

        @Override
        public boolean appendValues(long[] values, int count) {
            ensureCapacity(size + count);

            System.arraycopy(values, 0, items, size, count);

            size += count;

            ++modCount;

            return true;
        }

        @Override
        public boolean appendValue(long value) {
            if (size == items.length) {
                ensureCapacity(size + 1);
            }

            items[size++] = value;

            ++modCount;

            return true;
        }

        @Override
        public void clear() {
            if (size > 0) {
                Arrays.fill(items, 0, size, 0);
                size = 0;

                ++modCount;
            }
        }

        @Override
        public List<Long> subList(int fromIndex, int toIndex) {
            if (fromIndex >= 0 && toIndex <= size) {
                if (fromIndex > toIndex) {
                    throw new IllegalArgumentException();
                } else {
                    return new LongList(this, fromIndex, toIndex);
                }
            } else {
                throw new IndexOutOfBoundsException();
            }
        }

        /**
         * Same growth as ByteList: 0 becomes 4, then doubling, or straight to requiredCapacity.
         */
        public final void ensureCapacity(int requiredCapacity) {
            if (items.length < requiredCapacity) {
                // grow by doubling, starting from 4
                int newCapacity = items.length == 0 ? 4 : items.length * 2;

                if (newCapacity < requiredCapacity) {
                    newCapacity = requiredCapacity;
                }

                if (newCapacity < size) {
                    throw new IllegalArgumentException("capacity");
                }

                if (newCapacity != size) {
                    if (newCapacity > 0) {
                        long[] newItems = new long[newCapacity];

                        if (size > 0) {
                            System.arraycopy(items, 0, newItems, 0, size);
                        }

                        items = newItems;
                    } else {
                        items = new long[0];
                    }
                }
            }
        }

        public LongList(final LongList source, int start, int end) {
            super(end - start);

            size = end - start;

            System.arraycopy(source.items, start, this.items, 0, this.items.length);
        }

        @Override
        public void getDoubleValues(DoubleValues results, int start, int count) {
            results.setSize(count);

            final double[] resultsItems = results.getItemsArray();

            SciListUtil.mathUtils.getValues(items, -1, resultsItems, start, count);
        }

        @Override
        public void getDoubleValues(DoubleValues results, IntegerValues indexes) {
            final int count = indexes.size();
            results.setSize(count);

            final double[] resultsArray = results.getItemsArray();
            final int[] indexesArray = indexes.getItemsArray();

            SciListUtil.mathUtils.getValues(items, -1, resultsArray, indexesArray, count);
        }

        @Override
        public boolean insertValues(int index, long[] values, int count) {
            ensureCapacity(size + count);

            System.arraycopy(items, index, items, index + count, size - index);
            System.arraycopy(values, 0, items, index, count);

            size += count;

            ++modCount;

            return true;
        }

        @Override
        public boolean insertValue(int index, long value) {
            if (size == items.length) {
                ensureCapacity(size + 1);
            }

            if (index < size) {
                System.arraycopy(items, index, items, index + 1, size - index);
            }

            items[index] = value;

            size++;

            ++modCount;

            return true;
        }

        @Override
        public void removeRange(int start, int count) {
            if (count > 0) {
                size -= count;

                if (start < size) {
                    System.arraycopy(items, start + count, items, start, size - start);
                }

                Arrays.fill(items, size, size + count, 0);

                ++modCount;
            }
        }
    }

    /**
     * Same flag tracking as SmartByteList, for long values.
     */
    public static class SmartLongList extends LongList implements ISmartList<Long> {

        public static final Parcelable.Creator<SmartLongList> CREATOR = new Parcelable.Creator<SmartLongList>() {
            @Override
            public SmartLongList[] newArray(int size) {
                return new SmartLongList[size];
            }

            @Override
            public SmartLongList createFromParcel(Parcel source) {
                return null;
            }
        };

        public boolean sortedAscending = true;
        public boolean evenlySpaced = true;
        public double spacingStep = 1.0;
        public double spacingRatio;

        public SmartLongList(int initialCapacity) {
            super(initialCapacity);

        }

        @Override
        public void removeRange(final int start, final int count) {
            super.removeRange(start, count);

            evenlySpaced = false;
        }

        @Override
        public long replaceValue(final int index, final long value) {
            final long oldValue = super.replaceValue(index, value);

            updateFlagsAfterInsert(index, 1);


            return oldValue;
        }

        @Override
        public void clear() {
            super.clear();

            sortedAscending = true;
            evenlySpaced = true;
            spacingStep = 1.0;
        }

        @Override
        public boolean insertValue(int index, long value) {
            super.insertValue(index, value);

            updateFlagsAfterInsert(index, 1);

            return true;
        }

        @Override
        public boolean insertValues(int index, long[] values, int count) {
            boolean result = super.insertValues(index, values, count);

            updateFlagsAfterInsert(index, count);

            return result;
        }

        @Override
        public boolean appendValue(long value) {
            super.appendValue(value);

            updateFlagsAfterAppend(1);

            return true;
        }

        @Override
        public boolean appendValues(long[] values, int count) {
            super.appendValues(values, count);

            updateFlagsAfterAppend(count);

            return true;
        }

        @Override
        public int findIndex(final Comparable value, final SearchMode searchMode) {
            final Long longValue = (Long) value;

            return SciListUtil.mathUtils.findIndex(items, 0, size, sortedAscending, longValue, searchMode);
        }

        @Override
        public boolean isDataEvenlySpaced() {
            return evenlySpaced;
        }

        @Override
        public boolean isDataSortedAscending() {
            return sortedAscending;
        }

        /**
         * (long) truncates toward zero and clamps to the long range. Doubles above 2^53 cannot
         * hold every long, so neighbouring longs there share one search key.
         */
        @Override
        public int findIndex(double value, SearchMode searchMode) {
            final long longValue = (long) value;

            return SciListUtil.mathUtils.findIndex(items, 0, size, sortedAscending, longValue, searchMode);
        }

        public final void updateFlagsAfterInsert(final int index, final int count) {
            if (!sortedAscending)
                return;

            final long[] array = this.items;

            boolean ascending = (count == 1 || SciListUtil.mathUtils.isSortedAscending(array, index, count));

            final int lastValueIndex = index + count - 1;

            if (ascending && index != 0) {
                final long startValue = array[index];
                final long prevValue = array[index - 1];

                // Ascending order is checked on the exact long values, not on doubles.
                ascending = startValue >= prevValue;
            }

            if (ascending && lastValueIndex < this.size - 1) {
                final long lastValue = array[lastValueIndex];
                final long nextValue = array[lastValueIndex + 1];

                ascending = lastValue <= nextValue;
            }

            sortedAscending = ascending;

            if (!evenlySpaced)
                return;

            spacingRatio = 1.0;

            double errorTolerance = 0.000125 * spacingStep;

            boolean evenSpacing = (count == 1 || checkEvenSpacing(index, count, errorTolerance));

            if (!evenSpacing) {
                evenlySpaced = false; // inserted new value is not evenly spaced
                return;
            }

            if (size > count && count >= 2) {
                if (Math.abs(spacingStep - spacingRatio) > errorTolerance) {
                    evenlySpaced = false; // insert not evenly spaced in existing even series
                    return;
                }
            }

            if (index > 0) {
                final long startValue = array[index];
                // Converting a long to double is exact only up to 2^53. For example, 2^60 and 2^60
                // + 1 become the same double, so their gap measures 0.
                final double prevValue = array[index - 1];

                final double distance = startValue - prevValue;

                int size = this.size;

                if (size > 2) {
                    if (Math.abs(distance - spacingStep) > errorTolerance) {
                        evenlySpaced = false; // gap before inserted values differs from step
                        return;
                    }
                } else {
                    if (distance == 0.0) {
                        evenlySpaced = false; // equal values give no spacing
                        return;
                    }
                }

                spacingStep = distance;
            }

            if (lastValueIndex < this.size - 1) {
                final double endValue = array[lastValueIndex];
                final long nextValue = array[lastValueIndex + 1];

                final double distance = nextValue - endValue;

                int size = this.size;

                if (size > 2) {
                    if (Math.abs(distance - spacingStep) > errorTolerance) {
                        evenlySpaced = false; // gap after inserted values differs from step
                        return;
                    }
                } else {
                    if (distance == 0.0) {
                        evenlySpaced = false; // equal values give no spacing
                        return;
                    }
                }

                spacingStep = distance;

                return;
            }

            if (index == 0)
                spacingStep = spacingRatio;
        }

        public final void updateFlagsAfterAppend(final int count) {
            if (!sortedAscending)
                return;

            final int startAppendIndex = this.size - count;

            final long[] array = this.items;

            boolean ascending = (count == 1 || SciListUtil.mathUtils.isSortedAscending(array, startAppendIndex, count));

            if (ascending && this.size > 1 && startAppendIndex > 0) {
                final long firstValueAppended = array[startAppendIndex];
                final long lastValueInBuffer = array[startAppendIndex - 1];

                ascending = firstValueAppended >= lastValueInBuffer;
            }

            sortedAscending = ascending;

            if (!evenlySpaced)
                return;

            spacingRatio = 1.0;

            double errorTolerance = 0.000125 * spacingStep;

            boolean evenSpacing = (count == 1 || checkEvenSpacing(startAppendIndex, count, errorTolerance));

            if (!evenSpacing) {
                evenlySpaced = false; // new value not even spaced
                return;
            }

            if (this.size > count && count >= 2) {
                if (Math.abs(spacingStep - spacingRatio) > errorTolerance) {
                    evenlySpaced = false; // append not even spaced in existing even series
                    return;
                }
            }

            if (startAppendIndex > 0) {
                final long firstValueAppended = array[startAppendIndex];
                final double lastValueInBuffer = array[startAppendIndex - 1];

                final double distance = firstValueAppended - lastValueInBuffer;

                int size = this.size;
                if (size > 2) {
                    if (Math.abs(distance - spacingStep) > errorTolerance) {
                        evenlySpaced = false; // append is not evenly spaced from existing
                        return;
                    }
                } else {
                    if (distance == 0.0) {
                        evenlySpaced = false; // equal values give no spacing
                        return;
                    }
                }

                spacingStep = distance;
            } else {
                spacingStep = spacingRatio;
            }
        }

        public final boolean checkEvenSpacing(final int index, final int count, double errorTolerance) {
            spacingRatio = SciListUtil.mathUtils.calculateIsEvenlySpaced(items, index, count, errorTolerance);

            return spacingRatio > 0;
        }
    }

    /**
     * Same structure and rules as ByteList, over a float array from FloatArrayBase.
     */
    public static class FloatList extends FloatArrayBase {
        public static final Parcelable.Creator<FloatList> CREATOR = new Parcelable.Creator<FloatList>() {
            @Override
            public FloatList[] newArray(int size) {
                return new FloatList[size];
            }

            @Override
            public FloatList createFromParcel(Parcel source) {
                return null;
            }
        };

        public FloatList(int initialCapacity) {
            super(initialCapacity);
        }

        @Override
        public float valueAt(final int index) {
            return items[index];
        }

        @Override
        public float replaceValue(final int index, final float value) {
            final float oldValue = items[index];

            ++modCount;
            items[index] = value;

            return oldValue;
        }

        @Override
        public boolean appendValues(float[] values, int count) {
            ensureCapacity(size + count);

            System.arraycopy(values, 0, items, size, count);

            size += count;

            ++modCount;

            return true;
        }

        @Override
        public boolean appendValue(float value) {
            if (size == items.length) {
                ensureCapacity(size + 1);
            }

            items[size++] = value;

            ++modCount;

            return true;
        }

        @Override
        public void clear() {
            if (size > 0) {
                Arrays.fill(items, 0, size, 0.0f);
                size = 0;

                ++modCount;
            }
        }

        @Override
        public List<Float> subList(int fromIndex, int toIndex) {
            if (fromIndex >= 0 && toIndex <= size) {
                if (fromIndex > toIndex) {
                    throw new IllegalArgumentException();
                } else {
                    return new FloatList(this, fromIndex, toIndex);
                }
            } else {
                throw new IndexOutOfBoundsException();
            }
        }

        public final void ensureCapacity(int requiredCapacity) {
            if (items.length < requiredCapacity) {
                // grow by doubling, starting from 4
                int newCapacity = items.length == 0 ? 4 : items.length * 2;

                if (newCapacity < requiredCapacity) {
                    newCapacity = requiredCapacity;
                }

                if (newCapacity < size) {
                    throw new IllegalArgumentException("capacity");
                }

                if (newCapacity != size) {
                    if (newCapacity > 0) {
                        float[] newItems = new float[newCapacity];

                        if (size > 0) {
                            System.arraycopy(items, 0, newItems, 0, size);
                        }

                        items = newItems;
                    } else {
                        items = new float[0];
                    }
                }
            }
        }

        public FloatList(final FloatList source, int start, int end) {
            super(end - start);

            size = end - start;

            System.arraycopy(source.items, start, this.items, 0, this.items.length);
        }

        @Override
        public void getDoubleValues(DoubleValues results, int start, int count) {
            results.setSize(count);

            final double[] resultsItems = results.getItemsArray();

            SciListUtil.mathUtils.getValues(items, -1, resultsItems, start, count);
        }

        @Override
        public void getDoubleValues(DoubleValues results, IntegerValues indexes) {
            final int count = indexes.size();
            results.setSize(count);

            final double[] resultsArray = results.getItemsArray();
            final int[] indexesArray = indexes.getItemsArray();

            SciListUtil.mathUtils.getValues(items, -1, resultsArray, indexesArray, count);
        }

        @Override
        public boolean insertValues(int index, float[] values, int count) {
            ensureCapacity(size + count);

            System.arraycopy(items, index, items, index + count, size - index);
            System.arraycopy(values, 0, items, index, count);

            size += count;

            ++modCount;

            return true;
        }

        @Override
        public boolean insertValue(int index, float value) {
            if (size == items.length) {
                ensureCapacity(size + 1);
            }

            if (index < size) {
                System.arraycopy(items, index, items, index + 1, size - index);
            }

            items[index] = value;

            size++;

            ++modCount;

            return true;
        }

        @Override
        public void removeRange(int start, int count) {
            if (count > 0) {
                size -= count;

                if (start < size) {
                    System.arraycopy(items, start + count, items, start, size - start);
                }

                Arrays.fill(items, size, size + count, 0.0f);

                ++modCount;
            }
        }
    }

    /**
     * Same flag tracking as SmartByteList, for float values.
     */
    public static class SmartFloatList extends FloatList implements ISmartList<Float> {

        public static final Parcelable.Creator<SmartFloatList> CREATOR = new Parcelable.Creator<SmartFloatList>() {
            @Override
            public SmartFloatList[] newArray(int size) {
                return new SmartFloatList[size];
            }

            @Override
            public SmartFloatList createFromParcel(Parcel source) {
                return null;
            }
        };

        public boolean sortedAscending = true;
        public boolean evenlySpaced = true;
        public double spacingStep = 1.0;
        public double spacingRatio;

        public SmartFloatList(int initialCapacity) {
            super(initialCapacity);

        }

        @Override
        public void removeRange(final int start, final int count) {
            super.removeRange(start, count);

            evenlySpaced = false;
        }

        @Override
        public float replaceValue(final int index, final float value) {
            final float oldValue = super.replaceValue(index, value);

            updateFlagsAfterInsert(index, 1);


            return oldValue;
        }

        @Override
        public void clear() {
            super.clear();

            sortedAscending = true;
            evenlySpaced = true;
            spacingStep = 1.0;
        }

        @Override
        public boolean insertValue(int index, float value) {
            super.insertValue(index, value);

            updateFlagsAfterInsert(index, 1);

            return true;
        }

        @Override
        public boolean insertValues(int index, float[] values, int count) {
            boolean result = super.insertValues(index, values, count);

            updateFlagsAfterInsert(index, count);

            return result;
        }

        @Override
        public boolean appendValue(float value) {
            super.appendValue(value);

            updateFlagsAfterAppend(1);

            return true;
        }

        @Override
        public boolean appendValues(float[] values, int count) {
            super.appendValues(values, count);

            updateFlagsAfterAppend(count);

            return true;
        }

        @Override
        public int findIndex(final Comparable value, final SearchMode searchMode) {
            final Float floatValue = (Float) value;

            return SciListUtil.mathUtils.findIndex(items, 0, size, sortedAscending, floatValue, searchMode);
        }

        @Override
        public boolean isDataEvenlySpaced() {
            return evenlySpaced;
        }

        @Override
        public boolean isDataSortedAscending() {
            return sortedAscending;
        }

        @Override
        public int findIndex(double value, SearchMode searchMode) {
            // (float) rounds to the nearest float: 16777217.0 becomes 16777216.0f.
            final float floatValue = (float) value;

            return SciListUtil.mathUtils.findIndex(items, 0, size, sortedAscending, floatValue, searchMode);
        }

        public final void updateFlagsAfterInsert(final int index, final int count) {
            if (!sortedAscending)
                return;

            final float[] array = this.items;

            boolean ascending = (count == 1 || SciListUtil.mathUtils.isSortedAscending(array, index, count));

            final int lastValueIndex = index + count - 1;

            if (ascending && index != 0) {
                final float startValue = array[index];
                final float prevValue = array[index - 1];

                // Any comparison with NaN is false, so a NaN next to any value makes
                // sortedAscending false.
                ascending = startValue >= prevValue;
            }

            if (ascending && lastValueIndex < this.size - 1) {
                final float lastValue = array[lastValueIndex];
                final float nextValue = array[lastValueIndex + 1];

                ascending = lastValue <= nextValue;
            }

            sortedAscending = ascending;

            if (!evenlySpaced)
                return;

            spacingRatio = 1.0;

            double errorTolerance = 0.000125 * spacingStep;

            boolean evenSpacing = (count == 1 || checkEvenSpacing(index, count, errorTolerance));

            if (!evenSpacing) {
                evenlySpaced = false; // inserted new value is not evenly spaced
                return;
            }

            if (size > count && count >= 2) {
                if (Math.abs(spacingStep - spacingRatio) > errorTolerance) {
                    evenlySpaced = false; // insert not evenly spaced in existing even series
                    return;
                }
            }

            if (index > 0) {
                final float startValue = array[index];
                // Floats convert to double exactly, so the gap shows the stored float values. 0.1f
                // reads as 0.10000000149011612, so a step of 0.1 is measured slightly off and
                // relies on the tolerance.
                final double prevValue = array[index - 1];

                final double distance = startValue - prevValue;

                int size = this.size;

                if (size > 2) {
                    if (Math.abs(distance - spacingStep) > errorTolerance) {
                        evenlySpaced = false; // gap before inserted values differs from step
                        return;
                    }
                } else {
                    if (distance == 0.0) {
                        evenlySpaced = false; // equal values give no spacing
                        return;
                    }
                }

                spacingStep = distance;
            }

            if (lastValueIndex < this.size - 1) {
                final double endValue = array[lastValueIndex];
                final float nextValue = array[lastValueIndex + 1];

                final double distance = nextValue - endValue;

                int size = this.size;

                if (size > 2) {
                    if (Math.abs(distance - spacingStep) > errorTolerance) {
                        evenlySpaced = false; // gap after inserted values differs from step
                        return;
                    }
                } else {
                    if (distance == 0.0) {
                        evenlySpaced = false; // equal values give no spacing
                        return;
                    }
                }

                spacingStep = distance;

                return;
            }

            if (index == 0)
                spacingStep = spacingRatio;
        }

        public final void updateFlagsAfterAppend(final int count) {
            if (!sortedAscending)
                return;

            final int startAppendIndex = this.size - count;

            final float[] array = this.items;

            boolean ascending = (count == 1 || SciListUtil.mathUtils.isSortedAscending(array, startAppendIndex, count));

            if (ascending && this.size > 1 && startAppendIndex > 0) {
                final float firstValueAppended = array[startAppendIndex];
                final float lastValueInBuffer = array[startAppendIndex - 1];

                ascending = firstValueAppended >= lastValueInBuffer;
            }

            sortedAscending = ascending;

            if (!evenlySpaced)
                return;

            spacingRatio = 1.0;

            double errorTolerance = 0.000125 * spacingStep;

            boolean evenSpacing = (count == 1 || checkEvenSpacing(startAppendIndex, count, errorTolerance));

            if (!evenSpacing) {
                evenlySpaced = false; // new value not even spaced
                return;
            }

            if (this.size > count && count >= 2) {
                if (Math.abs(spacingStep - spacingRatio) > errorTolerance) {
                    evenlySpaced = false; // append not even spaced in existing even series
                    return;
                }
            }

            if (startAppendIndex > 0) {
                final float firstValueAppended = array[startAppendIndex];
                final double lastValueInBuffer = array[startAppendIndex - 1];

                final double distance = firstValueAppended - lastValueInBuffer;

                int size = this.size;
                if (size > 2) {
                    if (Math.abs(distance - spacingStep) > errorTolerance) {
                        evenlySpaced = false; // append is not evenly spaced from existing
                        return;
                    }
                } else {
                    if (distance == 0.0) {
                        evenlySpaced = false; // equal values give no spacing
                        return;
                    }
                }

                spacingStep = distance;
            } else {
                spacingStep = spacingRatio;
            }
        }

        public final boolean checkEvenSpacing(final int index, final int count, double errorTolerance) {
            spacingRatio = SciListUtil.mathUtils.calculateIsEvenlySpaced(items, index, count, errorTolerance);

            return spacingRatio > 0;
        }
    }

    /**
     * Same structure and rules as ByteList, over a double array from DoubleArrayBase.
     */
    public static class DoubleList extends DoubleArrayBase {
        public static final Parcelable.Creator<DoubleList> CREATOR = new Parcelable.Creator<DoubleList>() {
            @Override
            public DoubleList[] newArray(int size) {
                return new DoubleList[size];
            }

            @Override
            public DoubleList createFromParcel(Parcel source) {
                return null;
            }
        };

        public DoubleList(int initialCapacity) {
            super(initialCapacity);
        }

        @Override
        public double valueAt(final int index) {
            return items[index];
        }

        @Override
        public double replaceValue(final int index, final double value) {
            final double oldValue = items[index];

            ++modCount;
            items[index] = value;

            return oldValue;
        }

        @Override
        public boolean appendValues(double[] values, int count) {
            ensureCapacity(size + count);

            System.arraycopy(values, 0, items, size, count);

            size += count;

            ++modCount;

            return true;
        }

        @Override
        public boolean appendValue(double value) {
            if (size == items.length) {
                ensureCapacity(size + 1);
            }

            items[size++] = value;

            ++modCount;

            return true;
        }

        @Override
        public void clear() {
            if (size > 0) {
                Arrays.fill(items, 0, size, 0.0);
                size = 0;

                ++modCount;
            }
        }

        @Override
        public List<Double> subList(int fromIndex, int toIndex) {
            if (fromIndex >= 0 && toIndex <= size) {
                if (fromIndex > toIndex) {
                    throw new IllegalArgumentException();
                } else {
                    return new DoubleList(this, fromIndex, toIndex);
                }
            } else {
                throw new IndexOutOfBoundsException();
            }
        }

        public final void ensureCapacity(int requiredCapacity) {
            if (items.length < requiredCapacity) {
                // grow by doubling, starting from 4
                int newCapacity = items.length == 0 ? 4 : items.length * 2;

                if (newCapacity < requiredCapacity) {
                    newCapacity = requiredCapacity;
                }

                if (newCapacity < size) {
                    throw new IllegalArgumentException("capacity");
                }

                if (newCapacity != size) {
                    if (newCapacity > 0) {
                        double[] newItems = new double[newCapacity];

                        if (size > 0) {
                            System.arraycopy(items, 0, newItems, 0, size);
                        }

                        items = newItems;
                    } else {
                        items = new double[0];
                    }
                }
            }
        }

        public DoubleList(final DoubleList source, int start, int end) {
            super(end - start);

            size = end - start;

            System.arraycopy(source.items, start, this.items, 0, this.items.length);
        }

        @Override
        public void getDoubleValues(DoubleValues results, int start, int count) {
            results.setSize(count);

            final double[] resultsItems = results.getItemsArray();

            SciListUtil.mathUtils.getValues(items, -1, resultsItems, start, count);
        }

        @Override
        public void getDoubleValues(DoubleValues results, IntegerValues indexes) {
            final int count = indexes.size();
            results.setSize(count);

            final double[] resultsArray = results.getItemsArray();
            final int[] indexesArray = indexes.getItemsArray();

            SciListUtil.mathUtils.getValues(items, -1, resultsArray, indexesArray, count);
        }

        @Override
        public boolean insertValues(int index, double[] values, int count) {
            ensureCapacity(size + count);

            System.arraycopy(items, index, items, index + count, size - index);
            System.arraycopy(values, 0, items, index, count);

            size += count;

            ++modCount;

            return true;
        }

        @Override
        public boolean insertValue(int index, double value) {
            if (size == items.length) {
                ensureCapacity(size + 1);
            }

            if (index < size) {
                System.arraycopy(items, index, items, index + 1, size - index);
            }

            items[index] = value;

            size++;

            ++modCount;

            return true;
        }

        @Override
        public void removeRange(int start, int count) {
            if (count > 0) {
                size -= count;

                if (start < size) {
                    System.arraycopy(items, start + count, items, start, size - start);
                }

                Arrays.fill(items, size, size + count, 0.0);

                ++modCount;
            }
        }
    }

    /**
     * Same flag tracking as SmartByteList, for double values.
     */
    public static class SmartDoubleList extends DoubleList implements ISmartList<Double> {

        public static final Parcelable.Creator<SmartDoubleList> CREATOR = new Parcelable.Creator<SmartDoubleList>() {
            @Override
            public SmartDoubleList[] newArray(int size) {
                return new SmartDoubleList[size];
            }

            @Override
            public SmartDoubleList createFromParcel(Parcel source) {
                return null;
            }
        };

        public boolean sortedAscending = true;
        public boolean evenlySpaced = true;
        public double spacingStep = 1.0;
        public double spacingRatio;

        public SmartDoubleList(int initialCapacity) {
            super(initialCapacity);

        }

        @Override
        public void removeRange(final int start, final int count) {
            super.removeRange(start, count);

            evenlySpaced = false;
        }

        @Override
        public double replaceValue(final int index, final double value) {
            final double oldValue = super.replaceValue(index, value);

            updateFlagsAfterInsert(index, 1);


            return oldValue;
        }

        @Override
        public void clear() {
            super.clear();

            sortedAscending = true;
            evenlySpaced = true;
            spacingStep = 1.0;
        }

        @Override
        public boolean insertValue(int index, double value) {
            super.insertValue(index, value);

            updateFlagsAfterInsert(index, 1);

            return true;
        }

        @Override
        public boolean insertValues(int index, double[] values, int count) {
            boolean result = super.insertValues(index, values, count);

            updateFlagsAfterInsert(index, count);

            return result;
        }

        @Override
        public boolean appendValue(double value) {
            super.appendValue(value);

            updateFlagsAfterAppend(1);

            return true;
        }

        @Override
        public boolean appendValues(double[] values, int count) {
            super.appendValues(values, count);

            updateFlagsAfterAppend(count);

            return true;
        }

        @Override
        public int findIndex(final Comparable value, final SearchMode searchMode) {
            final Double doubleValue = (Double) value;

            return SciListUtil.mathUtils.findIndex(items, 0, size, sortedAscending, doubleValue, searchMode);
        }

        @Override
        public boolean isDataEvenlySpaced() {
            return evenlySpaced;
        }

        @Override
        public boolean isDataSortedAscending() {
            return sortedAscending;
        }

        @Override
        public int findIndex(double value, SearchMode searchMode) {
            return SciListUtil.mathUtils.findIndex(items, 0, size, sortedAscending, value, searchMode);
        }

        public final void updateFlagsAfterInsert(final int index, final int count) {
            if (!sortedAscending)
                return;

            final double[] array = this.items;

            boolean ascending = (count == 1 || SciListUtil.mathUtils.isSortedAscending(array, index, count));

            final int lastValueIndex = index + count - 1;

            if (ascending && index != 0) {
                final double startValue = array[index];
                final double prevValue = array[index - 1];

                // Any comparison with NaN is false, so a NaN next to any value makes
                // sortedAscending false.
                ascending = startValue >= prevValue;
            }

            if (ascending && lastValueIndex < this.size - 1) {
                final double lastValue = array[lastValueIndex];
                final double nextValue = array[lastValueIndex + 1];

                ascending = lastValue <= nextValue;
            }

            sortedAscending = ascending;

            if (!evenlySpaced)
                return;

            spacingRatio = 1.0;

            // Example: a step of 0.5 allows gaps within 0.0000625 of it.
            double errorTolerance = 0.000125 * spacingStep;

            boolean evenSpacing = (count == 1 || checkEvenSpacing(index, count, errorTolerance));

            if (!evenSpacing) {
                evenlySpaced = false; // inserted new value is not evenly spaced
                return;
            }

            if (size > count && count >= 2) {
                if (Math.abs(spacingStep - spacingRatio) > errorTolerance) {
                    evenlySpaced = false; // insert not evenly spaced in existing even series
                    return;
                }
            }

            if (index > 0) {
                final double startValue = array[index];
                final double prevValue = array[index - 1];

                final double distance = startValue - prevValue;

                int size = this.size;

                if (size > 2) {
                    if (Math.abs(distance - spacingStep) > errorTolerance) {
                        evenlySpaced = false; // gap before inserted values differs from step
                        return;
                    }
                } else {
                    if (distance == 0.0) {
                        evenlySpaced = false; // equal values give no spacing
                        return;
                    }
                }

                spacingStep = distance;
            }

            if (lastValueIndex < this.size - 1) {
                final double endValue = array[lastValueIndex];
                final double nextValue = array[lastValueIndex + 1];

                final double distance = nextValue - endValue;

                int size = this.size;

                if (size > 2) {
                    if (Math.abs(distance - spacingStep) > errorTolerance) {
                        evenlySpaced = false; // gap after inserted values differs from step
                        return;
                    }
                } else {
                    if (distance == 0.0) {
                        evenlySpaced = false; // equal values give no spacing
                        return;
                    }
                }

                spacingStep = distance;

                return;
            }

            if (index == 0)
                spacingStep = spacingRatio;
        }

        public final void updateFlagsAfterAppend(final int count) {
            if (!sortedAscending)
                return;

            final int startAppendIndex = this.size - count;

            final double[] array = this.items;

            boolean ascending = (count == 1 || SciListUtil.mathUtils.isSortedAscending(array, startAppendIndex, count));

            if (ascending && this.size > 1 && startAppendIndex > 0) {
                final double firstValueAppended = array[startAppendIndex];
                final double lastValueInBuffer = array[startAppendIndex - 1];

                ascending = firstValueAppended >= lastValueInBuffer;
            }

            sortedAscending = ascending;

            if (!evenlySpaced)
                return;

            spacingRatio = 1.0;

            double errorTolerance = 0.000125 * spacingStep;

            boolean evenSpacing = (count == 1 || checkEvenSpacing(startAppendIndex, count, errorTolerance));

            if (!evenSpacing) {
                evenlySpaced = false; // new value not even spaced
                return;
            }

            if (this.size > count && count >= 2) {
                if (Math.abs(spacingStep - spacingRatio) > errorTolerance) {
                    evenlySpaced = false; // append not even spaced in existing even series
                    return;
                }
            }

            if (startAppendIndex > 0) {
                final double firstValueAppended = array[startAppendIndex];
                final double lastValueInBuffer = array[startAppendIndex - 1];

                final double distance = firstValueAppended - lastValueInBuffer;

                int size = this.size;
                if (size > 2) {
                    if (Math.abs(distance - spacingStep) > errorTolerance) {
                        evenlySpaced = false; // append is not evenly spaced from existing
                        return;
                    }
                } else {
                    if (distance == 0.0) {
                        evenlySpaced = false; // equal values give no spacing
                        return;
                    }
                }

                spacingStep = distance;
            } else {
                spacingStep = spacingRatio;
            }
        }

        public final boolean checkEvenSpacing(final int index, final int count, double errorTolerance) {
            spacingRatio = SciListUtil.mathUtils.calculateIsEvenlySpaced(items, index, count, errorTolerance);

            return spacingRatio > 0;
        }
    }

    /**
     * Same structure and rules as LongList. findIndex in SmartDateList compares against
     * Date.getTime(), so the values are milliseconds as long.
     */
    public static class DateList extends DateArrayBase {
        public static final Parcelable.Creator<DateList> CREATOR = new Parcelable.Creator<DateList>() {
            @Override
            public DateList[] newArray(int size) {
                return new DateList[size];
            }

            @Override
            public DateList createFromParcel(Parcel source) {
                return null;
            }
        };

        public DateList(int initialCapacity) {
            super(initialCapacity);
        }

        @Override
        public long valueAt(final int index) {
            return items[index];
        }

        @Override
        public long replaceValue(final int index, final long value) {
            final long oldValue = items[index];

            ++modCount;
            items[index] = value;

            return oldValue;
        }

        @Override
        public boolean appendValues(long[] values, int count) {
            ensureCapacity(size + count);

            System.arraycopy(values, 0, items, size, count);

            size += count;

            ++modCount;

            return true;
        }

        @Override
        public boolean appendValue(long value) {
            if (size == items.length) {
                ensureCapacity(size + 1);
            }

            items[size++] = value;

            ++modCount;

            return true;
        }

        @Override
        public void clear() {
            if (size > 0) {
                Arrays.fill(items, 0, size, 0);
                size = 0;

                ++modCount;
            }
        }

        @Override
        public List<Date> subList(int fromIndex, int toIndex) {
            if (fromIndex >= 0 && toIndex <= size) {
                if (fromIndex > toIndex) {
                    throw new IllegalArgumentException();
                } else {
                    return new DateList(this, fromIndex, toIndex);
                }
            } else {
                throw new IndexOutOfBoundsException();
            }
        }

        /**
         * Same growth as ByteList: 0 becomes 4, then doubling, or straight to requiredCapacity.
         */
        public final void ensureCapacity(int requiredCapacity) {
            if (items.length < requiredCapacity) {
                // grow by doubling, starting from 4
                int newCapacity = items.length == 0 ? 4 : items.length * 2;

                if (newCapacity < requiredCapacity) {
                    newCapacity = requiredCapacity;
                }

                if (newCapacity < size) {
                    throw new IllegalArgumentException("capacity");
                }

                if (newCapacity != size) {
                    if (newCapacity > 0) {
                        long[] newItems = new long[newCapacity];

                        if (size > 0) {
                            System.arraycopy(items, 0, newItems, 0, size);
                        }

                        items = newItems;
                    } else {
                        items = new long[0];
                    }
                }
            }
        }

        public DateList(final DateList source, int start, int end) {
            super(end - start);

            size = end - start;

            System.arraycopy(source.items, start, this.items, 0, this.items.length);
        }

        @Override
        public void getDoubleValues(DoubleValues results, int start, int count) {
            results.setSize(count);

            final double[] resultsItems = results.getItemsArray();

            SciListUtil.mathUtils.getValues(items, -1, resultsItems, start, count);
        }

        @Override
        public void getDoubleValues(DoubleValues results, IntegerValues indexes) {
            final int count = indexes.size();
            results.setSize(count);

            final double[] resultsArray = results.getItemsArray();
            final int[] indexesArray = indexes.getItemsArray();

            SciListUtil.mathUtils.getValues(items, -1, resultsArray, indexesArray, count);
        }

        @Override
        public boolean insertValues(int index, long[] values, int count) {
            ensureCapacity(size + count);

            System.arraycopy(items, index, items, index + count, size - index);
            System.arraycopy(values, 0, items, index, count);

            size += count;

            ++modCount;

            return true;
        }

        @Override
        public boolean insertValue(int index, long value) {
            if (size == items.length) {
                ensureCapacity(size + 1);
            }

            if (index < size) {
                System.arraycopy(items, index, items, index + 1, size - index);
            }

            items[index] = value;

            size++;

            ++modCount;

            return true;
        }

        @Override
        public void removeRange(int start, int count) {
            if (count > 0) {
                size -= count;

                if (start < size) {
                    System.arraycopy(items, start + count, items, start, size - start);
                }

                Arrays.fill(items, size, size + count, 0);

                ++modCount;
            }
        }
    }

    /**
     * Same flag tracking as SmartByteList, applied to the millisecond values.
     */
    public static class SmartDateList extends DateList implements ISmartList<Date> {

        public static final Parcelable.Creator<SmartDateList> CREATOR = new Parcelable.Creator<SmartDateList>() {
            @Override
            public SmartDateList[] newArray(int size) {
                return new SmartDateList[size];
            }

            @Override
            public SmartDateList createFromParcel(Parcel source) {
                return null;
            }
        };

        public boolean sortedAscending = true;
        public boolean evenlySpaced = true;
        public double spacingStep = 1.0;
        public double spacingRatio;

        public SmartDateList(int initialCapacity) {
            super(initialCapacity);

        }

        @Override
        public void removeRange(final int start, final int count) {
            super.removeRange(start, count);

            evenlySpaced = false;
        }

        @Override
        public long replaceValue(final int index, final long value) {
            final long oldValue = super.replaceValue(index, value);

            updateFlagsAfterInsert(index, 1);


            return oldValue;
        }

        @Override
        public void clear() {
            super.clear();

            sortedAscending = true;
            evenlySpaced = true;
            spacingStep = 1.0;
        }

        @Override
        public boolean insertValue(int index, long value) {
            super.insertValue(index, value);

            updateFlagsAfterInsert(index, 1);

            return true;
        }

        @Override
        public boolean insertValues(int index, long[] values, int count) {
            boolean result = super.insertValues(index, values, count);

            updateFlagsAfterInsert(index, count);

            return result;
        }

        @Override
        public boolean appendValue(long value) {
            super.appendValue(value);

            updateFlagsAfterAppend(1);

            return true;
        }

        @Override
        public boolean appendValues(long[] values, int count) {
            super.appendValues(values, count);

            updateFlagsAfterAppend(count);

            return true;
        }

        /**
         * value must be a Date and is searched by its getTime() value. A null value throws
         * NullPointerException.
         */
        @Override
        public int findIndex(final Comparable value, final SearchMode searchMode) {
            final Date dateValue = (Date) value;

            return SciListUtil.mathUtils.findIndex(items, 0, size, sortedAscending, dateValue.getTime(), searchMode);
        }

        @Override
        public boolean isDataEvenlySpaced() {
            return evenlySpaced;
        }

        @Override
        public boolean isDataSortedAscending() {
            return sortedAscending;
        }

        /**
         * Fractional milliseconds are truncated: 1500.9 becomes 1500.
         */
        @Override
        public int findIndex(double value, SearchMode searchMode) {
            final long longValue = (long) value;

            return SciListUtil.mathUtils.findIndex(items, 0, size, sortedAscending, longValue, searchMode);
        }

        public final void updateFlagsAfterInsert(final int index, final int count) {
            if (!sortedAscending)
                return;

            final long[] array = this.items;

            boolean ascending = (count == 1 || SciListUtil.mathUtils.isSortedAscending(array, index, count));

            final int lastValueIndex = index + count - 1;

            if (ascending && index != 0) {
                final long startValue = array[index];
                final long prevValue = array[index - 1];

                ascending = startValue >= prevValue;
            }

            if (ascending && lastValueIndex < this.size - 1) {
                final long lastValue = array[lastValueIndex];
                final long nextValue = array[lastValueIndex + 1];

                ascending = lastValue <= nextValue;
            }

            sortedAscending = ascending;

            if (!evenlySpaced)
                return;

            spacingRatio = 1.0;

            double errorTolerance = 0.000125 * spacingStep;

            boolean evenSpacing = (count == 1 || checkEvenSpacing(index, count, errorTolerance));

            if (!evenSpacing) {
                evenlySpaced = false; // inserted new value is not evenly spaced
                return;
            }

            if (size > count && count >= 2) {
                if (Math.abs(spacingStep - spacingRatio) > errorTolerance) {
                    evenlySpaced = false; // insert not evenly spaced in existing even series
                    return;
                }
            }

            if (index > 0) {
                final long startValue = array[index];
                // Millisecond values up to 2^53, about 285,000 years from the epoch, convert to
                // double exactly, so gaps between such dates are exact.
                final double prevValue = array[index - 1];

                final double distance = startValue - prevValue;

                int size = this.size;

                if (size > 2) {
                    if (Math.abs(distance - spacingStep) > errorTolerance) {
                        evenlySpaced = false; // gap before inserted values differs from step
                        return;
                    }
                } else {
                    if (distance == 0.0) {
                        evenlySpaced = false; // equal values give no spacing
                        return;
                    }
                }

                spacingStep = distance;
            }

            if (lastValueIndex < this.size - 1) {
                final double endValue = array[lastValueIndex];
                final long nextValue = array[lastValueIndex + 1];

                final double distance = nextValue - endValue;

                int size = this.size;

                if (size > 2) {
                    if (Math.abs(distance - spacingStep) > errorTolerance) {
                        evenlySpaced = false; // gap after inserted values differs from step
                        return;
                    }
                } else {
                    if (distance == 0.0) {
                        evenlySpaced = false; // equal values give no spacing
                        return;
                    }
                }

                spacingStep = distance;

                return;
            }

            if (index == 0)
                spacingStep = spacingRatio;
        }

        public final void updateFlagsAfterAppend(final int count) {
            if (!sortedAscending)
                return;

            final int startAppendIndex = this.size - count;

            final long[] array = this.items;

            boolean ascending = (count == 1 || SciListUtil.mathUtils.isSortedAscending(array, startAppendIndex, count));

            if (ascending && this.size > 1 && startAppendIndex > 0) {
                final long firstValueAppended = array[startAppendIndex];
                final long lastValueInBuffer = array[startAppendIndex - 1];

                ascending = firstValueAppended >= lastValueInBuffer;
            }

            sortedAscending = ascending;

            if (!evenlySpaced)
                return;

            spacingRatio = 1.0;

            double errorTolerance = 0.000125 * spacingStep;

            boolean evenSpacing = (count == 1 || checkEvenSpacing(startAppendIndex, count, errorTolerance));

            if (!evenSpacing) {
                evenlySpaced = false; // new value not even spaced
                return;
            }

            if (this.size > count && count >= 2) {
                if (Math.abs(spacingStep - spacingRatio) > errorTolerance) {
                    evenlySpaced = false; // append not even spaced in existing even series
                    return;
                }
            }

            if (startAppendIndex > 0) {
                final long firstValueAppended = array[startAppendIndex];
                final double lastValueInBuffer = array[startAppendIndex - 1];

                final double distance = firstValueAppended - lastValueInBuffer;

                int size = this.size;
                if (size > 2) {
                    if (Math.abs(distance - spacingStep) > errorTolerance) {
                        evenlySpaced = false; // append is not evenly spaced from existing
                        return;
                    }
                } else {
                    if (distance == 0.0) {
                        evenlySpaced = false; // equal values give no spacing
                        return;
                    }
                }

                spacingStep = distance;
            } else {
                spacingStep = spacingRatio;
            }
        }

        public final boolean checkEvenSpacing(final int index, final int count, double errorTolerance) {
            spacingRatio = SciListUtil.mathUtils.calculateIsEvenlySpaced(items, index, count, errorTolerance);

            return spacingRatio > 0;
        }
    }

}
