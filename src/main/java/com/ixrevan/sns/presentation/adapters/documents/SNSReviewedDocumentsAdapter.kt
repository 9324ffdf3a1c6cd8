/*
 * Renders documents whose review has started or finished as clickable step rows, forwarding each
 * tap to the listener given to the constructor. onBindViewHolder skips null entries in resources.
 * The holder maps the review status to a step state, a subtitle and an optional end icon. Because
 * rows are recycled, every bind rewrites all of these fields rather than relying on defaults.
 */
package com.ixrevan.sns.presentation.adapters.documents

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalneza.bcstrade.R
import com.ixrevan.sns.core.`R$style`.setSnsStepState
import com.ixrevan.sns.core.SNSMobileSDK
import com.ixrevan.sns.core.common.getStringResource
import com.ixrevan.sns.core.data.model.Document
import com.ixrevan.sns.core.data.model.ReviewAnswerType
import com.ixrevan.sns.core.presentation.base.adapter.SNSBaseRecyclerAdapter
import com.ixrevan.sns.core.presentation.base.adapter.SNSBaseRecyclerViewHolder
import com.ixrevan.sns.core.widget.SNSStepState
import com.ixrevan.sns.core.widget.SNSStepView

internal class SNSReviewedDocumentsAdapter(
    @JvmField val listener: (document: Document) -> Unit
) : SNSBaseRecyclerAdapter<Document, RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(resources[position] ?: return, Int.MAX_VALUE)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        SNSStepView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    )

    /**
     * Declared inner so bind can reach the adapter's listener.
     */
    internal inner class ViewHolder(view: View) : SNSBaseRecyclerViewHolder<Document>(view) {

        override fun bind(document: Document, itemCount: Int) {
            val documentType = document.type
            // State starts as REJECTED and is only raised: a reviewing document becomes PENDING
            // and a Green answer becomes APPROVED. Red, any other answer or a null review keep
            // REJECTED.
            var state = SNSStepState.REJECTED
            (itemView as? SNSStepView)?.apply {
                if (document.isReviewing) {
                    state = SNSStepState.PENDING
                } else if (document.review?.answer != ReviewAnswerType.Red) {
                    if (document.review?.answer == ReviewAnswerType.Green) {
                        state = SNSStepState.APPROVED
                    }
                }
                setSnsStepState(this, state)
                iconStart = SNSMobileSDK.iconHandler?.onResolveIcon(context, "DocType/${document.type.value}")

                when {
                    document.isReviewing -> {
                        subtitle = context.getStringResource(R.string.sns_iddoc_status_submitted)
                        iconEnd = null
                    }
                    else -> {
                        // iconEnd is cleared before the answer check so a recycled row that last
                        // showed a Red document does not keep its open icon.
                        iconEnd = null

                        // Green shows no subtitle. Red shows the moderator's comment, or null when
                        // there is none. Any other answer, including a missing review, shows the
                        // not-submitted text.
                        when (document.review?.answer) {
                            ReviewAnswerType.Green -> subtitle = null
                            ReviewAnswerType.Red -> {
                                // Trailing newlines, tabs and spaces are cut first, then trim
                                // removes any remaining whitespace at both ends.
                                subtitle = document.review?.moderationComment?.trimEnd('\n', '\t', ' ')?.trim()
                                iconEnd = context.resources.getDrawable(R.drawable.sns_ic_step_open, context.theme)
                            }
                            else -> subtitle = context.getStringResource(R.string.sns_iddoc_status_notSubmitted)
                        }
                    }
                }

                title = documentType.getTitle(context)
            }
            // The listener is set on every bind, replacing the one from the row's previous
            // document, so a tap reports the document bound now.
            itemView.setOnClickListener {
                listener.invoke(document)
            }
        }
    }
}
