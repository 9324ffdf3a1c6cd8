/*
 * Base for chart series that turn an attached data series into cached render pass data and then
 * draw it. A host calls updateRenderPassData with the current axes and render state; it checks
 * whether anything changed, takes the render pass data write lock, and hands the data series,
 * resampling mode and a shared resampler factory to the subclass's internalUpdateRenderPassData.
 * onDraw later reads the same data under the read lock and delegates to internalDraw, optionally
 * clipped to the axes' viewport. Data series changes, property changes and attach or detach set
 * flags or invalidate the surface so the next pass rebuilds. Hit tests read the data series and
 * render pass data under both read locks.
 */
package com.ixvevio.charting.visuals.renderableSeries;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.Log;

import com.ixvevio.core.utility.TextAppearanceConfig;
import com.ixvevio.charting.model.dataSeries.IDataSeries;
import com.ixvevio.charting.model.dataSeries.IDataSeriesCore;
import com.ixvevio.charting.model.dataSeries.IDataSeriesObserver;
import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.charting.themes.ThemeManager;
import com.ixvevio.charting.utility.IReadWriteLock;
import com.ixvevio.charting.visuals.IIxveVioSurface;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.charting.visuals.pointmarkers.IPointMarker;
import com.ixvevio.charting.visuals.renderableSeries.data.ISeriesRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.HitTestInfo;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.IHitProvider;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.ISeriesInfoProvider;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.NearestPointProviderBase;
import com.ixvevio.charting.visuals.rendering.RenderPassState;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.common.Size;
import com.ixvevio.core.cpp.IxveVioCoreNativeJNI;
import com.ixvevio.core.framework.IContextProvider;
import com.ixvevio.core.framework.NotifiableSmartProperty;
import com.ixvevio.core.framework.NotifiableSmartPropertyBoolean;
import com.ixvevio.core.framework.NotifiableSmartPropertyDouble;
import com.ixvevio.core.framework.ObservableSmartProperty;
import com.ixvevio.core.framework.SmartProperty;
import com.ixvevio.core.framework.SmartPropertyBoolean;
import com.ixvevio.core.framework.SmartPropertyDouble;
import com.ixvevio.core.framework.UpdateSuspender;
import com.ixvevio.core.licensing.Credentials;
import com.ixvevio.data.model.IRange;
import com.ixvevio.data.numerics.ResamplingMode;
import com.ixvevio.data.numerics.pointresamplers.IPointResamplerFactory;
import com.ixvevio.data.numerics.pointresamplers.NativePointResamplerFactory;
import com.ixvevio.drawing.common.IAssetManager2D;
import com.ixvevio.drawing.common.IRenderContext2D;
import com.ixvevio.drawing.common.PenStyle;
import com.ixvevio.drawing.common.SolidPenStyle;

import java.util.Objects;

