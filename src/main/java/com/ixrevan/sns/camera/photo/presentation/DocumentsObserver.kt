/*
 * Rebuilds the selector screen's document list from each documents result. An empty result hides
 * the title and the list, and shows a localized empty message if a country has been entered.
 * Otherwise it shows the prompt title and one selector row per document, and each row is wired to
 * a DocumentClickListener that reports the choice. Texts are looked up by a step-specific string
 * key first, with a defaults key as the fallback.
 */
package com.ixrevan.sns.camera.photo.presentation

import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.transition.TransitionManager
import com.ixrevan.sns.core.SNSMobileSDK
import com.ixrevan.sns.core.common.asMarkdown
import com.ixrevan.sns.core.common.getStringResourceByPriority
import com.ixrevan.sns.core.data.model.IdentityType
import com.ixrevan.sns.core.domain.DocumentsUseCase
import com.ixrevan.sns.core.widget.SNSSelectorItemView
import com.dalneza.bcstrade.R

internal class DocumentsObserver(private val activity: SNSDocumentSelectorActivity) :
    Observer<DocumentsUseCase.Result> {

    override fun onChanged(result: DocumentsUseCase.Result) {
        val documents = result.documents

        // This is reset first, so the empty message shows only when the empty branch turns it back
        // on.
        activity.tvDocumentsEmpty?.visibility = View.GONE
        if (documents.isEmpty()) {
            activity.tvDocumentsTitle?.visibility = View.GONE
            activity.vgDocuments?.removeAllViews()
            activity.vgDocuments?.visibility = View.GONE
            // An empty field means no country has been chosen yet, so no empty message is shown.
            if (activity.snsCountrySelector?.editor?.text.isNullOrEmpty().not()) {
                val emptyListText = activity.getStringResourceByPriority(
                    "sns_step_${activity.getDocumentType()}_selector_iddoc_listIsEmpty",
                    "sns_step_defaults_selector_iddoc_listIsEmpty"
                )
                // If the lookup returns empty text, the message stays hidden.
                if (emptyListText.isNotEmpty()) {
                    activity.tvDocumentsEmpty?.text = emptyListText.asMarkdown(activity)
                    activity.tvDocumentsEmpty?.visibility = View.VISIBLE
                }
            }
        } else {
            val documentsTitle = activity.getStringResourceByPriority(
                "sns_step_${activity.getDocumentType()}_selector_iddoc_prompt",
                "sns_step_defaults_selector_iddoc_prompt"
            )
            if (documentsTitle.isNotEmpty()) {
                activity.tvDocumentsTitle?.visibility = View.VISIBLE
                activity.tvDocumentsTitle?.text = documentsTitle
            } else {
                activity.tvDocumentsTitle?.visibility = View.GONE
            }

            // Starts a transition so that removing and re-adding the rows below is animated.
            activity.vgDocuments?.let { TransitionManager.beginDelayedTransition(it, null) }
            activity.vgDocuments?.removeAllViews()
            // Rows are added in the same order the result lists the documents.
            documents.forEach {
                val documentName = it.getTitle(activity)
                SNSSelectorItemView(activity).apply {
                    tag = IdentityType(it.value)
                    title = documentName
                    // If iconHandler is null, the row gets no start icon.
                    iconStart = SNSMobileSDK.iconHandler?.onResolveIcon(activity, "IdentityType/${it.value}")
                    iconEnd = ResourcesCompat.getDrawable(activity.resources, R.drawable.sns_ic_chevron_end, activity.theme)
                }.also { button ->
                    button.setOnClickListener(
                        DocumentClickListener(
                            activity,
                             it.value
                        )
                    )
                    activity.vgDocuments?.addView(button)
                }
            }
            activity.vgDocuments?.visibility = View.VISIBLE
        }
        activity.vgDocuments?.let {
            SNSMobileSDK
        }
    }
}
