package com.ixvevio.charting.numerics.labelProviders;

import com.ixvevio.charting.visuals.axes.CategoryDateAxis;

/** Provides date labels for a category date axis */
public class TradeChartAxisLabelProvider extends CategoryLabelProviderBase<CategoryDateAxis>
{
    /**
     * Pairs CategoryDateAxis with a TradeChartAxisLabelFormatter.
     */
    public TradeChartAxisLabelProvider()
    {
        super(CategoryDateAxis.class, new com.ixvevio.charting.numerics.labelProviders.TradeChartAxisLabelFormatter());
    }
}
