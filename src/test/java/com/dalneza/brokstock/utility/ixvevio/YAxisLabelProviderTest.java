/*
 * Builds a numeric axis whose visible range is 100 to 200 and attaches a YAxisTickProvider asked
 * for 4 ticks. It then checks the tick values and the labels that YAxisLabelProvider writes into a
 * TicksLabelView with 2 digits.
 */
package com.dalneza.brokstock.utility.ixvevio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import androidx.test.core.app.ApplicationProvider;
import com.ixvevio.data.model.DoubleRange;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class YAxisLabelProviderTest {

    @Test
    public void ticksSplitTheVisibleRangeAndLabelsShowThemWithTheDigits() {
        Context context = ApplicationProvider.getApplicationContext();
        CustomNumericAxis yAxis = new CustomNumericAxis(context);
        yAxis.setVisibleRange(new DoubleRange(100.0, 200.0));
        YAxisTickProvider tickProvider = new YAxisTickProvider(yAxis, 4);
        // The provider is installed on the same axis it was built with, so both refer to one
        // visible range.
        yAxis.setTickProvider(tickProvider);
        TicksLabelView labels = new TicksLabelView(context, 2);

        // The tick provider is updated first, and the labels compared afterwards are those of its
        // ticks.
        tickProvider.update();
        new YAxisLabelProvider(yAxis, labels, 2).update();

        // edges get no tick: 100..200 in 5 steps
        assertArrayEquals(new double[]{120, 140, 160, 180}, tickProvider.getTicks().majorTicks.getItemsArray(), 1e-9);
        // The expected text is built with String.format under the default locale and the same 2
        // digits. For example, 120.0 becomes "120.00" where the decimal mark is a dot.
        assertEquals(java.util.Arrays.asList(
                String.format("%.2f", 120.0), String.format("%.2f", 140.0),
                String.format("%.2f", 160.0), String.format("%.2f", 180.0)), labels.getLabels());
    }
}
