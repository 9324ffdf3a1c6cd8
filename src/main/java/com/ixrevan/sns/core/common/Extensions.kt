package com.ixrevan.sns.core.common

import android.content.Context
import android.content.res.Resources
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.text.HtmlCompat
import com.ixrevan.sns.core.`R$style`
import com.ixrevan.sns.core.data.model.Agreement
import com.ixrevan.sns.core.widget.SNSStepState
import kotlin.math.roundToInt

/** The SDK's text of a string resource. */
fun Context.getStringResource(@StringRes id: Int): String = getString(id)

fun Context.getTextResource(@StringRes id: Int): CharSequence = getText(id)

/** The SDK's text under a resource name, or [default] when there is none. */
fun Context.getTextResource(name: String, default: String): CharSequence {
    val id = resources.getIdentifier(name, "string", packageName)
    return if (id != 0) getText(id) else default
}

/** The first of the named texts that exists, or "" when none does. */
fun Context.getStringResourceByPriority(vararg names: String): String =
    names.firstNotNullOfOrNull { name -> getTextResource(name, "").toString().takeIf { it.isNotEmpty() } } ?: ""

/** Pixels of [dp] density-independent pixels on this device. */
fun getPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()

/** The agreement the applicant accepts before giving documents, when the SDK has one (sns_agreement). */
fun Context.getAgreement(): Agreement? =
    getTextResource("sns_agreement", "").toString().takeIf { it.isNotEmpty() }?.let { Agreement(it) }

/**
 * Text with light markup shown formatted: **bold**, *italic*, [title](url) and HTML tags.
 */
fun CharSequence.asMarkdown(context: Context): CharSequence {
    val html = toString()
        .replace(Regex("\\[([^\\]]+)]\\(([^)]+)\\)"), "<a href=\"$2\">$1</a>")
        .replace(Regex("\\*\\*(.+?)\\*\\*"), "<b>$1</b>")
        .replace(Regex("\\*(.+?)\\*"), "<i>$1</i>")
        .replace("\n", "<br>")
    return HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
}

/** Links in the text call [onClick] with their URL instead of opening it. */
fun TextView.handleUrlClicks(onClick: (String) -> Unit) {
    val spannable = SpannableString(text)
    for (span in spannable.getSpans(0, spannable.length, URLSpan::class.java)) {
        val start = spannable.getSpanStart(span)
        val end = spannable.getSpanEnd(span)
        spannable.removeSpan(span)
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = onClick(span.url)
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    text = spannable
    movementMethod = LinkMovementMethod.getInstance()
}

/** Focuses the view and opens the keyboard for it. */
fun View.focusAndShowKeyboard() {
    requestFocus()
    post { context.getSystemService(InputMethodManager::class.java)?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT) }
}

/** Tints the image with the colour of the step state. */
fun ImageView.setSnsStepState(state: SNSStepState) = `R$style`.setSnsStepState(this, state)
