/*
 * Draws a price chart on a date category x-axis and a numeric y-axis, with one data series: an XY
 * series for the mountain type and an OHLC series for bar and candle types. build sets up axes and
 * gestures right away. Once the view has a size, build creates the tick and label providers and
 * the annotations, clears isNeedBuildInner, then applies type, time frame and history; the data,
 * type and time-frame methods return early until then. setData, appendData, prependData and
 * setCurrentQuoteTick change the series, then updateVisibleRangeAndLimit moves the visible window
 * and its limit, and annotations are refreshed. setDealsAnnotations never removes the first seven
 * annotations and keeps deal annotations after them.
 */
package com.dalneza.brokstock.utility.ixvevio

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.doOnLayout
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.model.ChartDataModel
import com.dalneza.brokstock.presentation.model.ChartDealModel
import com.dalneza.brokstock.presentation.model.ChartTimeFrameModel
import com.dalneza.brokstock.presentation.model.OhlcBarModel
import com.dalneza.brokstock.presentation.model.SymbolDealsModel
import com.ixvevio.charting.Direction2D
import com.ixvevio.charting.model.dataSeries.IDataSeries
import com.ixvevio.charting.model.dataSeries.IXyDataSeriesValues
import com.ixvevio.charting.model.dataSeries.OhlcDataSeries
import com.ixvevio.charting.model.dataSeries.XyDataSeries
import com.ixvevio.charting.modifiers.GestureModifierBase
import com.ixvevio.charting.modifiers.ModifierGroup
import com.ixvevio.charting.modifiers.PinchZoomModifier
import com.ixvevio.charting.modifiers.SourceMode
import com.ixvevio.charting.visuals.IxveVioSurface
import com.ixvevio.charting.visuals.annotations.CustomAnnotation
import com.ixvevio.charting.visuals.axes.AutoRange
import com.ixvevio.charting.visuals.axes.AxisTickLabelStyle
import com.ixvevio.charting.visuals.axes.CategoryDateAxis
import com.ixvevio.charting.visuals.renderableSeries.BaseRenderableSeries
import com.ixvevio.charting.visuals.renderableSeries.FastCandlestickRenderableSeries
import com.ixvevio.charting.visuals.renderableSeries.FastMountainRenderableSeries
import com.ixvevio.charting.visuals.renderableSeries.FastOhlcRenderableSeries
import com.ixvevio.core.framework.UpdateSuspender
import com.ixvevio.core.utility.Dispatcher
import com.ixvevio.core.utility.touch.ModifierTouchEventArgs
import com.ixvevio.data.model.DoubleRange
import com.ixvevio.data.model.IRange
import com.ixvevio.data.numerics.SearchMode
import com.ixvevio.drawing.common.LinearGradientBrushStyle
import com.ixvevio.drawing.common.SolidPenStyle
import com.ixvevio.drawing.opengl.RenderSurfaceGL
import timber.log.Timber
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class CustomIxveVioSurface constructor(
	context: Context,
	attrs: AttributeSet?
) : IxveVioSurface(context, attrs) {

	/**
	 * Works on this surface's annotation list by index: index 0 is shown only for the mountain
	 * type, index 6 is cast to CustomAnnotation on every visible-range change, and
	 * setDealsAnnotations keeps only the first seven.
	 */
	val annotationManager = ChartAnnotationManager(this)

	/**
	 * True until build has run its sized setup; changeType, changeTimeFrame, setData and the other
	 * data methods return early while it holds.
	 */
	internal var isNeedBuildInner = true

	/**
	 * Shared with the x-axis; changeTimeFrame stores the time frame and date formats here and
	 * compares against its timeFrameMillis to skip unchanged frames.
	 */
	val xAxisLabelProviderInner = XAxisLabelProvider()

	/**
	 * Starts as an OHLC series; changeType may replace the instance, and every writer below
	 * branches on its runtime type.
	 */
	var xyDataSeries: IXyDataSeriesValues<Date, Double> =
		OhlcDataSeries(Date::class.java, Double::class.javaObjectType)

	/**
	 * Never auto-ranged, so only gestures and the code below move the visible range; growBy adds
	 * space on the max side only.
	 */
	val xAxis = CategoryDateAxis(context).apply {
		setAutoRange(AutoRange.Never)
		setDrawMinorGridLines(false)
		setDrawMinorTicks(false)
		setIsLabelCullingEnabled(false)
		setIsCenterAxis(true)
		growBy = DoubleRange(0.0, 0.25)
		setLabelProvider(xAxisLabelProviderInner)
	}

	/**
	 * Also never auto-ranged; the y range is fitted explicitly through zoomExtentsY or
	 * animateZoomExtentsY after data changes.
	 */
	val yAxis = CustomNumericAxis(context).apply {
		setAutoRange(AutoRange.Never)
		setAutoTicks(true)
		setDrawMinorGridLines(false)
		setDrawMajorGridLines(true)
		growBy = DoubleRange(0.1, 0.05)
		setIsCenterAxis(true)
		setDrawMinorTicks(false)
		setDrawMajorTicks(false)
		setDrawMajorBands(false)
		setAutoFitMarginalLabels(false)
		setIsLabelCullingEnabled(false)
	}

	/**
	 * Reads the field on every access, so it follows each swap made by changeType.
	 */
	val dataSeries: IXyDataSeriesValues<Date, Double>
		get() = xyDataSeries

	/**
	 * Null until the first changeType, so that first call always creates a renderable series.
	 */
	var chartType: ChartType? = null

	/**
	 * A non-interactive surface gets no chart modifiers, skips changeTimeFrame and always shows
	 * the whole data range.
	 */
	var nonInteractive = false

	/**
	 * Y value used when the annotation at index 6 is repositioned on each visible-range change.
	 */
	var currentTickY = 0.0

	/**
	 * Styles the axes and installs gestures at once, and defers the size-dependent setup (tick
	 * counts, tick provider, y labels, annotations) until width and height are known. That
	 * deferred step applies type, time frame and optional history in one suspended update and then
	 * runs executeOnBuildCallback once. Calling build again replaces the render surface, axes and
	 * modifiers instead of adding more.
	 */
	fun build(
		type: ChartType,
		timeFrameMillis: Long,
		barWidthPixels: Int? = null,
		valueDigits: Int,
		historyData: ChartDataModel?,
		chartPosition: DoubleRange? = null,
		visibleRangeChangeListener: ((IRange<*>) -> Unit)? = null,
		onChartDealClickedListener: ((dealInfo: List<ChartDealModel>, isHistory: Boolean) -> Unit)? = null,
		nonInteractive: Boolean = false
	) {
		this.nonInteractive = nonInteractive

		renderSurface = RenderSurfaceGL(context)

		Timber.tag("ixvevio").d("SCIEXT BUILD, chartPosition: $chartPosition historyData: ${historyData?.dates?.size}\nold xAxes: $xAxes")

		val borderSize = resources.getDimensionPixelSize(R.dimen.ixvevio_inner_border).toFloat()

		val cellSize = resources.getDimensionPixelSize(R.dimen.ixvevio_cell_size)

		val majorGridLineStyle = SolidPenStyle(
			ContextCompat.getColor(context, R.color.ixvevio_grid_line),
			true,
			borderSize,
			floatArrayOf(
				resources.getDimension(R.dimen.ixvevio_major_grid_line_dash_stroke),
				resources.getDimension(R.dimen.ixvevio_major_grid_line_dash_space)
			)
		)

		// The axis takes the bar length in seconds; for example 900000 ms becomes 900.0.
		xAxis.setBarTimeFrame(TimeUnit.MILLISECONDS.toSeconds(timeFrameMillis).toDouble())
		xAxis.setMajorGridLineStyle(majorGridLineStyle)
		xAxis.setTickLabelStyle(
			AxisTickLabelStyle(
				Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM,
				0,
				0,
				0,
				resources.getDimensionPixelSize(R.dimen.ixvevio_annotation_bottom_padding)
			)
		)

		xAxis.setMinimalZoomConstrain(10.0)
		xAxis.setMaximumZoomConstrain(300.0)

		// One Calendar is shared by every run of the listener below to compare days of month.
		val calendar = Calendar.getInstance()
		// Runs on every visible-range change in this order: the caller's listener receives the new
		// range, a zoom re-anchors the right limit, then the date and current-tick annotations are
		// refreshed.
		xAxis.setVisibleRangeChangeListener { _, rawOldRange, rawNewRange, _ ->
			val newRange = rawNewRange as DoubleRange
			val newDiff = newRange.diff as Double
			val oldRange = rawOldRange as DoubleRange
			val oldDiff = oldRange.diff as Double
			visibleRangeChangeListener?.invoke(rawNewRange)

			// On zoom the visible range limit is moved so that a quarter of the new width stays free after the data
			if (abs(newDiff - oldDiff) > 1e-11) {
				val visibleRangeLimit = xAxis.visibleRangeLimit
				if (visibleRangeLimit != null) {
					// Example: data max 100 and new width 38 give 0.25 × 38 = 9.5, truncated to 9,
					// so futureMax is 109; with a limit max of 105 the view moves right by 4 and
					// the limit max becomes 109. A width change under 1e-11 counts as a pan and
					// skips this.
					val futureMax = (xAxis.getDataRange(false).max as Double) + (0.25 * newDiff).toLong()
					val shift = futureMax - (visibleRangeLimit.max as Double)
					if (shift != 0.0) {
						val visibleRange = xAxis.visibleRange
						visibleRange.setMinMax(visibleRange.min as Double + shift, xAxis.visibleRange.max as Double + shift)
						Timber.tag("ixvevio").d("visibleRange SET (from calculateZoomVisibleRangeLimit), newDiff=$newDiff diff=$shift\nrange: ${xAxis.visibleRange.toDescString()}")
					}
					visibleRangeLimit.setMax(futureMax)
					Timber.tag("ixvevio").d("visibleRangeLimit SET (from calculateZoomVisibleRangeLimit)\nrange: ${visibleRangeLimit.toDescString()}")
				}
			}

			// Dates of the right-edge bars; transformPositionToDate gives null past the loaded
			// bars, and then the date annotation is left alone.
			val newDate = transformPositionToDate(newRange.max as Double)
			val oldDate = transformPositionToDate(oldRange.max as Double)
			// The current-date annotation moves only when the day of month differs between the two
			// edges, so scrolling within a day does nothing.
			val updateDateAnnotation = { date: Date, previousDate: Date ->
				calendar.time = date
				val day = calendar.get(Calendar.DAY_OF_MONTH)
				calendar.time = previousDate
				if (day != calendar.get(Calendar.DAY_OF_MONTH)) {
					annotationManager.updateCurrentDateAnnotation(date)
				}
			}
			if (newDate != null && oldDate != null) {
				updateDateAnnotation(newDate, oldDate)
			}

			if (!nonInteractive) {
				annotationManager.apply {
					// Requires buildAnnotations to have added at least seven annotations before
					// the first range change.
					val annotation = surface.annotations[6] as CustomAnnotation
					updateCurrentTickYPosition(annotation, currentTickY)
				}
			}
		}

		setTheme(R.style.IxveVioBrockStockTheme)

		Timber.tag("BCSBMA-807").d("xAxes: $xAxes")
		// Axes are replaced, not added, so repeated builds keep exactly one x and one y axis.
		xAxes.clear()
		xAxes.add(xAxis)
		yAxes.clear()
		yAxes.add(yAxis)

		// Modifiers are cleared on every build; a non-interactive surface ends with none.
		chartModifiers.clear()
		if (!nonInteractive) {
			chartModifiers.add(
				ModifierGroup(
					PinchZoomModifier().apply {
						receiveHandledEvents = true
						direction = Direction2D.XDirection
						zoomFactor = 3.5f
					}, CustomZoomPanModifier().apply {
						receiveHandledEvents = true
					}
				)
			)

			// The tooltip stays off until a long press enables it, and the next up event disables
			// it again, so crosshair data appears only while the finger is held.
			val rolloverModifier = CustomRolloverModifier(context).apply {
				isEnabled = false
				sourceMode = SourceMode.AllSeries
				receiveHandledEvents = true
				axisTooltipsEnabled = false
			}

			chartModifiers.add(rolloverModifier)

			chartModifiers.add(object : GestureModifierBase() {
				override fun onLongPress(e: MotionEvent) {
					rolloverModifier.isEnabled = true
					// The long press is forwarded as a touch event so the rollover reacts at the
					// press point at once, without waiting for the next move.
					val args = ModifierTouchEventArgs(this@CustomIxveVioSurface, this).apply {
						this.e = e
						isHandled = false
					}
					rolloverModifier.onTouch(args)
					args.clear()
				}

				override fun onUp(e: MotionEvent?) {
					rolloverModifier.isEnabled = false
				}
			}.apply {
				receiveHandledEvents = true
			})
		}

		// Every finger down clears the selected deal; returning false leaves the event to the
		// chart's own touch handling.
		setOnTouchListener { _, event ->
			when (event.actionMasked) {
				MotionEvent.ACTION_DOWN -> {
					annotationManager.clickChartDealAnnotation(
						null,
						null,
						null,
						null,
						null
					)
				}
			}
			false
		}

		// With a finished layout the size is usable now; otherwise the same setup runs once on the
		// next layout change, after which the listener removes itself.
		if (isLaidOut && !isLayoutRequested) {

			// Example: width 1080 and cellSize 90 give 12 x-axis ticks; height / cellSize bounds
			// the y ticks the same way.
			xAxis.maxAutoTicks = width / cellSize

			yAxis.setMajorGridLineStyle(majorGridLineStyle)

			val maxTicks = height / cellSize

			yAxis.setTickProvider(
				YAxisTickProvider(
					yAxis,
					maxTicks
				)
			)

			// Width comes from a dimension and height is the full surface height; the same view
			// goes to the y label provider and to the annotation manager.
			val ticksLabelView =
				TicksLabelView(context, maxTicks)
			ticksLabelView.layoutParams =
				ViewGroup.LayoutParams(getResources().getDimensionPixelOffset(R.dimen.ixvevio_y_ticks_width), height)

			yAxis.setLabelProvider(
				YAxisLabelProvider(
					yAxis,
					ticksLabelView,
					valueDigits
				)
			)
			annotationManager.apply {
				buildAnnotations(borderSize, ticksLabelView)
			}

			// Must be cleared before the block below, since changeType, changeTimeFrame and
			// setData return at once while it is true.
			isNeedBuildInner = false
			// Suspends redraws so the type, time-frame and data changes render once.
			UpdateSuspender.using(
				this@CustomIxveVioSurface
			) {

				changeType(type, valueDigits)

				// init = true forces the time frame even if unchanged, sets the view to bars 0..n
				// and empties the series, so setData then treats the history as a first load. A
				// non-interactive surface skips this step.
				changeTimeFrame(
					timeFrameMillis,
					barWidthPixels,
					true,
					valueDigits
				)

				// Without history the series stays empty until a later setData.
				historyData?.let {
					setData(
						it,
						chartPosition,
						valueDigits,
						null,
						onChartDealClickedListener
					)
				}

				// Runs the callback once and drops it, so each later build needs it set again.
				executeOnBuildCallback?.invoke()
				executeOnBuildCallback = null
			}
		} else {
			addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
				override fun onLayoutChange(
					v: View,
					left: Int,
					top: Int,
					right: Int,
					bottom: Int,
					oldLeft: Int,
					oldTop: Int,
					oldRight: Int,
					oldBottom: Int
				) {
					v.removeOnLayoutChangeListener(this)

					xAxis.maxAutoTicks = width / cellSize

					yAxis.setMajorGridLineStyle(majorGridLineStyle)

					val maxTicks = height / cellSize

					yAxis.setTickProvider(
						YAxisTickProvider(
							yAxis,
							maxTicks
						)
					)

					val ticksLabelView = TicksLabelView(context, maxTicks)
					ticksLabelView.layoutParams = ViewGroup.LayoutParams(
						getResources().getDimensionPixelOffset(R.dimen.ixvevio_y_ticks_width),
						height
					)

					yAxis.setLabelProvider(
						YAxisLabelProvider(
							yAxis,
							ticksLabelView,
							valueDigits
						)
					)
					annotationManager.apply {
						buildAnnotations(borderSize, ticksLabelView)
					}

					isNeedBuildInner = false
					UpdateSuspender.using(
						this@CustomIxveVioSurface
					) {

						changeType(type, valueDigits)

						changeTimeFrame(
							timeFrameMillis,
							barWidthPixels,
							true,
							valueDigits
						)

						historyData?.let {
							setData(
								it,
								chartPosition,
								valueDigits,
								null,
								onChartDealClickedListener
							)
						}

						executeOnBuildCallback?.invoke()
						executeOnBuildCallback = null
					}
				}
			})
		}
	}

	/**
	 * One-shot hook invoked at the end of build's sized setup, then set to null.
	 */
	var executeOnBuildCallback: (() -> Unit)? = null

	/**
	 * Replaces every bar with data, returning false before build and true otherwise. XY series
	 * keep only dates and close values. updateVisibleRangeAndLimit places the view. Deal
	 * annotations are rebuilt from dealsModel, where null only removes them, and
	 * executeOnNextDataCallback runs once.
	 */
	fun setData(
		data: ChartDataModel,
		range: DoubleRange? = null,
		valueDigits: Int,
		dealsModel: SymbolDealsModel? = null,
		onChartDealClickedListener: ((dealInfo: List<ChartDealModel>, isHistory: Boolean) -> Unit)? = null
	): Boolean {
		if (isNeedBuildInner) {
			return false
		}

		// Read before the series is cleared; an empty series means a first load, whose view is
		// placed at the data end.
		val isNeedInitialChart = !xyDataSeries.hasValues

		UpdateSuspender.using(this) {
			// Width of the old data in bar positions; updateVisibleRangeAndLimit compares it with
			// the new width to shift a history view by the number of added bars.
			val diff = if (isNeedInitialChart) {
				0.0
			} else {
				xAxis.getDataRange(false)!!.diff as Double
			}

			xyDataSeries.apply {
				if (this is XyDataSeries<*, *>) {
					clear(false)
					@Suppress("UNCHECKED_CAST")
					(this as XyDataSeries<Date, Double>).append(
						data.dates,
						data.closeValues
					)
				} else if (this is OhlcDataSeries<*, *>) {
					clear()
					@Suppress("UNCHECKED_CAST")
					(this as OhlcDataSeries<Date, Double>).append(
						data.dates,
						data.openValues,
						data.highValues,
						data.lowValues,
						data.closeValues
					)
				}
			}

			updateVisibleRangeAndLimit(
				range,
				isNeedInitialChart,
				diff
			)

			// With no explicit range the y-axis is fitted here; an explicit range is applied later
			// on the UI thread, which fits the y-axis itself.
			if (data.dates.isNotEmpty()) {
				annotationManager.updateAnnotations(valueDigits, data.dates.last())
				if (range == null) {
					zoomExtentsY()
				}
			}
		}
		// Runs outside the suspended update, after the new bars are in place, since deal positions
		// are looked up in them.
		setDealsAnnotations(
			dealsModel,
			onChartDealClickedListener
		)

		// One-shot hook shared with appendData and prependData; it runs after whichever of these
		// data updates comes next and is then cleared.
		executeOnNextDataCallback?.invoke()
		executeOnNextDataCallback = null

		return true
	}

	var executeOnNextDataCallback: (() -> Unit)? = null

	/** Shows the bars between the two dates; does nothing before the chart is built or with no data. */
	fun tryToRestorePosition(from: Date, to: Date) {
		if (isNeedBuildInner || !xyDataSeries.hasValues) return
		val first = transformDateToPosition(from).toDouble()
		val second = transformDateToPosition(to).toDouble()
		// Equal positions, for example both dates nearest the same bar, leave the view as it is;
		// reversed dates are put in order first.
		if (first != second) xAxis.visibleRange = DoubleRange(minOf(first, second), maxOf(first, second))
	}

	/**
	 * Shows the deal's own detail at its bar. A deal older than the loaded bars first waits for its
	 * history; null clears the selection.
	 */
	fun selectDeal(
		deal: ChartDealModel?,
		waitForHistoryLoaded: (Date, () -> Unit) -> Unit,
		onChartDealClickedListener: ((dealInfo: List<ChartDealModel>, isHistory: Boolean) -> Unit)?
	) {
		if (isNeedBuildInner) return
		if (deal == null) {
			annotationManager.clickChartDealAnnotation(null, null, null, null, null)
			return
		}
		if (xyDataSeries.hasValues) {
			// SelectDealWithHistory requests older history when the deal predates the first bar,
			// and SelectDealInner then places or reuses the deal annotation on the UI thread; with
			// no bars loaded nothing happens.
			SelectDealWithHistory(this, deal, waitForHistoryLoaded, SelectDealInner(this, onChartDealClickedListener))()
		}
	}

	/**
	 * Index of the bar matched to the date's milliseconds under searchMode; deals use RoundDown so
	 * they fall on the bar whose start is not after them. Returns 0 before build, which is also
	 * the first bar's index.
	 */
	fun transformDateToPosition(date: Date, searchMode: SearchMode = SearchMode.Nearest): Int {
		if (isNeedBuildInner) {
			return 0
		}
		return xyDataSeries
			.xValues
			.findIndex(date.time, searchMode)
	}

	/**
	 * Merges newer bars into the tail; data.dates must not be empty, since its first and last
	 * dates are read.
	 */
	fun appendData(
		data: ChartDataModel,
		valueDigits: Int,
		dealsModel: SymbolDealsModel?,
		onChartDealClickedListener: ((dealInfo: List<ChartDealModel>, isHistory: Boolean) -> Unit)?
	) {
		if (isNeedBuildInner) {
			return
		}

		UpdateSuspender.using(this) {
			val diff = xAxis.getDataRange(false)!!.diff as Double

			xyDataSeries.run {
				val firstNewDate = data.dates.first()

				// Bars that are not older than the first new bar are replaced by the new data
				if (this is XyDataSeries<*, *>) {
					@Suppress("UNCHECKED_CAST")
					(this as XyDataSeries<Date, Double>).run {
						// The scan from the end stops at the first older bar, which relies on
						// ascending dates. Example: bars 10:00, 10:01, 10:02 with new 10:02, 10:03
						// drop the old 10:02 and end as 10:00 through 10:03.
						for (index in xValues.lastIndex downTo 0) {
							if (xValues[index].before(firstNewDate)) {
								break
							}
							removeAt(index)
						}
					}
					append(
						data.dates,
						data.closeValues
					)
				} else if (this is OhlcDataSeries<*, *>) {
					@Suppress("UNCHECKED_CAST")
					(this as OhlcDataSeries<Date, Double>).run {
						for (index in xValues.lastIndex downTo 0) {
							if (xValues[index].before(firstNewDate)) {
								break
							}
							removeAt(index)
						}
					}
					append(
						data.dates,
						data.openValues,
						data.highValues,
						data.lowValues,
						data.closeValues
					)
				}
			}

			// The shift uses the data width from before the merge, so a view inside the history
			// keeps its bars while a view past the last bar follows the new end.
			updateVisibleRangeAndLimit(
				null,
				false,
				diff
			)

			// The last new date drives the annotation update, and the y-axis is refitted at once.
			annotationManager.updateAnnotations(valueDigits, data.dates.last())
			zoomExtentsY()
		}
		setDealsAnnotations(
			dealsModel,
			onChartDealClickedListener
		)

		executeOnNextDataCallback?.invoke()
		executeOnNextDataCallback = null
	}

	/**
	 * Inserts older bars at index 0, ahead of the existing ones; the shift in
	 * updateVisibleRangeAndLimit normally keeps the same bars in view, and annotations are updated
	 * without a new last date.
	 */
	fun prependData(
		data: ChartDataModel,
		valueDigits: Int,
		dealsModel: SymbolDealsModel?,
		onChartDealClickedListener: ((dealInfo: List<ChartDealModel>, isHistory: Boolean) -> Unit)?
	) {
		if (isNeedBuildInner) {
			return
		}

		UpdateSuspender.using(this) {
			val diff = xAxis.getDataRange(false)!!.diff as Double

			xyDataSeries.run {
				if (this is XyDataSeries<*, *>) {
					@Suppress("UNCHECKED_CAST")
					(this as XyDataSeries<Date, Double>).insertRange(0, data.dates, data.closeValues)
				} else if (this is OhlcDataSeries<*, *>) {
					@Suppress("UNCHECKED_CAST")
					(this as OhlcDataSeries<Date, Double>).insertRange(
						0,
						data.dates,
						data.openValues,
						data.highValues,
						data.lowValues,
						data.closeValues
					)
				}
			}

			updateVisibleRangeAndLimit(
				null,
				false,
				diff
			)

			annotationManager.updateAnnotations(valueDigits, null)
		}
		setDealsAnnotations(
			dealsModel,
			onChartDealClickedListener
		)

		executeOnNextDataCallback?.invoke()
		executeOnNextDataCallback = null
	}

	/**
	 * Applies a live quote, returning false before build. A tick newer than the last bar appends a
	 * bar; any other tick overwrites the last bar, close only for XY series and all four prices
	 * for OHLC. The y-axis is refitted with animation either way.
	 */
	fun setCurrentQuoteTick(
		tick: OhlcBarModel,
		valueDigits: Int
	): Boolean {
		if (isNeedBuildInner) {
			return false
		}

		@Suppress("UNCHECKED_CAST")
		val series = xyDataSeries as IDataSeries<Date, Double>

		UpdateSuspender.using(this) {
			val lastTime = series.xMax.time
			// Read before any append, so lastIndex is the old last bar.
			val lastIndex = series.count - 1

			// A newer tick starts a new bar, otherwise the last bar is updated
			if (tick.date.time > lastTime) {
				Timber.tag("ixvevio").d("addCurrentQuote: ${tick.date} -> open=${tick.open} high=${tick.high} low=${tick.low} close=${tick.close}")

				val oldRange = xAxis.visibleRange as DoubleRange

				if (series is XyDataSeries<*, *>) {
					@Suppress("UNCHECKED_CAST")
					(series as XyDataSeries<Date, Double>).append(tick.date, tick.close)
				} else if (series is OhlcDataSeries<*, *>) {
					@Suppress("UNCHECKED_CAST")
					(series as OhlcDataSeries<Date, Double>).append(
						tick.date,
						tick.open,
						tick.high,
						tick.low,
						tick.close
					)
				}

				animateZoomExtentsY(500)

				// A view whose right edge sat exactly on the old last bar follows the new one:
				// with 200 bars, 150..199 becomes 150..200. Any other view stays put.
				if (oldRange.max == lastIndex.toDouble()) {
					oldRange.setMax(lastIndex + 1.0)
					xAxis.visibleRange = oldRange
					Timber.tag("ixvevio").d("visibleRange SET (from CurrentQuoteTick)\nrange: ${oldRange.toDescString()}")
				}
			} else {
				Timber.tag("ixvevio").d("updCurrentQuote: ${tick.date} -> open=${tick.open} high=${tick.high} low=${tick.low} close=${tick.close}")

				if (series is XyDataSeries<*, *>) {
					@Suppress("UNCHECKED_CAST")
					(series as XyDataSeries<Date, Double>).run {
						updateYAt(yValues.size - 1, tick.close)
					}
				} else if (series is OhlcDataSeries<*, *>) {
					@Suppress("UNCHECKED_CAST")
					(series as OhlcDataSeries<Date, Double>).run {
						update(closeValues.size - 1, tick.open, tick.high, tick.low, tick.close)
					}
				}

				animateZoomExtentsY(500)
			}

			annotationManager.updateAnnotations(valueDigits, null)
		}

		return true
	}

	/**
	 * Sets the axis bar length, label formats and visible bar count for a time frame, then empties
	 * the series so the next setData loads from scratch. Does nothing before build, on a
	 * non-interactive surface, or, unless init, when the frame is unchanged.
	 */
	fun changeTimeFrame(
		timeFrameMillis: Long,
		barWidthPixels: Int? = null,
		init: Boolean = false,
		valueDigits: Int
	) {
		if (isNeedBuildInner || nonInteractive || (!init && xAxisLabelProviderInner.timeFrameMillis == timeFrameMillis)) {
			return
		}

		(yAxis.labelProvider as YAxisLabelProvider).valueDigits = valueDigits

		val barTimeFrameSeconds = TimeUnit.MILLISECONDS.toSeconds(timeFrameMillis).toDouble()

		xAxisLabelProviderInner.timeFrameMillis = timeFrameMillis
		// Below a day, labels show hours and minutes over a medium date; below a month, day and
		// month over the year; longer frames show the month over the year.
		xAxisLabelProviderInner.dateFormatter = when {
			timeFrameMillis < ChartTimeFrameModel.ONE_DAY.millis -> {
				SimpleDateFormat("HH:mm", Locale.getDefault())
			}
			timeFrameMillis < ChartTimeFrameModel.ONE_WEEK.millis -> {
				SimpleDateFormat("dd MMMM", Locale.getDefault())
			}
			timeFrameMillis < ChartTimeFrameModel.ONE_MONTH.millis -> {
				SimpleDateFormat("dd MMMM", Locale.getDefault())
			}
			else -> {
				SimpleDateFormat("MMMM", Locale.getDefault())
			}
		}
		xAxisLabelProviderInner.bottomFormatter = when {
			timeFrameMillis < ChartTimeFrameModel.ONE_DAY.millis -> {
				DateFormat.getDateInstance(DateFormat.MEDIUM)
			}
			timeFrameMillis < ChartTimeFrameModel.ONE_WEEK.millis -> {
				SimpleDateFormat("yyyy", Locale.getDefault())
			}
			timeFrameMillis < ChartTimeFrameModel.ONE_MONTH.millis -> {
				SimpleDateFormat("yyyy", Locale.getDefault())
			}
			else -> {
				SimpleDateFormat("yyyy", Locale.getDefault())
			}
		}

		// With barWidthPixels, 90% of the width is divided by it: 1000 px and 10 px bars give 90
		// bars. Otherwise the current bar count grows by a tenth, so 200 bars give about 220; the
		// count is read before the clear below.
		val numVisibleBars = barWidthPixels?.let { width * 0.9 / it } ?: run {
			val dataSize = xyDataSeries.count.toDouble()
			dataSize + dataSize * (1.1 - 1.0)
		}

		// On first use the view starts at bar 0; later changes keep the right edge and set the
		// width to the new count.
		if (init) {
			xAxis.setBarTimeFrame(barTimeFrameSeconds)
			xAxis.visibleRange = DoubleRange(0.0, numVisibleBars)
			Timber.tag("ixvevio").d("visibleRange SET (INIT) (from changeTimeFrame)\nrange: ${xAxis.visibleRange.toDescString()}")
		} else {
			if (xAxis.getBarTimeFrame() != barTimeFrameSeconds) {
				xAxis.setBarTimeFrame(barTimeFrameSeconds)
			}

			val oldRange = xAxis.visibleRange as DoubleRange
			val oldRangeMax = oldRange.max as Double
			xAxis.visibleRange = DoubleRange(oldRangeMax - numVisibleBars, oldRangeMax)
			Timber.tag("ixvevio").d("visibleRange SET (from changeTimeFrame), oldRange: ${oldRange.toDescString()}\nrange: ${xAxis.visibleRange.toDescString()}")
		}

		// Clearing makes the next setData a first load.
		xyDataSeries.clear()
	}

	/**
	 * Switches the renderable series to type, creating a new data series only when its kind must
	 * change, which drops the loaded bars; bar and candle share the OHLC series and keep them.
	 * Does nothing before build or when the type is unchanged. The annotation at index 0 is shown
	 * only for mountain charts and is hidden with its position reset otherwise.
	 */
	fun changeType(
		type: ChartType,
		valueDigits: Int
	) {
		if (isNeedBuildInner) {
			return
		}

		if (chartType == type) {
			return
		}

		chartType = type

		val newRenderableSeries: BaseRenderableSeries = when (type) {
			ChartType.MOUNTAIN -> {
				val gradientStart = ContextCompat.getColor(context, R.color.ixvevio_mountain_gradient_start)
				val gradientEnd = ContextCompat.getColor(context, R.color.ixvevio_mountain_gradient_end)
				val mountainSeriesFillStyle = LinearGradientBrushStyle(
					0.0f,
					0.0f,
					0.0f,
					0.9f, gradientStart, gradientEnd
				)
				if (xyDataSeries !is XyDataSeries<*, *>) {
					xyDataSeries = XyDataSeries<Date, Double>(Date::class.java, Double::class.javaObjectType)
				}
				FastMountainRenderableSeries().apply {
					areaStyle = mountainSeriesFillStyle
					dataSeries = xyDataSeries
					seriesInfoProvider = CustomXySeriesInfoProvider(valueDigits)
				}
			}
			ChartType.OHLC -> {
				val ohlcBarThickness = getResources().getDimensionPixelOffset(R.dimen.ixvevio_ohlc_bar_thickness)
				if (xyDataSeries !is OhlcDataSeries<*, *>) {
					xyDataSeries = OhlcDataSeries<Date, Double>(Date::class.java, Double::class.javaObjectType)
				}
				FastOhlcRenderableSeries().apply {
					dataSeries = xyDataSeries
					dataPointWidth = 0.9
					strokeUpStyle = SolidPenStyle(
						ContextCompat.getColor(this@CustomIxveVioSurface.context, R.color.ixvevio_stroke_up),
						true,
						ohlcBarThickness.toFloat(),
						floatArrayOf()
					)
					strokeDownStyle = SolidPenStyle(
						ContextCompat.getColor(this@CustomIxveVioSurface.context, R.color.ixvevio_stroke_down),
						true,
						ohlcBarThickness.toFloat(),
						floatArrayOf()
					)
					seriesInfoProvider = CustomOhlcSeriesInfoProvider(valueDigits)
				}
			}
			ChartType.CANDLE -> {
				if (xyDataSeries !is OhlcDataSeries<*, *>) {
					xyDataSeries = OhlcDataSeries<Date, Double>(Date::class.java, Double::class.javaObjectType)
				}
				FastCandlestickRenderableSeries().apply {
					dataSeries = xyDataSeries
					dataPointWidth = 0.4
					seriesInfoProvider = CustomOhlcSeriesInfoProvider(valueDigits)
				}
			}
		}

		// Only one renderable series is kept, always at index 0.
		renderableSeries.apply {
			if (size > 0) {
				clear()
			}
			add(0, newRenderableSeries)
		}

		val annotation = annotationManager.surface.annotations.getOrNull(0)
		annotation?.let {
			if (type == ChartType.MOUNTAIN) {
				if (it.isHidden) {
					it.show()
				}
			} else {
				if (!it.isHidden) {
					it.x1 = 0f
					it.y1 = 0f
					it.hide()
				}
			}
		}
	}

	/**
	 * Removes every annotation past the first seven, then, after layout, groups the deals by bar
	 * and adds one circle annotation per bar; null deals only clears. Hedge accounts turn each
	 * position into one deal built from its fields. Other accounts use each position's own
	 * chartDeals list, skipping positions where it is null.
	 */
	fun setDealsAnnotations(
		deals: SymbolDealsModel?,
		onChartDealClickedListener: ((dealInfo: List<ChartDealModel>, isHistory: Boolean) -> Unit)?
	) {
		if (isNeedBuildInner) {
			return
		}

		// Only the first 7 annotations are kept, the deal annotations added after them are removed
		if (annotationManager.surface.annotations.size > 7) {
			repeat(annotationManager.surface.annotations.size - 7) {
				val annotations = annotationManager.surface.annotations
				if (annotations.isNotEmpty()) {
					annotations.removeAt(annotations.lastIndex)
				}
			}
		}

		if (deals != null) {
			// Insertion order keeps bars in first-seen order. Example: deals at 10:00:20 and
			// 10:00:45 on one-minute bars both round down to the 10:00 bar and share one
			// annotation.
			val dealsByPosition = LinkedHashMap<Int, List<ChartDealModel>>()
			// doOnLayout waits for a pending layout; otherwise it runs at once.
			annotationManager.surface.doOnLayout {
				for (position in deals.positions) {
					annotationManager.surface.xAxisLabelProviderInner.update()
					if (deals.isHedge) {
						val tickPosition = annotationManager.surface.transformDateToPosition(position.date, SearchMode.RoundDown)
						val chartDeal = ChartDealModel(
							position.action,
							position.digits,
							position.priceOpen,
							position.volume,
							position.date,
							position.positionId,
							deals.isHedge,
							position.priceCurrency
						)
						dealsByPosition[tickPosition] = dealsByPosition[tickPosition]?.plus(chartDeal) ?: listOf(chartDeal)
					} else {
						position.chartDeals?.forEach { chartDeal ->
							val tickPosition = annotationManager.surface.transformDateToPosition(chartDeal.date, SearchMode.RoundDown)
							dealsByPosition[tickPosition] = dealsByPosition[tickPosition]?.plus(chartDeal) ?: listOf(chartDeal)
						}
					}
				}
				for ((tickPosition, positionDeals) in dealsByPosition) {
					annotationManager.surface.annotations.add(
						ChartDealCircleAnnotation(
							annotationManager.surface.context,
							annotationManager.surface.chartType,
							annotationManager.surface.xyDataSeries,
							positionDeals,
							tickPosition
						) { annotation, annotationDeals, xPosition, yValue ->
							annotationManager.clickChartDealAnnotation(
								annotation,
								annotationDeals,
								xPosition,
								yValue,
								onChartDealClickedListener
							)
						}
					)
				}
			}
		}
	}

	/**
	 * Places the visible window after the series changed and sets the scroll limit. A
	 * non-interactive surface shows all bars plus 17.5% of the data width (bars 0..100 end at
	 * 117.5) and stops there. Otherwise futureMax is the last bar plus a quarter of the current
	 * view width.
	 */
	fun updateVisibleRangeAndLimit(
		postVisibleRange: DoubleRange?,
		wasEmpty: Boolean = false,
		oldDataRangeDiff: Double
	) {
		val dataRange = xAxis.getDataRange(true)!!

		if (nonInteractive) {
			val xMax = dataRange.max as Double + (dataRange.diff as Double) * 0.175

			xAxis.setMaximumZoomConstrain(xMax)
			xAxis.visibleRange = DoubleRange(
				dataRange.min as Double,
				xMax
			)
			Timber.tag("ixvevio").d("visibleRange SET (nonInteractive) (from updateVisibleRangeAndLimit)\nrange: ${xAxis.visibleRange.toDescString()}")
			zoomExtentsY()
			return
		}

		val oldRange = xAxis.visibleRange as DoubleRange

		val futureMax = dataRange.max as Double + (oldRange.diff as Double) * 0.25

		// An explicit range is applied on the UI thread; if it ends past the limit's max, it is
		// pulled back with its width kept.
		postVisibleRange
			?.run {
				Dispatcher.postOnUiThread {
					val visibleRangeLimit = xAxis.visibleRangeLimit!!

					if (max as Double > visibleRangeLimit.max as Double) {
						setMinMax(visibleRangeLimit.max as Double - diff, visibleRangeLimit.max as Double)
					}

					xAxis.visibleRange = this
					Timber.tag("ixvevio").d("visibleRange SET (POST) (from updateVisibleRangeAndLimit)\nrange: ${xAxis.visibleRange.toDescString()}")
					zoomExtentsY()
				}
			}
			?: run {
				when {
					// After a first load, or when the view already reached past the last bar, the
					// width is kept and the right edge set to futureMax: view 60..110 with last
					// bar 100 gives futureMax 112.5 and view 62.5..112.5.
					wasEmpty || oldRange.max as Double > dataRange.max as Double -> {
						xAxis.visibleRange = DoubleRange(
							futureMax - oldRange.diff as Double,
							futureMax
						)
						Timber.tag("ixvevio").d("visibleRange SET (from updateVisibleRangeAndLimit)\nrange: ${xAxis.visibleRange.toDescString()}")
					}
					else -> {
						// Inside the history the view moves by the growth of the data width,
						// keeping the same bars visible: 20 prepended bars turn view 30..60 into
						// 50..80. A NaN old width or no growth leaves the view unchanged.
						val offset = oldDataRangeDiff.let {
							if (it.isNaN()) {
								0.0
							} else {
								dataRange.diff as Double - it
							}
						}
						if (offset > 0) {
							xAxis.visibleRange = DoubleRange(oldRange.min as Double + offset, oldRange.max as Double + offset)
							Timber.tag("ixvevio").d("visibleRange SET offset=$offset (from updateVisibleRangeAndLimit)\nrange: ${xAxis.visibleRange.toDescString()}")
						} else {
							Timber.tag("ixvevio").d("visibleRange NOT SET (from updateVisibleRangeAndLimit)\nChart is somewhere int the history, ${oldRange.max} <= ${dataRange.max}")
						}
					}
				}
			}

		// The limit reaches 50 view widths before the first bar and ends at futureMax: a view 50
		// bars wide allows scrolling to 2500 positions before the data.
		xAxis.setVisibleRangeLimit(DoubleRange(dataRange.min as Double - (xAxis.visibleRange.diff as Double) * 50, futureMax))
		Timber.tag("ixvevio").d("visibleRangeLimit SET (from updateVisibleRangeAndLimit)\nrange: ${xAxis.visibleRangeLimit.toDescString()}")
	}

	fun IRange<Double>.toDescString() = "${this.min} / ${this.max} / Diff(${this.diff})"

	/**
	 * Date of the bar at the truncated position, or null before build or outside the loaded bars.
	 * 12.7 gives bar 12, and since truncation goes toward zero, -0.5 gives bar 0.
	 */
	fun transformPositionToDate(position: Double): Date? {
		if (isNeedBuildInner) {
			return null
		}

		val xValues = xyDataSeries.xValues
		val positionInt = position.toInt()
		return if (xValues.size > positionInt && positionInt >= 0) {
			Date(xValues.getDoubleValue(positionInt).toLong())
		} else {
			null
		}
	}

}
