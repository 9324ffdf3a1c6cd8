package com.ixvevio.core.utility;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Rect;
import android.view.View;

import com.ixvevio.core.IServiceProvider;
import com.ixvevio.core.common.Func1;
import com.ixvevio.core.common.Predicate;
import com.ixvevio.core.framework.IAttachable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * The chart library's shared helpers: argument guards, list queries, type checks, colours, geometry
 * and view coordinates. The library's files import it under this name.
 */
public final class TextAppearanceConfig {

    private TextAppearanceConfig() {
    }

    // guards

    public static <T> T notNull(T value, String name) {
        if (value == null) {
            throw new IllegalArgumentException(name + " must not be null");
        }
        return value;
    }

    public static void isTrue(boolean condition, String message) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void argumentIsRealNumber(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            throw new IllegalArgumentException("Argument must be a real number");
        }
    }

    public static boolean isDefined(double value) {
        return !Double.isNaN(value) && !Double.isInfinite(value);
    }

    public static boolean isDefined(float value) {
        return !Float.isNaN(value) && !Float.isInfinite(value);
    }

    public static boolean isDefined(Date value) {
        return value != null;
    }

    public static <T extends Comparable<T>> boolean isDefined(T value) {
        if (value == null) return false;
        if (value instanceof Double) return isDefined(((Double) value).doubleValue());
        if (value instanceof Float) return isDefined(((Float) value).floatValue());
        return true;
    }

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }

    public static boolean isNullOrEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    // lists

    /**
     * Adds the item unless the very same instance is already in the list.
     */
    public static <T> boolean safeAddExact(List<? super T> list, T item) {
        for (int i = 0, size = list.size(); i < size; i++) {
            if (list.get(i) == item) return false;
        }
        return list.add(item);
    }

    public static <TSource, T> List<T> select(List<TSource> source, Func1<TSource, T> selector) {
        final List<T> result = new ArrayList<>(source.size());
        for (int i = 0, size = source.size(); i < size; i++) {
            result.add(selector.func(source.get(i)));
        }
        return result;
    }

    public static <T> boolean all(List<? extends T> list, Predicate<T> predicate) {
        for (int i = 0, size = list.size(); i < size; i++) {
            if (!predicate.select(list.get(i))) return false;
        }
        return true;
    }

    public static <T> T firstOrDefault(List<? extends T> list, Predicate<? super T> predicate) {
        for (int i = 0, size = list.size(); i < size; i++) {
            final T item = list.get(i);
            if (predicate.select(item)) return item;
        }
        return null;
    }

    /**
     * The only item that matches, or null when none matches; more than one match is an error.
     */
    public static <T> T singleOrDefault(List<? extends T> list, Predicate<? super T> predicate) {
        T result = null;
        boolean found = false;
        for (int i = 0, size = list.size(); i < size; i++) {
            final T item = list.get(i);
            if (predicate.select(item)) {
                if (found) throw new IllegalStateException("Sequence contains more than one matching element");
                result = item;
                found = true;
            }
        }
        return result;
    }

    // types

    @SuppressWarnings("unchecked")
    public static <T> T as(Object value, Class<T> type) {
        return type.isInstance(value) ? (T) value : null;
    }

    /**
     * Null passes; an object of another type is an error.
     */
    @SuppressWarnings("unchecked")
    public static <T> T instanceOf(Object value, Class<T> type) {
        if (value != null && !type.isInstance(value)) {
            throw new IllegalArgumentException("Expected an instance of " + type.getSimpleName());
        }
        return (T) value;
    }

    @SuppressWarnings("unchecked")
    public static <T> T instanceOf(Object value, Class<T> type, String messageFormat) {
        if (value != null && !type.isInstance(value)) {
            throw new IllegalArgumentException(String.format(messageFormat, type.getSimpleName()));
        }
        return (T) value;
    }

    public static <T> T instanceOfAndNotNull(Object value, Class<T> type) {
        notNull(value, type.getSimpleName());
        return instanceOf(value, type);
    }

    // attach

    public static void tryAttachTo(IServiceProvider provider, IAttachable attachable) {
        if (attachable != null) {
            attachable.attachTo(provider.getServices());
        }
    }

    public static void tryDetachFrom(IServiceProvider provider, IAttachable attachable) {
        if (attachable != null && attachable.isAttached()) {
            attachable.detach();
        }
    }

    // numbers and dates

    public static int constrain(int value, int min, int max) {
        return value < min ? min : (value > max ? max : value);
    }

    public static double toDouble(Comparable<?> value) {
        if (value instanceof Date) return ((Date) value).getTime();
        if (value instanceof Number) return ((Number) value).doubleValue();
        throw new IllegalArgumentException("Cannot convert " + value + " to double");
    }

    public static Date toDate(double value) {
        return new Date((long) value);
    }

    /**
     * Length of the given number of days, in milliseconds.
     */
    public static long fromDays(double days) {
        return (long) (days * TimeUnit.DAYS.toMillis(1));
    }

    /**
     * Length of the given number of months (of 30 days), in milliseconds.
     */
    public static long fromMonths(double months) {
        return fromDays(months * 30);
    }

    public static SimpleDateFormat b(String pattern, Locale locale, TimeZone timeZone) {
        final SimpleDateFormat format = new SimpleDateFormat(pattern, locale);
        format.setTimeZone(timeZone);
        return format;
    }

    // colours

    public static int getAlphaFromOpacity(float opacity) {
        return Math.round(Math.max(0f, Math.min(1f, opacity)) * 255);
    }

    /**
     * The colour with its alpha scaled by opacity.
     */
    public static int argb(int color, float opacity) {
        final int alpha = Math.round(Color.alpha(color) * Math.max(0f, Math.min(1f, opacity)));
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
    }

    public static int getInvertedColor(int color) {
        return Color.argb(Color.alpha(color), 255 - Color.red(color), 255 - Color.green(color), 255 - Color.blue(color));
    }

    // geometry

    public static float distance(float x1, float y1, float x2, float y2) {
        final float dx = x2 - x1, dy = y2 - y1;
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    /**
     * Distance from (x, y) to the infinite line through (x1, y1) and (x2, y2).
     */
    public static float distanceFromLine(float x, float y, float x1, float y1, float x2, float y2) {
        final float length = distance(x1, y1, x2, y2);
        if (length == 0) return distance(x, y, x1, y1);
        return Math.abs((x2 - x1) * (y1 - y) - (x1 - x) * (y2 - y1)) / length;
    }

    /**
     * Distance from (x, y) to the segment from (x1, y1) to (x2, y2).
     */
    public static float distanceFromLineSegment(float x, float y, float x1, float y1, float x2, float y2) {
        final float dx = x2 - x1, dy = y2 - y1;
        final float lengthSquared = dx * dx + dy * dy;
        if (lengthSquared == 0) return distance(x, y, x1, y1);
        float t = ((x - x1) * dx + (y - y1) * dy) / lengthSquared;
        t = Math.max(0, Math.min(1, t));
        return distance(x, y, x1 + t * dx, y1 + t * dy);
    }

    /**
     * Whether (x, y) lies in the rectangle spanned by the two corners, in any order.
     */
    public static boolean isInBounds(float x, float y, float x1, float y1, float x2, float y2) {
        return x >= Math.min(x1, x2) && x <= Math.max(x1, x2) && y >= Math.min(y1, y2) && y <= Math.max(y1, y2);
    }

    // views

    public static boolean isPointWithinBounds(View view, float x, float y) {
        return x >= 0 && y >= 0 && x <= view.getWidth() && y <= view.getHeight();
    }

    /**
     * Moves point from the coordinates of view {@code from} into those of view {@code to}.
     */
    public static void translatePoint(View from, PointF point, View to) {
        final int[] fromLocation = new int[2];
        final int[] toLocation = new int[2];
        from.getLocationInWindow(fromLocation);
        to.getLocationInWindow(toLocation);
        point.x += fromLocation[0] - toLocation[0];
        point.y += fromLocation[1] - toLocation[1];
    }
}