public abstract class BaseRenderableSeries extends RenderableSeriesCore implements IRenderableSeries,
		IDataSeriesObserver {

	//Properties


	public final SmartProperty<ResamplingMode> resamplingModeProperty = new NotifiableSmartProperty<ResamplingMode>(invalidateElementCallback, ResamplingMode.Auto);
	/**
	 * Like the other properties built with invalidateElementCallback, a change here is reported
	 * through that callback, which leads to a redraw request.
	 */
	public final SmartProperty<LineDrawMode> drawNaNAsProperty = new NotifiableSmartProperty<LineDrawMode>(invalidateElementCallback, LineDrawMode.Gaps);
	public final SmartPropertyDouble zeroLineYProperty = new NotifiableSmartPropertyDouble(invalidateElementCallback, 0d);
	/**
	 * The stroke style listener calls surface.invalidateElement directly, so unlike
	 * invalidateElement() it does not check UpdateSuspender first.
	 */
	public final SmartProperty<PenStyle> strokeStyleProperty = new NotifiableSmartProperty<>(
			new com.ixvevio.core.framework.IPropertyChangeListener() {
				@Override
				public void onPropertyChanged() {
					if (surface != null) {
						surface.invalidateElement();
					}
				}
			},
			SolidPenStyle.DEFAULT_PEN_STYLE);
	/**
	 * Both axis ids default to the same string, so a series with no ids set binds to the axes
	 * registered under that default id.
	 */
	public final SmartProperty<String> xAxisIdProperty = new NotifiableSmartProperty<String>(invalidateElementCallback, "DefaultAxisId");
	public final SmartProperty<String> yAxisIdProperty = new NotifiableSmartProperty<String>(invalidateElementCallback, "DefaultAxisId");
	/**
	 * Off by default; when true, onDraw clips drawing to the rectangle built by setClipRect.
	 */
	public final SmartPropertyBoolean clipToBoundsProperty = new NotifiableSmartPropertyBoolean(invalidateElementCallback, false);

	/**
	 * Reused on every clipped draw and refilled by setClipRect each time.
	 */
	public final Rect clipRect = new Rect();

	/**
	 * Set by attachTo and cleared by detach; while it is null, invalidation requests are dropped.
	 */
	public IIxveVioSurface surface;

	/**
	 * Supplied by the subclass; its lock guards every read in onDraw and the hit tests and every
	 * write in updateRenderPassData and disposeCachedData.
	 */
	public final ISeriesRenderPassData renderPassData;

	/**
	 * Axes used by the last updateRenderPassData; compared with the incoming axes to decide which
	 * ones get range-change notifications, and nulled by disposeCachedData.
	 */
	public IAxis xAxis;
	public IAxis yAxis;

	/**
	 * Volatile because observer callbacks may set it off the render thread; set by setDataSeries
	 * and onDataSeriesChanged, cleared only after updateRenderPassData has notified both axes.
	 */
	public volatile boolean dataSeriesChanged;
	/**
	 * Set by invalidateRenderPassData and cleared whenever updateRenderPassData gets past its
	 * required-update check, whether or not the data was rebuilt.
	 */
	public volatile boolean renderPassDataInvalid;
	public ISeriesInfoProvider seriesInfoProvider;
	public IDataSeries dataSeries;

	public final IHitProvider hitProvider;
	public final NearestPointProviderBase nearestPointProvider;

	/**
	 * Written by LicenseValidator in the constructor and again in attachTo; onDraw draws nothing
	 * while it is false.
	 */
	public boolean licensed;

	public BaseRenderableSeries(final ISeriesRenderPassData renderPassData,
								final IHitProvider hitProvider,
								final NearestPointProviderBase nearestPointProvider) {
		this.renderPassData = renderPassData;
		this.hitProvider = hitProvider;
		this.nearestPointProvider = nearestPointProvider;

		// Registers this series in its own service container under IRenderableSeries before
		// license validation runs.
		services.services.put(IRenderableSeries.class, this);
		new LicenseValidator().validate(this);
	}

	//Implementation of IDrawable

	@Override
	public final void onDraw(final IRenderContext2D renderContext, final IAssetManager2D assetManager) {
		// Drawing happens under the read lock so a concurrent updateRenderPassData, which holds
		// the write lock, cannot change the data mid-draw.
		final IReadWriteLock renderPassDataLock = renderPassData.getLock();

		renderPassDataLock.readLock();
		try {
			// Draws only when the cached data is valid, the series has values and is visible,
			// updates are not suspended, and the license check passed.
			if (renderPassData.isValid()
					&& isValidForUpdate()
					&& !UpdateSuspender.getIsSuspended(this)
					&& licensed) {
				if (clipToBoundsProperty.value) {
					// save and restore bracket the clip so it does not carry over to whatever is
					// drawn after this series.
					renderContext.save();
					try {
						setClipRect(clipRect);
						renderContext.setClipRect(clipRect.left, clipRect.top, clipRect.right, clipRect.bottom);

						internalDraw(renderContext, assetManager, renderPassData);
					} finally {
						renderContext.restore();
					}
				} else {
					internalDraw(renderContext, assetManager, renderPassData);
				}
			}
		} finally {
			renderPassDataLock.readUnlock();
		}
	}

	/**
	 * In a vertical chart the axes swap screen roles, so the y calculator gives the horizontal
	 * span and the x calculator the vertical one. For a horizontal chart with x offset 10 and
	 * viewport 300, left becomes 10 and right 310.
	 */
	public void setClipRect(final Rect targetRect) {
		final ICoordinateCalculator xCalc = renderPassData.getXCoordinateCalculator();
		final ICoordinateCalculator yCalc = renderPassData.getYCoordinateCalculator();

		if (renderPassData.isVerticalChart()) {
			targetRect.left = yCalc.getCoordinatesOffset();
			targetRect.right = yCalc.getViewportDimension() + targetRect.left;
			targetRect.top = xCalc.getCoordinatesOffset();
			targetRect.bottom = xCalc.getViewportDimension() + targetRect.top;
		} else {
			targetRect.left = xCalc.getCoordinatesOffset();
			targetRect.right = xCalc.getViewportDimension() + targetRect.left;
			targetRect.top = yCalc.getCoordinatesOffset();
			targetRect.bottom = yCalc.getViewportDimension() + targetRect.top;
		}
	}

	/**
	 * Called only from onDraw, with the render pass data read lock held and the data valid.
	 */
	public abstract void internalDraw(IRenderContext2D renderContext,
									  IAssetManager2D assetManager,
									  ISeriesRenderPassData renderPassData);

	@Override
	public final IDataSeries getDataSeries() {
		return dataSeries;
	}

	/**
	 * Assigning the same instance does nothing; null detaches the current series. The type check
	 * runs before any observer change, so a rejected series throws and leaves the previous series
	 * attached.
	 */
	public final void setDataSeries(final IDataSeries dataSeries) {
		if (this.dataSeries == dataSeries) {
			return;
		}

		boolean valid = dataSeries == null || isOfValidType(dataSeries);

		if (!valid) {
			String message = String.format("%s is not valid DataSeries type", dataSeries.getClass().getSimpleName());
			throw new UnsupportedOperationException(message);
		}
		if (this.dataSeries != null) {
			this.dataSeries.removeObserver(this);
		}
		this.dataSeries = dataSeries;
		if (this.dataSeries != null) {
			this.dataSeries.addObserver(this);
		}

		// Forces the next updateRenderPassData to rebuild and to notify both axes that their data
		// ranges changed.
		this.dataSeriesChanged = true;
		this.invalidateElement();
	}

	@Override
	public final IReadWriteLock getDataSeriesLock() {
		return dataSeries.getLock();
	}

	@Override
	public final boolean hasDataSeries() {
		return this.dataSeries != null;
	}

	@Override
	public final ISeriesInfoProvider getSeriesInfoProvider() {
		return seriesInfoProvider;
	}

	/**
	 * The old provider is detached from text appearance handling before the swap and the new one
	 * attached after it.
	 */
	public final void setSeriesInfoProvider(final ISeriesInfoProvider rolloverModifierInfoProvider) {
		if (seriesInfoProvider == rolloverModifierInfoProvider) {
			return;
		}
		TextAppearanceConfig.tryDetachFrom(this, seriesInfoProvider);

		this.seriesInfoProvider = rolloverModifierInfoProvider;

		TextAppearanceConfig.tryAttachTo(this, seriesInfoProvider);
		this.invalidateElement();
	}

	@Override
	public IRange getXRange() {
		return dataSeries.getXRange();
	}

	@Override
	public final void getCategoryXRange(final IRange<Double> rangeResult) {
		// Leaves rangeResult unchanged when there is no series or it has no values.
		final IDataSeries dataSeries = this.dataSeries;
		if (dataSeries != null && dataSeries.getHasValues()) {
			updateCategoryXRangeInternal(rangeResult, dataSeries);
		}
	}

	/**
	 * The category range is the index range; for 5 points it is 0 to 4.
	 */
	public void updateCategoryXRangeInternal(final IRange<Double> rangeResult, final IDataSeries<?, ?> dataSeries) {
		rangeResult.setMinMax(-0d, dataSeries.getCount() - 1d);
	}

	@Override
	public IRange getYRange(final ICoordinateCalculator xCoordCalculator, final boolean getPositiveRange) {
		return dataSeries.getWindowedYRange(xCoordCalculator, getPositiveRange);
	}

	@Override
	public IRange getYRange() {
		return dataSeries.getYRange();
	}

	//Implementation of IRenderableSeries

	@Override
	public void invalidateElement() {
		// While updates are suspended the request is dropped, not queued.
		if (UpdateSuspender.getIsSuspended(this)) {
			return;
		}
		// A local copy keeps the null check and the call on the same object even if detach clears
		// the field in between.
		final IIxveVioSurface surface = this.surface;

		if (surface != null) {
			surface.invalidateElement();
		}
	}

// Implementation of IRenderableSeries ///////////////////////

	@Override
	public final void invalidateRenderPassData() {
		// Makes isUpdateOfRenderPassDataRequired return true on the next pass even when axes and
		// viewport are unchanged.
		renderPassDataInvalid = true;
		invalidateElement();
	}

	@Override
	public final void update(final IAssetManager2D assetManager, final RenderPassState renderPassState) {
		// The subclass hook runs only when the cached data is valid.
		if (renderPassData.isValid()) {
			internalUpdate(assetManager, renderPassState);
		}
	}

	@Override
	public final void updateRenderPassData(final IAxis xAxis, final IAxis yAxis,
											final RenderPassState renderPassState) {
		final Size viewportSize = renderPassState.renderSize;
		final ICoordinateCalculator xCalc = xAxis.getCurrentCoordinateCalculator();
		final ICoordinateCalculator yCalc = yAxis.getCurrentCoordinateCalculator();

		// Returns early when nothing that affects the cached data has changed, so unchanged frames
		// skip both the lock and the rebuild.
		boolean updateRequired = isUpdateOfRenderPassDataRequired(xCalc, yCalc, viewportSize);
		if (!updateRequired) return;

		final IDataSeries<?, ?> dataSeries = this.dataSeries;
		final IReadWriteLock renderPassDataLock = this.renderPassData.getLock();
		renderPassDataLock.writeLock();
		try {
			// Rebuilds only if the series can be drawn, both calculators span more than 1 pixel,
			// the viewport is neither 0x0 nor 1x1, and the render pass data accepts this series
			// and calculators; otherwise the cached data is cleared.
			if (isValidForUpdate() &&
					(xCalc != null && xCalc.getViewportDimension() > 1) &&
					(yCalc != null && yCalc.getViewportDimension() > 1) &&
					!(viewportSize.width == 0 && viewportSize.height == 0) &&
					!(viewportSize.width == 1 && viewportSize.height == 1) &&
					this.renderPassData.isValidForUpdate(dataSeries, xCalc, yCalc)) {
				try {
					// onBeginDataUpdate and onEndDataUpdate bracket the subclass update; the end
					// call also records whether the series is sorted ascending and evenly spaced.
					renderPassData.onBeginDataUpdate(xCalc, yCalc, viewportSize);
					final ResamplingMode resamplingMode = resamplingModeProperty.value;
					// shared resampler factory, created on first use
					NativePointResamplerFactory resamplerFactory = NativePointResamplerFactory.instance;
					if (resamplerFactory == null) {
						resamplerFactory = new NativePointResamplerFactory();
						NativePointResamplerFactory.instance = resamplerFactory;
					}
					internalUpdateRenderPassData(renderPassData, dataSeries, resamplingMode, resamplerFactory);
					renderPassData.onEndDataUpdate(dataSeries.isDataSortedAscending(), dataSeries.isDataEvenlySpaced());
				} catch (Exception e) {
					Log.e("Exception", null, e);
					this.renderPassData.clear();
				}
			} else {
				this.renderPassData.clear();
			}
		} finally {
			// Runs in finally so the flag is reset and the write lock released on every path.
			renderPassDataInvalid = false;
			renderPassDataLock.writeUnlock();
		}

		// When the axis changes, both the old and the new axis are notified because the range of
		// each depended on this series; on the first pass the old axis is null.
		if (xAxis != this.xAxis) {
			renderPassState.notifyDataRangeChanged(this.xAxis);
			this.xAxis = xAxis;
			renderPassState.notifyDataRangeChanged(this.xAxis);
		}

		if (yAxis != this.yAxis) {
			renderPassState.notifyDataRangeChanged(this.yAxis);
			this.yAxis = yAxis;
			renderPassState.notifyDataRangeChanged(this.yAxis);
		}

		// The flag is cleared in finally, so a throwing notification does not cause the same
		// notifications to repeat on every later pass.
		if (dataSeriesChanged) {
			try {
				renderPassState.notifyDataRangeChanged(this.xAxis);
				renderPassState.notifyDataRangeChanged(this.yAxis);
			} finally {
				dataSeriesChanged = false;
			}
		}
	}

	public abstract void internalUpdateRenderPassData(final ISeriesRenderPassData renderPassData,
													  final IDataSeries<?, ?> dataSeries,
													  final ResamplingMode resamplingMode,
													  final IPointResamplerFactory resamplerFactory) throws Exception;

	/**
	 * True when the data or the cached data was flagged, the viewport size differs (Objects.equals
	 * tolerates null), or either calculator is a different instance; the calculators are compared
	 * by reference, so a new calculator with equal values still forces a rebuild.
	 */
	public boolean isUpdateOfRenderPassDataRequired(final ICoordinateCalculator xCalc,
													final ICoordinateCalculator yCalc,
													final Size viewportSize) {
		return dataSeriesChanged ||
				renderPassDataInvalid ||
				!Objects.equals(renderPassData.getViewportSize(), viewportSize) ||
				renderPassData.getXCoordinateCalculator() != xCalc ||
				renderPassData.getYCoordinateCalculator() != yCalc;
	}

	@Override
	public final void verticalSliceHitTest(final HitTestInfo outHitTestInfo, final float x, final float y) {
		// The result is cleared first, so a missing series or invalid cached data returns a
		// cleared result.
		TextAppearanceConfig.notNull(outHitTestInfo, "hitTestResult");

		outHitTestInfo.clear();

		IDataSeries<?, ?> dataSeries = this.dataSeries;
		if (dataSeries == null) {
			return;
		}

		final IReadWriteLock dataSeriesLock = dataSeries.getLock();
		final IReadWriteLock renderPassDataLock = renderPassData.getLock();
		// Data series lock is taken before the render pass data lock and released in reverse;
		// hitTest uses the same order.
		dataSeriesLock.readLock();
		renderPassDataLock.readLock();
		try {
			if (!renderPassData.isValid())
				return;

			final boolean flipCoords = renderPassData.isVerticalChart();
			// For a vertical chart the touch coordinates are swapped before lookup to match the
			// swapped axes.
			if (flipCoords) {
				nearestPointProvider.setNearestHorizontalPointResult(outHitTestInfo, y, x);
			} else {
				nearestPointProvider.setNearestHorizontalPointResult(outHitTestInfo, x, y);
			}

			// The hit provider refines the result only when the nearest point provider found a
			// point.
			if (!outHitTestInfo.isCleared) {
				hitProvider.updateVertical(outHitTestInfo);
			}

			// Records this series as the hit series only when isHit is set.
			outHitTestInfo.hitRenderableSeries = outHitTestInfo.isHit ? this : null;
		} finally {
			renderPassDataLock.readUnlock();
			dataSeriesLock.readUnlock();
		}
	}

	@Override
	public final void hitTest(final HitTestInfo outHitTestInfo, final float x, final float y) {
		// Uses a default selection radius of 10.
		hitTest(outHitTestInfo, x, y, 10f);
	}


	@Override
	public final void hitTest(final HitTestInfo outHitTestInfo, final float x, final float y, final float selectionRadius) {
		TextAppearanceConfig.notNull(outHitTestInfo, "hitTestResult");
		outHitTestInfo.clear();

		IDataSeries<?, ?> dataSeries = this.dataSeries;
		if (dataSeries == null) {
			return;
		}

		final IReadWriteLock dataSeriesLock = dataSeries.getLock();
		final IReadWriteLock renderPassDataLock = renderPassData.getLock();
		dataSeriesLock.readLock();
		renderPassDataLock.readLock();
		try {
			if (!renderPassData.isValid())
				return;

			final boolean flipCoords = renderPassData.isVerticalChart();

			if (flipCoords) {
				nearestPointProvider.setNearestPoint2D(outHitTestInfo, y, x, selectionRadius);
			} else {
				nearestPointProvider.setNearestPoint2D(outHitTestInfo, x, y, selectionRadius);
			}

			if (!outHitTestInfo.isCleared) {
				hitProvider.update2D(outHitTestInfo);
			}

			outHitTestInfo.hitRenderableSeries = outHitTestInfo.isHit ? this : null;
		} finally {
			renderPassDataLock.readUnlock();
			dataSeriesLock.readUnlock();
		}
	}

	/**
	 * Empty hook called by update only when the cached data is valid.
	 */
	public void internalUpdate(final IAssetManager2D assetManager, final RenderPassState renderPassState) {
		// for implementation
	}

	// Implementation of IDataSeriesObserver ///////////////////////

	@Override
	public void onDataSeriesChanged(final IDataSeriesCore dataSeries, final int updateReason) {
		// The update reason is ignored; any change marks the data for rebuild and range
		// notification.
		dataSeriesChanged = true;
		invalidateElement();
	}

	@Override
	public boolean isValidForUpdate() {
		// Used by onDraw and updateRenderPassData: needs a series that has values and a visible
		// series.
		final IDataSeriesCore dataSeries = this.dataSeries;
		return dataSeries != null && dataSeries.getHasValues() && isVisibleProperty.value;
	}

	/**
	 * Disposes the cached data under the write lock, then forgets the axes so the next update
	 * treats both as changed and notifies them.
	 */
	public void disposeCachedData() {
		final IReadWriteLock lock = renderPassData.getLock();
		lock.writeLock();
		try {
			renderPassData.dispose();
		} finally {
			lock.writeUnlock();
		}
		xAxis = null;
		yAxis = null;
	}

	@Override
	public void attachTo(final IServiceContainer services) {
		this.services.attachTo(services);

		// The container must supply an IIxveVioSurface, because the theme lookup below
		// dereferences it.
		surface = services.getService(IIxveVioSurface.class);

		// The license is checked again each time the series is attached.
		new LicenseValidator().validate(this);

		// Theme defaults are applied only when a provider exists for the surface's theme.
		final IThemeProvider themeProvider = ThemeManager.getThemeProvider(surface.getTheme());
		if (themeProvider != null) {
			applyThemeProvider(themeProvider);
		}

		TextAppearanceConfig.tryAttachTo(this, hitProvider);
		TextAppearanceConfig.tryAttachTo(this, nearestPointProvider);
		TextAppearanceConfig.tryAttachTo(this, null);
		TextAppearanceConfig.tryAttachTo(this, null);
		TextAppearanceConfig.tryAttachTo(this, seriesInfoProvider);
		TextAppearanceConfig.tryAttachTo(this, null);

		// Drops cached data so the first pass after attaching rebuilds from scratch.
		disposeCachedData();
	}

	@Override
	public void applyThemeProvider(IThemeProvider themeProvider) {

	}

	@Override
	public final IPointMarker getPointMarker() {
		return null;
	}

	@Override
	public void onRenderSurfaceChanged() {

	}

	@Override
	public void detach() {
		// Detaches the providers in the reverse of attachTo's order.
		TextAppearanceConfig.tryDetachFrom(this, null);
		TextAppearanceConfig.tryDetachFrom(this, null);
		TextAppearanceConfig.tryDetachFrom(this, null);
		TextAppearanceConfig.tryDetachFrom(this, seriesInfoProvider);
		TextAppearanceConfig.tryDetachFrom(this, nearestPointProvider);
		TextAppearanceConfig.tryDetachFrom(this, hitProvider);

		// Cleared before the services are detached, so later invalidations are dropped.
		surface = null;

		services.detach();

		disposeCachedData();
	}

	@Override
	public int getSeriesColor() {
		// Falls back to white when no stroke style is set.
		PenStyle stroke = getStrokeStyle();
		return stroke != null ? stroke.getColor() : Color.WHITE;
	}

	@Override
	public final Context getContext() {
		// Returns null while the series is detached.
		final IContextProvider contextProvider = surface;
		return contextProvider != null ? contextProvider.getContext() : null;
	}

	public final PenStyle getStrokeStyle() {
		return strokeStyleProperty.value;
	}

	@Override
	public final IReadWriteLock getRenderPassDataLock() {
		return renderPassData.getLock();
	}

	@Override
	public final ISeriesRenderPassData getCurrentRenderPassData() {
		return renderPassData;
	}

	@Override
	public final IAxis getXAxis() {
		return xAxis;
	}

	@Override
	public final String getXAxisId() {
		return xAxisIdProperty.value;
	}

	@Override
	public final IAxis getYAxis() {
		return yAxis;
	}

	@Override
	public final String getYAxisId() {
		return yAxisIdProperty.value;
	}

	/**
	 * Checked by setDataSeries before a new series is accepted.
	 */
	public abstract boolean isOfValidType(final IDataSeries dataSeries);

	public static final class LicenseValidator extends Credentials {

		public void validate(Object target) {
			// Casts the target, so anything but a BaseRenderableSeries throws ClassCastException.
			final BaseRenderableSeries renderableSeries = (BaseRenderableSeries) target;

			// Licensed only when the native check passes and the 2D feature is present.
			final boolean licensed = IxveVioCoreNativeJNI.NativeCredentials_checkLicenseValid() && hasFeature(FEATURE_2D);

			renderableSeries.licensed = licensed;
		}
	}
}
