package com.ixvevio.charting.visuals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import androidx.test.core.app.ApplicationProvider;
import com.ixvevio.charting.model.dataSeries.OhlcDataSeries;
import com.ixvevio.charting.visuals.axes.CategoryDateAxis;
import com.ixvevio.charting.visuals.axes.NumericAxis;
import com.ixvevio.charting.visuals.renderableSeries.FastCandlestickRenderableSeries;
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
        candles.append(Arrays.asList(new Date(60_000), new Date(120_000), new Date(180_000)),
                Arrays.asList(1.0, 2.0, 3.0), Arrays.asList(2.5, 3.5, 4.5),
                Arrays.asList(0.5, 1.5, 2.5), Arrays.asList(2.0, 3.0, 4.0));
        FastCandlestickRenderableSeries series = new FastCandlestickRenderableSeries();
        series.setDataSeries(candles);

        surface.getXAxes().add(xAxis);
        surface.getYAxes().add(yAxis);
        surface.getRenderableSeries().add(series);
        surface.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        surface.layout(0, 0, 800, 600);

        assertTrue(xAxis.isAttached());
        assertTrue(yAxis.isAttached());
        assertTrue(xAxis.isXAxis());
        assertFalse(yAxis.isXAxis());
        assertSame(candles, series.getDataSeries());
        assertEquals(3, candles.getCount());
        View renderView = surface.getRenderSurface().getView();
        assertEquals(800, renderView.getWidth());
        assertEquals(600, renderView.getHeight());
        // no licence is shipped: the surface draws nothing
        assertFalse(((GLTextureView) surface.getRenderSurface()).licensed);
    }
}
