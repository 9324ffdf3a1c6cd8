/*
 * Static helpers over raw primitive arrays: find a value's index, test for non-decreasing order,
 * measure even spacing, copy values out as doubles, and take a double window's minimum or maximum.
 * wrap maps a logical index to a ring slot for the getValues methods, and pick decides where a
 * binary search that missed lands. The nested Provider does the work through one shared instance;
 * each array type gets the same algorithm with its own element type.
 */
package com.ixvevio.data.model;

import com.ixvevio.data.numerics.SearchMode;

/**
 * Array helpers for the lists: index search, sortedness and spacing checks, and copying values out
 * as doubles. One provider serves under all three names the code uses.
 */
public final class SciListUtil {

    /**
     * The private constructor keeps the class from being instantiated elsewhere.
     */
    private SciListUtil() {
    }

    /**
     * For each of byte, short, int, long, float and double arrays the same five operations, plus
     * minimum and maximum for double only. findIndex, isSortedAscending, calculateIsEvenlySpaced,
     * minimum and maximum read raw slots from start for count items; both getValues forms take
     * logical indexes and a head that wrap turns into slots.
     */
    public interface ISciListUtilProvider {
        int findIndex(byte[] items, int start, int count, boolean sortedAscending, byte value, SearchMode searchMode);

        boolean isSortedAscending(byte[] items, int start, int count);

        double calculateIsEvenlySpaced(byte[] items, int start, int count, double errorTolerance);

        void getValues(byte[] items, int head, double[] results, int start, int count);

        void getValues(byte[] items, int head, double[] results, int[] indexes, int count);

        int findIndex(short[] items, int start, int count, boolean sortedAscending, short value, SearchMode searchMode);

        boolean isSortedAscending(short[] items, int start, int count);

        double calculateIsEvenlySpaced(short[] items, int start, int count, double errorTolerance);

        void getValues(short[] items, int head, double[] results, int start, int count);

        void getValues(short[] items, int head, double[] results, int[] indexes, int count);

        int findIndex(int[] items, int start, int count, boolean sortedAscending, int value, SearchMode searchMode);

        boolean isSortedAscending(int[] items, int start, int count);

        double calculateIsEvenlySpaced(int[] items, int start, int count, double errorTolerance);

        void getValues(int[] items, int head, double[] results, int start, int count);

        void getValues(int[] items, int head, double[] results, int[] indexes, int count);

        int findIndex(long[] items, int start, int count, boolean sortedAscending, long value, SearchMode searchMode);

        boolean isSortedAscending(long[] items, int start, int count);

        double calculateIsEvenlySpaced(long[] items, int start, int count, double errorTolerance);

        void getValues(long[] items, int head, double[] results, int start, int count);

        void getValues(long[] items, int head, double[] results, int[] indexes, int count);

        int findIndex(float[] items, int start, int count, boolean sortedAscending, float value, SearchMode searchMode);

        boolean isSortedAscending(float[] items, int start, int count);

        double calculateIsEvenlySpaced(float[] items, int start, int count, double errorTolerance);

        void getValues(float[] items, int head, double[] results, int start, int count);

        void getValues(float[] items, int head, double[] results, int[] indexes, int count);

        int findIndex(double[] items, int start, int count, boolean sortedAscending, double value, SearchMode searchMode);

        boolean isSortedAscending(double[] items, int start, int count);

        double calculateIsEvenlySpaced(double[] items, int start, int count, double errorTolerance);

        void getValues(double[] items, int head, double[] results, int start, int count);

        void getValues(double[] items, int head, double[] results, int[] indexes, int count);

        double minimum(double[] items, int start, int count);

        double maximum(double[] items, int start, int count);
    }

    /**
     * Provider has no fields, so one instance serves all callers; instance and mathUtils name this
     * same object.
     */
    public static final ISciListUtilProvider provider = new Provider();
    public static final ISciListUtilProvider instance = provider;
    public static final ISciListUtilProvider mathUtils = provider;

    /** Slot of logical index in a ring whose newest item is at head; head -1 means not wrapped. */
    static int wrap(int index, int length, int head) {
        // The oldest item sits one slot after head, so logical indexes count from there and wrap
        // at length: with length 5 and head 2, index 0 is slot 3 and index 2 is slot (2 + 1 + 2) %
        // 5 = 0.
        return head == -1 ? index : (head + 1 + index) % length;
    }

