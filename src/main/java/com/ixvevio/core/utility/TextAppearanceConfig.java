package com.ixvevio.core.utility;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Rect;
import android.view.View;

import com.ixvevio.charting.modifiers.IChartModifier;
import com.ixvevio.charting.numerics.labelProviders.DateFormatHolder;
import com.ixvevio.charting.utility.ResizedMessage;
import com.ixvevio.charting.visuals.IChartResizeListener;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeriesCore;
import com.ixvevio.charting.modifiers.Placement;
import com.ixvevio.charting.utility.IDisplayMetricsTransformer;
import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.data.OhlcRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.data.XSeriesRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.data.XyRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.HitTestInfo;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.NearestSegmentFinder;
import com.ixvevio.core.IServiceProvider;
import com.ixvevio.core.framework.IDisposable;
import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.model.FloatValues;
import com.ixvevio.data.model.SciListUtil;
import com.ixvevio.data.numerics.SearchMode;
import com.ixvevio.drawing.common.IAssetManager2D;
import com.ixvevio.drawing.common.ITexture2D;
import com.ixvevio.drawing.common.ResourceId;
import com.ixvevio.core.observable.CollectionChangedEventArgs;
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

    /**
     * Attaches attachable to the provider's services, but only once the provider itself is
     * attached (a provider that can't be attached always counts as attached).
     */
    public static void tryAttachTo(IServiceProvider provider, IAttachable attachable) {
        final boolean providerAttached = !(provider instanceof IAttachable) || ((IAttachable) provider).isAttached();
        if (attachable != null && providerAttached) {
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

    public static DateFormatHolder createDateFormat(String pattern, Locale locale, TimeZone timeZone) {
        final SimpleDateFormat format = new SimpleDateFormat(pattern, locale);
        format.setTimeZone(timeZone);
        return new DateFormatHolder(format);
    }

    /**
     * A time span given in one unit, in a unit factor times smaller (seconds to milliseconds with
     * 1000).
     */
    public static double toSmallerUnit(double value, int factor) {
        return value * factor;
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

    // chart notifications, passed to every listener in list order

    public static void onParentSurfaceResized(List<? extends IChartResizeListener> listeners, ResizedMessage message) {
        for (int i = 0, size = listeners.size(); i < size; i++) listeners.get(i).onParentSurfaceResized(message);
    }

    public static void onRenderableSeriesCollectionChanged(List<? extends IChartModifier> modifiers, CollectionChangedEventArgs<? extends IRenderableSeriesCore> args) {
        for (int i = 0, size = modifiers.size(); i < size; i++) modifiers.get(i).onRenderableSeriesCollectionChanged(args);
    }

    public static void onRenderableSeriesDrasticallyChanged(List<? extends IChartModifier> modifiers) {
        for (int i = 0, size = modifiers.size(); i < size; i++) modifiers.get(i).onRenderableSeriesDrasticallyChanged();
    }

    public static void onSelectedSeriesCollectionChanged(List<? extends IChartModifier> modifiers, CollectionChangedEventArgs<? extends IRenderableSeriesCore> args) {
        for (int i = 0, size = modifiers.size(); i < size; i++) modifiers.get(i).onSelectedSeriesCollectionChanged(args);
    }

    public static void onXAxesCollectionChanged(List<? extends IChartModifier> modifiers, CollectionChangedEventArgs<IAxis> args) {
        for (int i = 0, size = modifiers.size(); i < size; i++) modifiers.get(i).onXAxesCollectionChanged(args);
    }

    public static void onXAxesDrasticallyChanged(List<? extends IChartModifier> modifiers) {
        for (int i = 0, size = modifiers.size(); i < size; i++) modifiers.get(i).onXAxesDrasticallyChanged();
    }

    public static void onYAxesCollectionChanged(List<? extends IChartModifier> modifiers, CollectionChangedEventArgs<IAxis> args) {
        for (int i = 0, size = modifiers.size(); i < size; i++) modifiers.get(i).onYAxesCollectionChanged(args);
    }

    public static void onYAxesDrasticallyChanged(List<? extends IChartModifier> modifiers) {
        for (int i = 0, size = modifiers.size(); i < size; i++) modifiers.get(i).onYAxesDrasticallyChanged();
    }

    // textures

    /**
     * The texture stored under id when it has the type and size asked for; a stored texture of
     * another size is disposed and null returned, so the caller makes a new one.
     */
    @SuppressWarnings("unchecked")
    public static <T extends ITexture2D> T tryGetTextureWithSize(IAssetManager2D assetManager, ResourceId id, int width, int height, Class<T> type) {
        final IDisposable resource = assetManager.getResource(id);
        if (type.isInstance(resource)) {
            final T texture = (T) resource;
            if (texture.getWidth() == width && texture.getHeight() == height) {
                return texture;
            }
            assetManager.disposeResource(id);
        }
        return null;
    }

    // ticks

    /**
     * Fills ticks with the multiples of delta from min to max; multiples of majorDelta are left
     * out when delta is a smaller (minor) step.
     */
    public static void fillTicks(DoubleValues ticks, double min, double max, double delta, double majorDelta) {
        ticks.clear();
        if (!(delta > 0) || !isDefined(min) || !isDefined(max)) return;
        final boolean skipMajor = delta < majorDelta && majorDelta > 0;
        final double epsilon = delta * 1e-9;
        for (long k = (long) Math.ceil(min / delta - 1e-9), last = (long) Math.floor(max / delta + 1e-9); k <= last; k++) {
            final double value = k * delta;
            if (skipMajor) {
                final double remainder = Math.abs(Math.IEEEremainder(value, majorDelta));
                if (remainder < epsilon) continue;
            }
            ticks.add(value);
        }
    }

    // touch placement

    /**
     * Moves point by offset (in dp) toward placement, and keeps it inside bounds when given.
     */
    public static void shiftPoint(PointF point, IDisplayMetricsTransformer transformer, Rect bounds, Placement placement, float offset) {
        final float shift = transformer != null ? transformer.transformFromDeviceIndependentPixels(offset) : offset;
        if (placement == Placement.Top) {
            point.y -= shift;
        }
        if (bounds != null) {
            point.x = Math.max(bounds.left, Math.min(bounds.right, point.x));
            point.y = Math.max(bounds.top, Math.min(bounds.bottom, point.y));
        }
    }

    // hit tests

    /**
     * Index of the point nearest to (x, y). Sorted coordinates are searched within the hit test
     * radius around x first; -1 when there are no points.
     */
    public static int findNearestPointIndex(FloatValues xCoords, FloatValues yCoords, boolean ascendingUnflipped, float x, float y, float hitTestRadius) {
        final int count = Math.min(xCoords.size(), yCoords.size());
        if (count == 0) return -1;
        final float[] xs = xCoords.getItemsArray();
        final float[] ys = yCoords.getItemsArray();
        int start = 0, end = count - 1;
        if (ascendingUnflipped) {
            start = SciListUtil.provider.findIndex(xs, 0, count, true, x - hitTestRadius, SearchMode.RoundDown);
            end = SciListUtil.provider.findIndex(xs, 0, count, true, x + hitTestRadius, SearchMode.RoundUp);
        }
        int nearest = -1;
        float nearestDistance = Float.MAX_VALUE;
        for (int i = start; i <= end; i++) {
            if (Float.isNaN(ys[i])) continue;
            final float d = distance(x, y, xs[i], ys[i]);
            if (d < nearestDistance) {
                nearestDistance = d;
                nearest = i;
            }
        }
        return nearest;
    }

    /**
     * Writes the found point into hitTestInfo: its index among the drawn points and in the data
     * series, and whether it lies within the hit test radius.
     */
    public static void setNearestPointResult(HitTestInfo hitTestInfo, float x, float y, float hitTestRadius, XSeriesRenderPassData data, int resultIndex) {
        hitTestInfo.hitTestPoint.set(x, y);
        hitTestInfo.hitTestRadius = hitTestRadius;
        hitTestInfo.pointSeriesIndex = resultIndex;
        if (resultIndex < 0 || resultIndex >= data.indices.size()) {
            hitTestInfo.dataSeriesIndex = -1;
            hitTestInfo.isHit = false;
            return;
        }
        hitTestInfo.dataSeriesIndex = data.indices.get(resultIndex);
        final float pointX = data.xCoords.get(resultIndex);
        final float pointY = data instanceof XyRenderPassData ? ((XyRenderPassData) data).yCoords.get(resultIndex)
                : data instanceof OhlcRenderPassData ? ((OhlcRenderPassData) data).closeCoords.get(resultIndex) : y;
        hitTestInfo.isHit = distance(x, y, pointX, pointY) <= hitTestRadius;
    }

    /**
     * Whether the hit test point lies, along X, within halfWidth of the point found.
     */
    public static boolean isWithinHalfWidth(HitTestInfo hitTestInfo, XSeriesRenderPassData data, float halfWidth) {
        final int index = hitTestInfo.pointSeriesIndex;
        if (index < 0 || index >= data.xCoords.size()) return false;
        final float along = data.isVerticalChart() ? hitTestInfo.hitTestPoint.y : hitTestInfo.hitTestPoint.x;
        return Math.abs(along - data.xCoords.get(index)) <= halfWidth;
    }

    /**
     * Whether the point lies, along X, between the series' first and last drawn points.
     */
    public static boolean isWithinDataBounds(PointF point, IRenderableSeries renderableSeries, XSeriesRenderPassData data) {
        final int count = data.xCoords.size();
        if (count == 0) return false;
        final float first = data.xCoords.get(0), last = data.xCoords.get(count - 1);
        final float along = data.isVerticalChart() ? point.y : point.x;
        return along >= Math.min(first, last) && along <= Math.max(first, last);
    }

    /**
     * Area hit test of a mountain: the point hits when it lies between the line and baseY at its X.
     */
    public static void hitTestArea(HitTestInfo hitTestInfo, XyRenderPassData data, IRenderableSeries renderableSeries,
                         boolean closeGaps, boolean isDigitalLine, float baseY, NearestSegmentFinder segmentFinder) {
        final PointF point = hitTestInfo.hitTestPoint;
        hitTestInfo.isWithinDataBounds = isWithinDataBounds(point, renderableSeries, data);
        hitTestInfo.isHit = false;
        if (!segmentFinder.findNearestSegmentPoints(data.xCoords, data.yCoords, hitTestInfo.pointSeriesIndex, point.x, point.y, closeGaps)) {
            return;
        }
        final PointF p1 = segmentFinder.firstPoint, p2 = segmentFinder.secondPoint;
        final float lineY;
        if (isDigitalLine || p2.x == p1.x) {
            lineY = p1.y;
        } else {
            lineY = p1.y + (p2.y - p1.y) * (point.x - p1.x) / (p2.x - p1.x);
        }
        hitTestInfo.isHit = point.x >= Math.min(p1.x, p2.x) && point.x <= Math.max(p1.x, p2.x)
                && point.y >= Math.min(lineY, baseY) && point.y <= Math.max(lineY, baseY);
    }
}
