package com.ixrevan.sns.core.presentation.intro

import android.content.Context
import android.view.View
import android.widget.TextView
import com.ixrevan.sns.core.common.getStringResourceByPriority

/**
 * The intro of a camera step: its title and text, from the texts of the document type's step and
 * scene, else of the step and scene (e.g. sns_instructions_IDENTITY_scan_frontSide_title).
 */
class SNSIntroHelper(private val context: Context, step: String, scene: String, idDocType: String?) {

    val content: ArrayList<View> = arrayListOf<View>().apply {
        for (part in listOf("title", "text")) {
            val text = context.getStringResourceByPriority(
                "sns_instructions_${idDocType}_${step}_${scene}_$part",
                "sns_instructions_${step}_${scene}_$part",
            )
            // dark on the helper sheet, which is white in either theme, as its brief and details
            if (text.isNotEmpty()) add(TextView(context).apply { this.text = text; setTextColor(0xFF212121.toInt()) })
        }
    }
}
