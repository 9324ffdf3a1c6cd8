/*
 * Renders documents that are under review as step rows that are all fixed in the pending state.
 * Each row shows the same reviewing subtitle, so only the title and icon differ between documents.
 * onBindViewHolder skips null entries in resources, and no click handler is attached.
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

internal class SNSReviewingDocumentsAdapter : SNSBaseRecyclerAdapter<Document, RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(resources[position] ?: return)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        SNSStepView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    )

    internal class ViewHolder(view: View) : SNSBaseRecyclerViewHolder<Document>(view) {

        fun bind(document: Document) {
            (itemView as? SNSStepView)?.apply {
                // The icon key is "DocType/" plus the type value; with no icon handler set,
                // iconStart is null.
                iconStart = SNSMobileSDK.iconHandler?.onResolveIcon(context, "DocType/${document.type.value}")
                setSnsStepState(this, SNSStepState.PENDING)
                title = document.type.getTitle(context)
                subtitle = context.getStringResource(R.string.sns_iddoc_status_reviewing)
            }
        }
    }
}
