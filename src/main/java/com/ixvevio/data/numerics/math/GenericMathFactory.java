/*
 * Holds one shared, stateless IMath instance per supported boxed type and returns the matching one
 * by exact class. A common base compares with compareTo, returns the first argument on ties in min
 * and max, and subtracts by converting both values to double and back. Some instances override
 * subtract with direct arithmetic. create matches classes by identity, so subclasses (for example
 * java.sql.Date) and primitive class objects such as double.class are rejected with an exception.
 */
package com.ixvevio.data.numerics.math;

import com.ixvevio.core.utility.DateUtil;

import java.util.Date;

public final class GenericMathFactory {

    /**
     * Not instantiable; all of the class's members are static.
     */
    private GenericMathFactory() {
    }

    abstract static class MathBase<T extends Comparable<T>> implements IMath<T> {
        abstract double toDouble(T value);

        @Override
        public int compare(T a, T b) {
            return a.compareTo(b);
        }

        @Override
        public T min(T a, T b) {
            // On a tie, both min and max return a.
            return compare(a, b) <= 0 ? a : b;
        }

        @Override
        public T max(T a, T b) {
            return compare(a, b) >= 0 ? a : b;
        }

        @Override
        public T subtract(T a, T b) {
            // The double round trip narrows as a Java cast does. For example, Short 30000 minus
            // -30000 is 60000.0, which becomes (short) 60000 = -5536.
            return fromDouble(toDouble(a) - toDouble(b));
        }
    }

    public static final IMath<Double> DOUBLE_MATH = new MathBase<Double>() {
        @Override public Double subtract(Double a, Double b) { return a - b; }
        @Override public Double getZeroValue() { return 0d; }
        // This is -MAX_VALUE because Double.MIN_VALUE is the smallest positive double, not the
        // most negative one.
        @Override public Double getMinValue() { return -Double.MAX_VALUE; }
        @Override public Double getMaxValue() { return Double.MAX_VALUE; }
        @Override public Double fromDouble(double value) { return value; }
        @Override double toDouble(Double value) { return value; }
    };

    public static final IMath<Float> FLOAT_MATH = new MathBase<Float>() {
        @Override public Float subtract(Float a, Float b) { return a - b; }
        @Override public Float getZeroValue() { return 0f; }
        @Override public Float getMinValue() { return -Float.MAX_VALUE; }
        @Override public Float getMaxValue() { return Float.MAX_VALUE; }
        @Override public Float fromDouble(double value) { return (float) value; }
        @Override double toDouble(Float value) { return value; }
    };

    public static final IMath<Long> LONG_MATH = new MathBase<Long>() {
        // Direct long subtraction stays exact, which a double round trip would not be for
        // magnitudes above 2^53.
        @Override public Long subtract(Long a, Long b) { return a - b; }
        @Override public Long getZeroValue() { return 0L; }
        @Override public Long getMinValue() { return Long.MIN_VALUE; }
        @Override public Long getMaxValue() { return Long.MAX_VALUE; }
        // The cast truncates toward zero (2.9 gives 2 and -2.9 gives -2), and NaN gives 0.
        @Override public Long fromDouble(double value) { return (long) value; }
        @Override double toDouble(Long value) { return value; }
    };

    public static final IMath<Integer> INTEGER_MATH = new MathBase<Integer>() {
        @Override public Integer subtract(Integer a, Integer b) { return a - b; }
        @Override public Integer getZeroValue() { return 0; }
        @Override public Integer getMinValue() { return Integer.MIN_VALUE; }
        @Override public Integer getMaxValue() { return Integer.MAX_VALUE; }
        @Override public Integer fromDouble(double value) { return (int) value; }
        @Override double toDouble(Integer value) { return value; }
    };

    /**
     * Short and Byte keep the base subtract through double.
     */
    public static final IMath<Short> SHORT_MATH = new MathBase<Short>() {
        @Override public Short getZeroValue() { return 0; }
        @Override public Short getMinValue() { return Short.MIN_VALUE; }
        @Override public Short getMaxValue() { return Short.MAX_VALUE; }
        @Override public Short fromDouble(double value) { return (short) value; }
        @Override double toDouble(Short value) { return value; }
    };

    public static final IMath<Byte> BYTE_MATH = new MathBase<Byte>() {
        @Override public Byte getZeroValue() { return 0; }
        @Override public Byte getMinValue() { return Byte.MIN_VALUE; }
        @Override public Byte getMaxValue() { return Byte.MAX_VALUE; }
        @Override public Byte fromDouble(double value) { return (byte) value; }
        @Override double toDouble(Byte value) { return value; }
    };

    /** Dates count as milliseconds since the epoch; their difference is a Date of that many ms. */
    public static final IMath<Date> DATE_MATH = new MathBase<Date>() {
        @Override public Date getZeroValue() { return new Date(0); }
        @Override public Date getMinValue() { return DateUtil.DATE_MIN_VALUE; }
        @Override public Date getMaxValue() { return DateUtil.DATE_MAX_VALUE; }
        @Override public Date fromDouble(double value) { return new Date((long) value); }
        // For example, two dates 1500 ms apart subtract to new Date(1500).
        @Override double toDouble(Date value) { return value.getTime(); }
    };

    @SuppressWarnings("unchecked")
    public static <T extends Comparable<T>> IMath<T> create(Class<T> type) {
        if (type == Double.class) return (IMath<T>) DOUBLE_MATH;
        if (type == Float.class) return (IMath<T>) FLOAT_MATH;
        if (type == Long.class) return (IMath<T>) LONG_MATH;
        if (type == Integer.class) return (IMath<T>) INTEGER_MATH;
        if (type == Short.class) return (IMath<T>) SHORT_MATH;
        if (type == Byte.class) return (IMath<T>) BYTE_MATH;
        if (type == Date.class) return (IMath<T>) DATE_MATH;
        // Any other class has no IMath here and fails at once.
        throw new UnsupportedOperationException("No math for " + type);
    }
}