    /**
     * The search ended between high and low (high = low - 1): choose by mode. belowGap and aboveGap
     * are the distances from the value to items[high] and items[low].
     */
    static int pick(SearchMode searchMode, int start, int end, int low, int high, double belowGap, double aboveGap) {
        // RoundDown takes the lower neighbour, RoundUp the upper, Nearest the closer; past either
        // end each clamps to start or end. For items 10, 20, 30 and value 24 the search stops at
        // high 1, low 2 with gaps 4 and 6, so RoundDown and Nearest return 1 and RoundUp 2.
        switch (searchMode) {
            case RoundDown:
                // high below start means the value is under every item, so the first slot comes
                // back even though its item is larger.
                return high < start ? start : high;
            case RoundUp:
                // low past end means the value is above every item, so the last slot comes back.
                return low > end ? end : low;
            case Nearest:
            // Modes other than RoundDown and RoundUp fall through to the nearest rule.
            default:
                if (high < start) return start;
                if (low > end) return end;
                // Equal gaps go to the lower slot: value 25 between 20 and 30 returns high.
                return belowGap <= aboveGap ? high : low;
        }
    }

    /**
     * The per-type bodies repeat one algorithm; element types and the casts used for distances are
     * what change.
     */
    static final class Provider implements ISciListUtilProvider {
        @Override
        public int findIndex(byte[] items, int start, int count, boolean sortedAscending, byte value, SearchMode searchMode) {
            // An empty window returns -1 before any slot is read.
            if (count <= 0) return -1;
            final int end = start + count - 1;
            // Unsorted windows are scanned linearly and searchMode is ignored: an exact match
            // returns at once, otherwise the smallest absolute distance wins, the first slot on
            // ties. For 7, 3, 9 and value 5, distances 2, 2 and 4 give the slot of 7.
            if (!sortedAscending) {
                int best = -1;
                double bestDistance = Double.MAX_VALUE;
                for (int i = start; i <= end; i++) {
                    // An exact match ends the scan early, so later equal values are never reached.
                    if (items[i] == value) return i;
                    final double distance = Math.abs((double) items[i] - (double) value);
                    if (distance < bestDistance) {
                        bestDistance = distance;
                        best = i;
                    }
                }
                return best;
            }
            // Binary search relies on the caller passing sortedAscending only for a non-decreasing
            // window; with duplicates it returns whichever equal slot a probe hits. On a miss the
            // loop exits with high = low - 1, high being the last slot below the value, and pick
            // chooses between them.
            int low = start, high = end;
            while (low <= high) {
                // The unsigned shift keeps mid right even when low + high overflows int.
                final int mid = (low + high) >>> 1;
                if (items[mid] < value) low = mid + 1;
                else if (items[mid] > value) high = mid - 1;
                else return mid;
            }
            // not found: items[high] < value < items[low]
            return pick(searchMode, start, end, low, high, high >= start ? value - items[high] : 0, low <= end ? items[low] - value : 0);
        }

        @Override
        public boolean isSortedAscending(byte[] items, int start, int count) {
            // Equal neighbours pass, so this tests non-decreasing order; a count of 0 or 1 returns
            // true.
            for (int i = start + 1, end = start + count; i < end; i++) {
                if (items[i] < items[i - 1]) return false;
            }
            return true;
        }

        @Override
        public double calculateIsEvenlySpaced(byte[] items, int start, int count, double errorTolerance) {
            // Below two values the result is 1.0; otherwise it is the common step, or 0 when the
            // window is not evenly spaced.
            if (count < 2) return 1.0;
            final double step = (double) items[start + 1] - (double) items[start];
            // A zero first step returns 0, so a run of repeated values never counts as evenly
            // spaced.
            if (step == 0) return 0;
            for (int i = start + 2, end = start + count; i < end; i++) {
                // Every gap is measured against the first gap: 0, 2, 4, 7 give 0 with tolerance
                // 0.5 (the last gap is 1 off) and step 2 with tolerance 1.
                if (Math.abs((double) items[i] - (double) items[i - 1] - step) > errorTolerance) return 0;
            }
            // An evenly falling window returns a negative step: 9, 6, 3 give -3.
            return step;
        }

        @Override
        public void getValues(byte[] items, int head, double[] results, int start, int count) {
            for (int i = 0; i < count; i++) {
                // results fills from 0 while slots follow wrap with items.length as ring size, so
                // a ring must span the whole array; bytes widen to double exactly.
                results[i] = items[wrap(start + i, items.length, head)];
            }
        }

