package com.ixvevio.charting.model.dataSeries;

/**
 * Defines the interface a XyDataSeries must implement
 * 
 */
public interface IXyDataSeries<TX extends Comparable<TX>, TY extends Comparable<TY>> extends IXyDataSeriesValues<TX, TY>, IXDataSeriesValues<TX, TY>
{

}
