/*
 * Builds chart surfaces under Robolectric and checks how they are wired. Axes attach when added,
 * and a measured and laid-out surface sizes its render view. Hiding a stacked mountain restacks
 * its collection. The app's custom axis, info provider and tooltip work with a line that grows at
 * the front and updates its last value. A plain numeric axis maps values to pixels according to
 * its direction. No assertion reads drawn pixels.
 */
package com.ixvevio.charting.visuals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import com.dalneza.brokstock.utility.ixvevio.CustomNumericAxis;
import com.dalneza.brokstock.utility.ixvevio.CustomXySeriesInfoProvider;
import com.dalneza.brokstock.utility.ixvevio.CustomXySeriesTooltip;
import androidx.test.core.app.ApplicationProvider;
import com.ixvevio.charting.model.dataSeries.OhlcDataSeries;
import com.ixvevio.charting.model.dataSeries.XyDataSeries;
import com.ixvevio.charting.visuals.axes.AxisParams;
import com.ixvevio.charting.visuals.axes.CategoryDateAxis;
import com.ixvevio.charting.visuals.axes.NumericAxis;
import com.ixvevio.charting.visuals.renderableSeries.FastCandlestickRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.FastMountainRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.StackedMountainRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.VerticallyStackedMountainsCollection;
import com.ixvevio.drawing.opengl.GLTextureView;
import java.util.Arrays;
import java.util.Date;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IxveVioSurfaceTest {

    @Test
    public void surfaceWithAxesAndCandlesLaysOutUnlicensed() {
        Context context = ApplicationProvider.getApplicationContext();
        IxveVioSurface surface = new IxveVioSurface(context, null);
        CategoryDateAxis xAxis = new CategoryDateAxis(context);
        NumericAxis yAxis = new NumericAxis(context);

        OhlcDataSeries<Date, Double> candles = new OhlcDataSeries<>(Date.class, Double.class);
        // Three bars one minute apart (60 000, 120 000 and 180 000 ms). In each bar, the second
        // list holds the largest value and the third the smallest.
        candles.append(Arrays.asList(new Date(60_000), new Date(120_000), new Date(180_000)),
                Arrays.asList(1.0, 2.0, 3.0), Arrays.asList(2.5, 3.5, 4.5),
                Arrays.asList(0.5, 1.5, 2.5), Arrays.asList(2.0, 3.0, 4.0));
        FastCandlestickRenderableSeries series = new FastCandlestickRenderableSeries();
        series.setDataSeries(candles);

        // The collection an axis is added to is what the isXAxis checks below rely on: the axis
        // added through getXAxes reports true, the one added through getYAxes false.
        surface.getXAxes().add(xAxis);
        surface.getYAxes().add(yAxis);
        surface.getRenderableSeries().add(series);
        // Both measure specs are EXACTLY, so the surface takes exactly 800 × 600, and after layout
        // its render view reports that size.
        surface.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        surface.layout(0, 0, 800, 600);

        assertTrue(xAxis.isAttached());
        assertTrue(yAxis.isAttached());
        assertTrue(xAxis.isXAxis());
        assertFalse(yAxis.isXAxis());
        // Attaching the series to the surface leaves its data series the same instance, still
        // holding three bars.
        assertSame(candles, series.getDataSeries());
        assertEquals(3, candles.getCount());
        View renderView = surface.getRenderSurface().getView();
        assertEquals(800, renderView.getWidth());
        assertEquals(600, renderView.getHeight());
        // no licence is shipped: the surface draws nothing
        assertFalse(((GLTextureView) surface.getRenderSurface()).licensed);
    }

    @Test
    public void hidingOrShowingAStackedMountainRestacksItsCollection() {
        Context context = ApplicationProvider.getApplicationContext();
        IxveVioSurface surface = new IxveVioSurface(context, null);
        surface.getXAxes().add(new NumericAxis(context));
        surface.getYAxes().add(new NumericAxis(context));
        // Two stacked mountains with the same two points go into one collection, and only the
        // collection is added to the surface.
        VerticallyStackedMountainsCollection collection = new VerticallyStackedMountainsCollection();
        StackedMountainRenderableSeries lower = new StackedMountainRenderableSeries();
        StackedMountainRenderableSeries upper = new StackedMountainRenderableSeries();
        for (StackedMountainRenderableSeries series : Arrays.asList(lower, upper)) {
            XyDataSeries<Double, Double> data = new XyDataSeries<>(Double.class, Double.class);
            data.append(Arrays.asList(0.0, 1.0), Arrays.asList(1.0, 2.0));
            series.setDataSeries(data);
            collection.add(series);
        }
        surface.getRenderableSeries().add(collection);

        // Hiding the lower mountain marks the upper one's render data invalid, and the
        // collection's series list then holds only the one still visible.
        lower.isVisibleProperty.setStrongValue(false);
        assertTrue(upper.renderPassDataInvalid);
        assertEquals(1, collection.series.size());

        // The flag is cleared by hand so that the next assertion shows that showing the lower
        // mountain again sets it anew. The list is then back to two.
        upper.renderPassDataInvalid = false;
        lower.isVisibleProperty.setStrongValue(true);
        assertTrue(upper.renderPassDataInvalid);
        assertEquals(2, collection.series.size());
    }

    @Test
    public void appWrappersGetHistoryTicksAndTheirTooltip() {
        Context context = ApplicationProvider.getApplicationContext();
        IxveVioSurface surface = new IxveVioSurface(context, null);
        CategoryDateAxis xAxis = new CategoryDateAxis(context);
        CustomNumericAxis yAxis = new CustomNumericAxis(context);
        XyDataSeries<Date, Double> line = new XyDataSeries<>(Date.class, Double.class);
        line.append(Arrays.asList(new Date(180_000), new Date(240_000)), Arrays.asList(3.0, 4.0));
        FastMountainRenderableSeries series = new FastMountainRenderableSeries();
        series.setDataSeries(line);
        // The 3 passed here comes back below as the tooltip's digit count.
        CustomXySeriesInfoProvider infoProvider = new CustomXySeriesInfoProvider(3);
        series.setSeriesInfoProvider(infoProvider);
        surface.getXAxes().add(xAxis);
        surface.getYAxes().add(yAxis);
        surface.getRenderableSeries().add(series);
        surface.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        // The surface is laid out before the data changes, yet the range checks below see all four
        // points without another layout.
        surface.layout(0, 0, 800, 600);

        // older history goes in front, the live tick replaces the last close
        line.insertRange(0, Arrays.asList(new Date(60_000), new Date(120_000)), Arrays.asList(1.0, 2.0));
        // After the insert, getCount() - 1 is the index of the 240 000 ms point, so its y of 4
        // becomes 5.
        line.updateYAt(line.getCount() - 1, 5.0);

        assertEquals(Arrays.asList(1.0, 2.0, 3.0, 5.0), line.getYValues());
        assertEquals(new Date(60_000), line.getXValues().get(0));
        assertEquals(1.0, (Double) line.getYRange().getMin(), 0);
        assertEquals(5.0, (Double) line.getYRange().getMax(), 0);
        // the category axis spans the four bar indices, the y axis the closes
        assertEquals(0.0, xAxis.getDataRange(true).getMinAsDouble(), 0);
        assertEquals(3.0, xAxis.getDataRange(true).getMaxAsDouble(), 0);
        assertEquals(1.0, yAxis.getDataRange(true).getMinAsDouble(), 0);
        assertEquals(5.0, yAxis.getDataRange(true).getMaxAsDouble(), 0);
        // setSeriesInfoProvider hands the series to the provider, and the tooltip the provider
        // creates is tied to the same series.
        assertSame(series, infoProvider.renderableSeries);
        CustomXySeriesTooltip tooltip = (CustomXySeriesTooltip) infoProvider.getSeriesTooltip();
        assertEquals(3, tooltip.getDigits());
        assertSame(series, tooltip.getSeriesInfo().getRenderableSeries());
    }

    @Test
    public void aPlainAxisMapsHigherValuesRightAndUp() {
        NumericAxis axis = new NumericAxis(ApplicationProvider.getApplicationContext());
        AxisParams params = new AxisParams();
        params.viewportDimension = 100;
        params.isXAxis = params.isHorizontalAxis = true;
        // With 100 px over 0..10, value 8 lies 80 px from the left on a horizontal x axis, and 100
        // - 80 = 20 px from the top on a vertical one.
        assertEquals(80f, axis.createCoordinateCalculator(params, 0, 10).getCoordinate(8), 1e-4);
        params.isXAxis = params.isHorizontalAxis = false;
        assertEquals(20f, axis.createCoordinateCalculator(params, 0, 10).getCoordinate(8), 1e-4);
    }
}