        @Override
        public void getValues(byte[] items, int head, double[] results, int[] indexes, int count) {
            for (int i = 0; i < count; i++) {
                // Gathers arbitrary logical indexes through wrap; results[i] pairs with
                // indexes[i].
                results[i] = items[wrap(indexes[i], items.length, head)];
            }
        }

        @Override
        public int findIndex(short[] items, int start, int count, boolean sortedAscending, short value, SearchMode searchMode) {
            if (count <= 0) return -1;
            final int end = start + count - 1;
            if (!sortedAscending) {
                int best = -1;
                double bestDistance = Double.MAX_VALUE;
                for (int i = start; i <= end; i++) {
                    if (items[i] == value) return i;
                    final double distance = Math.abs((double) items[i] - (double) value);
                    if (distance < bestDistance) {
                        bestDistance = distance;
                        best = i;
                    }
                }
                return best;
            }
            int low = start, high = end;
            while (low <= high) {
                final int mid = (low + high) >>> 1;
                // Short operands promote to int for the comparisons, so ordering is exact.
                if (items[mid] < value) low = mid + 1;
                else if (items[mid] > value) high = mid - 1;
                else return mid;
            }
            // not found: items[high] < value < items[low]
            return pick(searchMode, start, end, low, high, high >= start ? value - items[high] : 0, low <= end ? items[low] - value : 0);
        }

        @Override
        public boolean isSortedAscending(short[] items, int start, int count) {
            for (int i = start + 1, end = start + count; i < end; i++) {
                if (items[i] < items[i - 1]) return false;
            }
            return true;
        }

        @Override
        public double calculateIsEvenlySpaced(short[] items, int start, int count, double errorTolerance) {
            // Gaps are worked in double: 100, 200, 300 give step 100.0.
            if (count < 2) return 1.0;
            final double step = (double) items[start + 1] - (double) items[start];
            if (step == 0) return 0;
            for (int i = start + 2, end = start + count; i < end; i++) {
                if (Math.abs((double) items[i] - (double) items[i - 1] - step) > errorTolerance) return 0;
            }
            return step;
        }

        @Override
        public void getValues(short[] items, int head, double[] results, int start, int count) {
            for (int i = 0; i < count; i++) {
                // With head -1, wrap leaves indexes unchanged, so slots are read straight from
                // start.
                results[i] = items[wrap(start + i, items.length, head)];
            }
        }

        @Override
        public void getValues(short[] items, int head, double[] results, int[] indexes, int count) {
            for (int i = 0; i < count; i++) {
                results[i] = items[wrap(indexes[i], items.length, head)];
            }
        }

        @Override
        public int findIndex(int[] items, int start, int count, boolean sortedAscending, int value, SearchMode searchMode) {
            if (count <= 0) return -1;
            final int end = start + count - 1;
            if (!sortedAscending) {
                int best = -1;
                double bestDistance = Double.MAX_VALUE;
                for (int i = start; i <= end; i++) {
                    if (items[i] == value) return i;
                    // Casting before subtracting avoids int overflow: -2,000,000,000 and
                    // 2,000,000,000 are 4,000,000,000 apart, beyond int's range.
                    final double distance = Math.abs((double) items[i] - (double) value);
                    if (distance < bestDistance) {
                        bestDistance = distance;
                        best = i;
                    }
                }
                return best;
            }
            int low = start, high = end;
            while (low <= high) {
                final int mid = (low + high) >>> 1;
                // Items 1, 3, 5, 7 and value 5 probe slots 1 then 2 and return 2.
                if (items[mid] < value) low = mid + 1;
                else if (items[mid] > value) high = mid - 1;
                else return mid;
            }
            // not found: items[high] < value < items[low]
            return pick(searchMode, start, end, low, high, high >= start ? value - items[high] : 0, low <= end ? items[low] - value : 0);
        }

        @Override
        public boolean isSortedAscending(int[] items, int start, int count) {
            for (int i = start + 1, end = start + count; i < end; i++) {
                if (items[i] < items[i - 1]) return false;
            }
            return true;
        }

