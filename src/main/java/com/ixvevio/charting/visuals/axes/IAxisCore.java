package com.ixvevio.charting.visuals.axes;

import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.charting.numerics.labelProviders.ILabelProvider;
import com.ixvevio.charting.numerics.tickCoordinatesProviders.ITickCoordinatesProvider;
import com.ixvevio.charting.numerics.tickProviders.ITickProvider;
import com.ixvevio.charting.themes.IThemeable;
import com.ixvevio.charting.utility.IReadWriteLock;
import com.ixvevio.core.IServiceProvider;
import com.ixvevio.core.framework.IAttachable;
import com.ixvevio.core.framework.IInvalidatableElement;
import com.ixvevio.core.framework.ISuspendable;
import com.ixvevio.data.model.IRange;
import com.ixvevio.drawing.common.BrushStyle;
import com.ixvevio.drawing.common.PenStyle;

/**
 * Represents an axis that exists within the {@link com.ixvevio.charting.visuals.IIxveVioSurface}.
 */
public interface IAxisCore extends IServiceProvider,
	ISuspendable,
		IInvalidatableElement, IThemeable, IAttachable {

	/**
	 * Gets a unique ID for this axis instance. The axis id can be used to identify the axis for association with other components on a IxveVioSurface
	 */
	String getAxisId();


	/**
	 * Gets the style of the gridline, used to draw minor gridlines
	 *
	 * @return the axis's minor grid line style
	 */
	PenStyle getMinorGridLineStyle();


	/**
	 * Gets the pen style used to draw the major tick lines.
	 *
	 * @return the major tick line style.
	 */
	PenStyle getMajorTickLineStyle();

	/**
	 * Gets the length of the major tick lines.
	 *
	 * @return the length of the major tick line.
	 */
	float getMajorTickLineLength();

	/**
	 * Gets the pen style used to draw the minor tick lines.
	 *
	 * @return the minor tick line style.
	 */
	PenStyle getMinorTickLineStyle();

	/**
	 * Gets the length of the minor tick lines.
	 *
	 * @return the length of the minor tick line.
	 */
	float getMinorTickLineLength();

	/**
	 * Gets the {@link BrushStyle brush} used to draw the band at each major tick.
	 *
	 * @return the BrushStyle used to draw the band.
	 */
	BrushStyle getAxisBandsStyle();

	/**
	 * Formats a data-value as the text of a major label.
	 * @param dataValue The data-value to format
	 * @return The formatted label
	 */
	CharSequence formatText(Comparable dataValue);

	/**
	 * Formats a data-value as the text of a cursor label.
	 * @param dataValue The data-value to format
	 * @return The formatted label
	 */
	CharSequence formatCursorText(Comparable dataValue);

	/**
	 * Gets the visible range of the axis.
	 * @return A {@link IRange range} defining the minimum and maximum visible range.
	 */
	IRange getVisibleRange();

	/**
	 * Sets the visible range of the axis.
	 * 
	 * @param value A {@link IRange range} defining the new minimum and maximum to assign
	 */
	void setVisibleRange(IRange value);

	/**
	  * Gets the maximum range of the axis.
	  */
	 IRange getMaximumRange();

	/**
	 * Gets the maximum range of the axis.
	 */
	IRange getMaximumRange(boolean forceUpdate);

	/**
	 * Gets an {@link IRange range} which defines the visible range limits for this axis.
	 */
	IRange getVisibleRangeLimit();

	/**
	 * Gets the {@link AutoRange} mode for this axis.
	 */
	AutoRange getAutoRange();

	/**
	 * Gets whether the major and minor ticks are calculated automatically.
	 */
	boolean getAutoTicks();

	/**
	 * Controls the maximum number of major ticks shown on the axis. 
	 * The actual number of ticks shown could be smaller depending on the axis logic.
	 */
	int getMaxAutoTicks();

	/**
	 * Gets a boolean value indicating whether to flip axis coordinates
	 */
	boolean getFlipCoordinates();

	/**
	 * Gets the title text assigned to the axis
	 */
	CharSequence getAxisTitle();

	/**
	 * Gets a range defining how much to grow the data range minimum and maximum by,
	 * as fractions of the range.
	 * 
	 * @return a {@link IRange range} defining the minimum and maximum growBy amount
	 */
	IRange<Double> getGrowBy();

	/**
	 * Gets the current coordinate calculator, used for transforming data-values to coordinates.
	 */
	ICoordinateCalculator getCurrentCoordinateCalculator();

	/**
	 * Converts a screen {@link Float coordinate} to a {@link Comparable data-value}
	 * @param coordinate The screen coordinate in pixels.
	 * @return The data-value corresponding to the {@link Float coordinate} in the parameter
	 */
	Comparable getDataValue(float coordinate);

	/**
	 * Converts a data-value of type {@link Comparable} to a screen {@link Float coordinate}
	 * @param dataValue The data-value to convert
	 * @return The pixel coordinate as a float
	 */
	float getCoordinate(Comparable dataValue);

	/**
	 * Gets the difference in data-value between the first minor tick and the next minor tick.
	 */
	Comparable getMinorDelta();

	/**
	 * Gets the difference in data-value between the first major tick and the next major tick.
	 */
	Comparable getMajorDelta();

	/**
	 * Gets whether the axis should draw its major gridlines.
	 *
	 * @return whether the major gridlines should be drawn.
	 */
	boolean getDrawMajorGridLines();

	/**
	 * Gets the style of the gridline, used to draw major gridlines
	 *
	 * @return the axis's major grid line style
	 */
	PenStyle getMajorGridLineStyle();

	/**
	 * Gets the label formatter for the axis labels.
	 *
	 * @return the label provider.
	 */
	ILabelProvider getLabelProvider();

	/**
	 * Gets whether the axis should draw labels
	 *
	 * @return whether labels should be drawn.
	 */
	boolean getDrawLabels();

	/**
	 * Gets whether the axis should draw its bands
	 *
	 * @return whether the bands should be drawn.
	 */
	boolean getDrawMajorBands();

	/**
	 * Gets whether the axis should draw its major tick lines.
	 *
	 * @return whether the major tick lines should be drawn.
	 */
	boolean getDrawMajorTicks();

	/**
	 * Gets whether the axis should draw its minor tick lines.
	 *
	 * @return whether the minor tick lines should be drawn.
	 */
	boolean getDrawMinorTicks();

	/**
	 * Gets whether the axis should draw its minor gridlines.
	 *
	 * @return whether the minor gridlines should be drawn.
	 */
	boolean getDrawMinorGridLines();

	/**
	 * Gets the text formatting applied to labels on this axis.
	 */
	String getTextFormatting();

	/**
	 * Gets the text formatting applied to cursor labels on this axis.
	 */
	String getCursorTextFormatting();

	/**
	 * Gets how many minor ticks fall within each major tick interval. NumericAxis sets its default
	 * to 5.
	 */
	int getMinorsPerMajor();

	/**
	 * Gets a value that indicates the visibility of the axis.
	 *
	 * @return an int specifying the axis's visibility.
	 */
	int getVisibility();

	/**
	 * Gets a boolean value indicating whether the axis contains a valid visible range. Returns false if the range is undefined.
	 */
	boolean hasValidVisibleRange();

	/**
	 * Gets the range used when there is no usable visible range. coerceUndefinedRange falls back
	 * to it when the visible range is null or undefined.
	 */
	IRange getDefaultNonZeroRange();
	
	/** 
	 * Gets a reference to the lock used to prevent race-conditions when updating the axis parameters
	 */
	IReadWriteLock getAxisParamsLock();

	/**
	 * Gets whether the visible range still holds its default value.
	 */
	boolean hasDefaultVisibleRange();

	/**
	 * Gets the provider that turns the axis ticks into pixel coordinates.
	 */
	ITickCoordinatesProvider getTickCoordinatesProvider();

	/**
	 * Gets the provider that calculates the major and minor tick values.
	 */
	ITickProvider getTickProvider();

	/**
	 * Animates the visible range from its current value to newVisibleRange over the given
	 * duration.
	 */
	void animateVisibleRangeTo(IRange newVisibleRange, long duration);

	/**
	 * Creates a coordinate calculator for the given range instead of the current visible range.
	 */
	ICoordinateCalculator createCoordinateCalculatorFrom(IRange range);

	/**
	 * Notifies the axis that the data range of its series has changed.
	 */
	void onDataRangeChanged();
}
