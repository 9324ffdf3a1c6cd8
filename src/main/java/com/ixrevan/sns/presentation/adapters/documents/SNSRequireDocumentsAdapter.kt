/*
 * Renders the list of still-required documents as full-width SNSStepView rows that always show the
 * initial step state. onCreateViewHolder makes a bare step view for each row. onBindViewHolder
 * looks the document up in resources by position and leaves the row unbound when that entry is
 * null. The holder then fills in the title, a prompt subtitle and an optional icon. Rows here get
 * no click handler.
 */
package com.ixrevan.sns.presentation.adapters.documents

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixrevan.sns.core.`R$style`.setSnsStepState
import com.ixrevan.sns.core.SNSMobileSDK
import com.ixrevan.sns.core.common.asMarkdown
import com.ixrevan.sns.core.common.getStringResourceByPriority
import com.ixrevan.sns.core.data.model.Document
import com.ixrevan.sns.core.presentation.base.adapter.SNSBaseRecyclerAdapter
import com.ixrevan.sns.core.presentation.base.adapter.SNSBaseRecyclerViewHolder
import com.ixrevan.sns.core.widget.SNSStepState
import com.ixrevan.sns.core.widget.SNSStepView

internal class SNSRequireDocumentsAdapter : SNSBaseRecyclerAdapter<Document, RecyclerView.ViewHolder>() {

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
            val documentType = document.type
            (itemView as? SNSStepView)?.apply {
                title = documentType.getTitle(context)
                // The type-specific key is tried before the shared default key, so a type whose
                // value is "ID_CARD" looks up "sns_step_ID_CARD_prompt" first.
                val subtitleResId = "sns_step_${documentType.value}_prompt"
                val subtitleDefaultResId = "sns_step_defaults_prompt"
                subtitle = context.getStringResourceByPriority(
                    subtitleResId,
                    subtitleDefaultResId
                ).let {
                    // An empty result means neither key resolved, so the raw type value is shown
                    // as plain text; any found prompt is rendered as markdown instead.
                    if (it.isNotEmpty()) {
                        it.asMarkdown(context)
                    } else {
                        documentType.value
                    }
                }
                // The icon comes from the optional SDK icon handler using the key "DocType/<type
                // value>"; with no handler set, iconStart becomes null.
                iconStart = SNSMobileSDK.iconHandler?.onResolveIcon(context, "DocType/${document.type.value}")
                setSnsStepState(this, SNSStepState.INIT)
            }
        }
    }
}
