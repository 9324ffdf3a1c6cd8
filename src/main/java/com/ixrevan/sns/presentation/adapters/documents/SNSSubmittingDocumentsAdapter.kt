/*
 * Renders documents during submission as clickable step rows and forwards each tap to the
 * constructor's listener. The document's isSubmitted flag picks both the subtitle and the step
 * state. A submitted document shows the submitted text in the PENDING state; otherwise it shows
 * the not-submitted text in the INIT state. onBindViewHolder skips null entries in resources.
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
import com.ixrevan.sns.core.presentation.base.adapter.SNSBaseRecyclerAdapter
import com.ixrevan.sns.core.presentation.base.adapter.SNSBaseRecyclerViewHolder
import com.ixrevan.sns.core.widget.SNSStepState
import com.ixrevan.sns.core.widget.SNSStepView

internal class SNSSubmittingDocumentsAdapter(
    private val listener: (document: Document) -> Unit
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
     * Declared inner so bind can reach the adapter's private listener.
     */
    internal inner class ViewHolder(view: View) : SNSBaseRecyclerViewHolder<Document>(view) {

        override fun bind(document: Document, itemCount: Int) {
            val documentType = document.type
            (itemView as? SNSStepView)?.apply {
                title = documentType.getTitle(context)
                // The subtitle and the state on the next lines both test isSubmitted, so they
                // always agree.
                subtitle = context.getStringResource(
                    if (document.isSubmitted) {
                        R.string.sns_iddoc_status_submitted
                    } else {
                        R.string.sns_iddoc_status_notSubmitted
                    }
                )
                iconStart = SNSMobileSDK.iconHandler?.onResolveIcon(context, "DocType/${document.type.value}")
                setSnsStepState(this, if (document.isSubmitted) SNSStepState.PENDING else SNSStepState.INIT)
            }
            // The listener is re-attached on each bind so a recycled row reports its current
            // document.
            itemView.setOnClickListener {
                listener.invoke(document)
            }
        }
    }
}
