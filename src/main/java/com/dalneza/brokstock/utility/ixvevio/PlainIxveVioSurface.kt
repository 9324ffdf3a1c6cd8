/*
 * A chart surface that builds its own IxveVioBuilder and stores it as the shared
 * IxveVioBuilder.instance. It reads two padding dimensions used for overlays and reports every
 * render to a listener. DrawChartRenderListener reads the paddings and the isAnnotationDrawed flag
 * from here to lay out its overlay once.
 */
package com.dalneza.brokstock.utility.ixvevio

import android.content.Context
import android.util.AttributeSet
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.R.styleable
import com.ixvevio.charting.visuals.IxveVioSurface
import com.ixvevio.drawing.common.IAssetManager2D
import com.ixvevio.drawing.common.IRenderContext2D
import com.ixvevio.extensions.builders.IxveVioBuilder

class PlainIxveVioSurface(context: Context, attrs: AttributeSet?) : IxveVioSurface(
    context, attrs
) {

    /**
     * Each new surface replaces the shared instance, so the most recently built surface's builder
     * is the one held there.
     */
    val ixveVioBuilder = IxveVioBuilder(context).also { IxveVioBuilder.instance = it }

    var isAnnotationDrawed = false
    var isInit = false
    /**
     * Must be assigned before the first render, since onIxveVioRendered calls it unconditionally
     * and an unset lateinit throws.
     */
    lateinit var plainIxveVioRenderListener: PlainIxveVioRenderListener

    var dotPadding: Float = 0f
    var linePadding: Float = 0f

    init {
        val ta = context.theme.obtainStyledAttributes(attrs, styleable.PlainIxveVioSurface, 0, 0)
        try {
            dotPadding = context.resources.getDimension(R.dimen.ixvevio_dot_padding)
            linePadding = context.resources.getDimension(R.dimen.ixvevio_line_padding)
        } finally {
            // Recycled in finally, so the typed array is released even if a dimension lookup
            // throws.
            ta.recycle()
        }
    }

    override fun onIxveVioRendered(
        renderContext: IRenderContext2D?,
        assetManager: IAssetManager2D?,
        renderLayer: Int
    ) {
        super.onIxveVioRendered(renderContext, assetManager, renderLayer)
        // Called for every render call whatever the layer, so listeners must guard against repeats
        // themselves.
        plainIxveVioRenderListener.onRendered()
    }

    fun interface PlainIxveVioRenderListener {
        fun onRendered()
    }
}
