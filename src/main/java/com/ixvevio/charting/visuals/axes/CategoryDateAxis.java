package com.ixvevio.charting.visuals.axes;

import android.content.Context;

import com.ixvevio.charting.numerics.labelProviders.TradeChartAxisLabelProvider;
import com.ixvevio.charting.numerics.tickProviders.CategoryTickProvider;
import com.ixvevio.core.framework.NotifiableSmartPropertyDouble;
import com.ixvevio.core.framework.SmartPropertyDouble;
import com.ixvevio.data.model.DoubleRange;

public class CategoryDateAxis extends CategoryAxisBase implements IAxisCore {

    /**
     * Defaults to -1, and each change calls invalidateElement.
     */
    public final SmartPropertyDouble barTimeFrameProperty = new NotifiableSmartPropertyDouble(invalidateElement, -1d);

    public CategoryDateAxis(Context context) {
        // The default growBy is 0 to 10.
        super(new DoubleRange(0., 10.), new AxisModifierSurface(context));

        // Set as a weak value: three minor ticks per major tick by default.
        minorsPerMajorProperty.setWeakValue(3);

        setTickProvider(new CategoryTickProvider());
        this.setLabelProvider(new TradeChartAxisLabelProvider());
    }
}
