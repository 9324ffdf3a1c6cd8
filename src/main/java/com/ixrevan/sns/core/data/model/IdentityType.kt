package com.ixrevan.sns.core.data.model

import android.content.Context
import com.ixrevan.sns.core.common.asMarkdown
import com.ixrevan.sns.core.common.getTextResource

@JvmInline
value class IdentityType(val value: String) {

    fun getTitle(context: Context): CharSequence {
        // Value "PASSPORT" gives resource key sns_iddoc_type_PASSPORT, and the text is then
        // rendered as markdown.
        val title = context.getTextResource(String.format("sns_iddoc_type_%s", value), value)
        return title.toString().asMarkdown(context)
    }

    companion object
}