        @Override
        public double calculateIsEvenlySpaced(int[] items, int start, int count, double errorTolerance) {
            if (count < 2) return 1.0;
            // Casting first keeps a gap wider than int's range from wrapping.
            final double step = (double) items[start + 1] - (double) items[start];
            if (step == 0) return 0;
            for (int i = start + 2, end = start + count; i < end; i++) {
                if (Math.abs((double) items[i] - (double) items[i - 1] - step) > errorTolerance) return 0;
            }
            return step;
        }

        @Override
        public void getValues(int[] items, int head, double[] results, int start, int count) {
            for (int i = 0; i < count; i++) {
                // Each int widens to double exactly.
                results[i] = items[wrap(start + i, items.length, head)];
            }
        }

        @Override
        public void getValues(int[] items, int head, double[] results, int[] indexes, int count) {
            for (int i = 0; i < count; i++) {
                results[i] = items[wrap(indexes[i], items.length, head)];
            }
        }

        @Override
        public int findIndex(long[] items, int start, int count, boolean sortedAscending, long value, SearchMode searchMode) {
            if (count <= 0) return -1;
            final int end = start + count - 1;
            if (!sortedAscending) {
                int best = -1;
                double bestDistance = Double.MAX_VALUE;
                for (int i = start; i <= end; i++) {
                    if (items[i] == value) return i;
                    // Longs beyond 2^53 in magnitude round when cast, so distances between them
                    // are approximate.
                    final double distance = Math.abs((double) items[i] - (double) value);
                    if (distance < bestDistance) {
                        bestDistance = distance;
                        best = i;
                    }
                }
                return best;
            }
            int low = start, high = end;
            while (low <= high) {
                final int mid = (low + high) >>> 1;
                // A miss past the last item leaves low = end + 1, the case pick clamps to end.
                if (items[mid] < value) low = mid + 1;
                else if (items[mid] > value) high = mid - 1;
                else return mid;
            }
            // not found: items[high] < value < items[low]
            return pick(searchMode, start, end, low, high, high >= start ? value - items[high] : 0, low <= end ? items[low] - value : 0);
        }

        @Override
        public boolean isSortedAscending(long[] items, int start, int count) {
            for (int i = start + 1, end = start + count; i < end; i++) {
                // Runs of equal longs still count as sorted.
                if (items[i] < items[i - 1]) return false;
            }
            return true;
        }

        @Override
        public double calculateIsEvenlySpaced(long[] items, int start, int count, double errorTolerance) {
            if (count < 2) return 1.0;
            // For millisecond times one second apart the step is 1000.0.
            final double step = (double) items[start + 1] - (double) items[start];
            if (step == 0) return 0;
            for (int i = start + 2, end = start + count; i < end; i++) {
                if (Math.abs((double) items[i] - (double) items[i - 1] - step) > errorTolerance) return 0;
            }
            return step;
        }

        @Override
        public void getValues(long[] items, int head, double[] results, int start, int count) {
            for (int i = 0; i < count; i++) {
                // Longs beyond 2^53 in magnitude round as they are stored into results.
                results[i] = items[wrap(start + i, items.length, head)];
            }
        }

        @Override
        public void getValues(long[] items, int head, double[] results, int[] indexes, int count) {
            for (int i = 0; i < count; i++) {
                results[i] = items[wrap(indexes[i], items.length, head)];
            }
        }

        @Override
        public int findIndex(float[] items, int start, int count, boolean sortedAscending, float value, SearchMode searchMode) {
            if (count <= 0) return -1;
            final int end = start + count - 1;
            if (!sortedAscending) {
                int best = -1;
                double bestDistance = Double.MAX_VALUE;
                for (int i = start; i <= end; i++) {
                    // Float == treats 0.0f and -0.0f as equal and never matches NaN.
                    if (items[i] == value) return i;
                    final double distance = Math.abs((double) items[i] - (double) value);
                    if (distance < bestDistance) {
                        bestDistance = distance;
                        best = i;
                    }
                }
                return best;
            }
            int low = start, high = end;
            while (low <= high) {
                final int mid = (low + high) >>> 1;
                if (items[mid] < value) low = mid + 1;
                else if (items[mid] > value) high = mid - 1;
                else return mid;
            }
            // not found: items[high] < value < items[low]
            return pick(searchMode, start, end, low, high, high >= start ? value - items[high] : 0, low <= end ? items[low] - value : 0);
        }

        @Override
        public boolean isSortedAscending(float[] items, int start, int count) {
            for (int i = start + 1, end = start + count; i < end; i++) {
                // Checks each neighbouring pair once, stopping at the first descent.
                if (items[i] < items[i - 1]) return false;
            }
            return true;
        }

