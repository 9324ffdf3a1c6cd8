/*
 * Promo banner row for the universal list: it inflates its own layout, then setData fills title,
 * text, colors, image and click action from the model. The layout's own text colors and background
 * are captured once, right after inflation. When the model's color strings don't parse, those
 * saved defaults are put back, so a reused view doesn't keep colors from a previous banner.
 */
package com.dalneza.brokstock.utility.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.adapter.UniversalListAdapter
import com.dalneza.brokstock.presentation.model.PromoBannerUniversalModel
import com.facebook.drawee.view.SimpleDraweeView

class PromoView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs), UniversalListAdapter.Universal<PromoBannerUniversalModel> {

    /**
     * Kotlin runs init blocks and property initializers in declaration order, so this must stay
     * above the fields below; otherwise their findViewById calls would run before the layout
     * exists.
     */
    init {
        ViewGroup.inflate(context, R.layout.promo_list_layout, this)
    }

    /**
     * Captured before any setData call can change them, so they hold the layout's own colors.
     */
    private val defaultTitleColors = findViewById<TextView>(R.id.titleTextView).textColors
    private val defaultTextColors = findViewById<TextView>(R.id.textTextView).textColors
    private val defaultBackground = findViewById<ConstraintLayout>(R.id.promoConstraintLayout).background

    /** The parsed color, or null for an unparsable value ("" throws StringIndexOutOfBoundsException). */
    private fun parseColorOrNull(value: String): Int? = try {
        Color.parseColor(value)
    } catch (e: IllegalArgumentException) {
        null
    } catch (e: StringIndexOutOfBoundsException) {
        null
    }

    override fun setData(promoBannerModel: PromoBannerUniversalModel) {
        findViewById<TextView>(R.id.titleTextView).text = promoBannerModel.promoBannerModel.title
        findViewById<TextView>(R.id.textTextView).text = promoBannerModel.promoBannerModel.text
        // The colors are optional; an unparsable value keeps the layout's own colors.
        val color = parseColorOrNull(promoBannerModel.promoBannerModel.textColor)
        // The single parsed color applies to both title and text; one invalid string resets both
        // to their defaults.
        if (color != null) {
            findViewById<TextView>(R.id.titleTextView).setTextColor(color)
            findViewById<TextView>(R.id.textTextView).setTextColor(color)
        } else {
            findViewById<TextView>(R.id.titleTextView).setTextColor(defaultTitleColors)
            findViewById<TextView>(R.id.textTextView).setTextColor(defaultTextColors)
        }
        val backgroundColor = parseColorOrNull(promoBannerModel.promoBannerModel.backgroundColor)
        findViewById<ConstraintLayout>(R.id.promoConstraintLayout).apply {
            // A valid string such as "#FF0000" paints a solid color; otherwise the saved drawable
            // is restored.
            if (backgroundColor != null) setBackgroundColor(backgroundColor) else background = defaultBackground
        }
        findViewById<SimpleDraweeView>(R.id.symbolIconImageView)
            .setImageURI(promoBannerModel.promoBannerModel.imageUrl)


        // The listener is replaced on every bind, so clicks always act on the current model; a
        // null onItemClick makes the click do nothing.
        setOnClickListener { promoBannerModel.onItemClick?.invoke() }
    }
}
