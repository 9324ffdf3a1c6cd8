/*
 * Creates a ProportionView with the app theme, gives it one portfolio share and lays it out at a
 * fixed width. It then checks the bar's width and the name and percent texts. A share of 25 on a
 * 400-pixel row gives a 100-pixel bar, and a share below one hundredth shows the min_percent
 * string.
 */
package com.dalneza.brokstock.utility.view;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.test.core.app.ApplicationProvider;
import com.dalneza.bcstrade.R;
import com.dalneza.brokstock.presentation.model.PortfolioAnalysisModel;
import java.util.Locale;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProportionViewTest {

    private ProportionView view;

    @Before
    public void setUp() {
        // The US locale keeps the percent text in the expected form, such as "25%".
        Locale.setDefault(Locale.US);
        // The view is created inside the app's theme rather than the bare application context.
        Context context = new ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.Theme_BrokStock);
        view = new ProportionView(context, null);
    }

    /**
     * Measures with an exact width and unbounded height, then lays out at the measured height, as
     * a parent would. Child widths are only set after layout.
     */
    private void layOut(int width) {
        view.setLayoutParams(new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, width, view.getMeasuredHeight());
    }

    @Test
    public void barTakesTheProportionOfTheRowWidth() {
        view.setData(new PortfolioAnalysisModel("Apple", 25.0, 0xFF00FF00));
        layOut(400);

        // 25 % of the 400-pixel row is 100 pixels.
        assertEquals(100, view.findViewById(R.id.progressView).getWidth());
        assertEquals("Apple", ((TextView) view.findViewById(R.id.positionNameTextView)).getText().toString());
        assertEquals("25%", ((TextView) view.findViewById(R.id.positionPercentTextView)).getText().toString());
    }

    @Test
    public void shareBelowOneHundredthShowsTheMinimumText() {
        // 0.004 is below one hundredth, so the view shows the minimum text instead of a number.
        view.setData(new PortfolioAnalysisModel("Tiny", 0.004, 0xFF00FF00));
        layOut(400);

        assertEquals(view.getContext().getString(R.string.min_percent),
                ((TextView) view.findViewById(R.id.positionPercentTextView)).getText().toString());
    }
}