        @Override
        public double calculateIsEvenlySpaced(float[] items, int start, int count, double errorTolerance) {
            if (count < 2) return 1.0;
            // Widened floats keep their float rounding, so a step of 0.1f comes out near 0.1, not
            // exactly.
            final double step = (double) items[start + 1] - (double) items[start];
            if (step == 0) return 0;
            for (int i = start + 2, end = start + count; i < end; i++) {
                if (Math.abs((double) items[i] - (double) items[i - 1] - step) > errorTolerance) return 0;
            }
            return step;
        }

        @Override
        public void getValues(float[] items, int head, double[] results, int start, int count) {
            for (int i = 0; i < count; i++) {
                // Each float widens to double exactly.
                results[i] = items[wrap(start + i, items.length, head)];
            }
        }

        @Override
        public void getValues(float[] items, int head, double[] results, int[] indexes, int count) {
            for (int i = 0; i < count; i++) {
                results[i] = items[wrap(indexes[i], items.length, head)];
            }
        }

        @Override
        public int findIndex(double[] items, int start, int count, boolean sortedAscending, double value, SearchMode searchMode) {
            if (count <= 0) return -1;
            final int end = start + count - 1;
            if (!sortedAscending) {
                int best = -1;
                double bestDistance = Double.MAX_VALUE;
                for (int i = start; i <= end; i++) {
                    if (items[i] == value) return i;
                    // No cast is needed; items and value are already double.
                    final double distance = Math.abs(items[i] - value);
                    if (distance < bestDistance) {
                        bestDistance = distance;
                        best = i;
                    }
                }
                return best;
            }
            int low = start, high = end;
            while (low <= high) {
                final int mid = (low + high) >>> 1;
                // A miss below the first item leaves high = start - 1, the case pick clamps to
                // start.
                if (items[mid] < value) low = mid + 1;
                else if (items[mid] > value) high = mid - 1;
                else return mid;
            }
            // not found: items[high] < value < items[low]
            return pick(searchMode, start, end, low, high, high >= start ? value - items[high] : 0, low <= end ? items[low] - value : 0);
        }

        @Override
        public boolean isSortedAscending(double[] items, int start, int count) {
            for (int i = start + 1, end = start + count; i < end; i++) {
                if (items[i] < items[i - 1]) return false;
            }
            return true;
        }

        @Override
        public double calculateIsEvenlySpaced(double[] items, int start, int count, double errorTolerance) {
            if (count < 2) return 1.0;
            // With fractions: 0, 2, 4, 6.1 give step 2 at tolerance 0.2 and 0 at tolerance 0.05.
            final double step = (double) items[start + 1] - (double) items[start];
            if (step == 0) return 0;
            for (int i = start + 2, end = start + count; i < end; i++) {
                if (Math.abs((double) items[i] - (double) items[i - 1] - step) > errorTolerance) return 0;
            }
            return step;
        }

        @Override
        public void getValues(double[] items, int head, double[] results, int start, int count) {
            for (int i = 0; i < count; i++) {
                // For a wrapped ring of 4 with head 1, start 0 and count 4 read slots 2, 3, 0, 1.
                results[i] = items[wrap(start + i, items.length, head)];
            }
        }

        @Override
        public void getValues(double[] items, int head, double[] results, int[] indexes, int count) {
            for (int i = 0; i < count; i++) {
                // indexes may repeat or come in any order; each entry is mapped on its own.
                results[i] = items[wrap(indexes[i], items.length, head)];
            }
        }

        @Override
        public double minimum(double[] items, int start, int count) {
            // Seeded with Double.MAX_VALUE, which an empty window returns unchanged; Math.min
            // returns NaN if any slot holds NaN; slots are read raw, without wrap.
            double min = Double.MAX_VALUE;
            for (int i = start, end = start + count; i < end; i++) min = Math.min(min, items[i]);
            return min;
        }

        @Override
        public double maximum(double[] items, int start, int count) {
            // -Double.MAX_VALUE is the most negative finite double; Double.MIN_VALUE is the
            // smallest positive one and would not seed a maximum of negative data; an empty window
            // returns the seed.
            double max = -Double.MAX_VALUE;
            for (int i = start, end = start + count; i < end; i++) max = Math.max(max, items[i]);
            return max;
        }
    }
}
