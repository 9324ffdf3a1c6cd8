/*
 * Shows upload previews, with a tap on the image and a separate remove button, each reporting its
 * item through a callback. A per-item showError flag drives the preview's activated state.
 * showError sets the flag on every current item, and submitList clears it on the incoming items.
 * Both change items in place and then force a rebind of the whole range.
 */
package com.dalneza.brokstock.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.model.UploadFileModel
import com.facebook.drawee.view.SimpleDraweeView

class UploadPreviewAdapter : ListAdapter<UploadFileModel, RecyclerView.ViewHolder>(
    DIFF_CALLBACK
) {

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<UploadFileModel>() {
            // Previews are keyed by their preview URI, so two files with the same URI count as one
            // row for diffing.
            override fun areItemsTheSame(
                oldItem: UploadFileModel,
                newItem: UploadFileModel
            ) = oldItem.previewUri == newItem.previewUri

            override fun areContentsTheSame(
                oldItem: UploadFileModel,
                newItem: UploadFileModel
            ) = oldItem == newItem
        }
    }

    class ItemHolder(val containerView: View) : RecyclerView.ViewHolder(containerView)

    var onItemClick: ((UploadFileModel) -> Unit)? = null
    var onDeleteItemClick: ((UploadFileModel) -> Unit)? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val holder = ItemHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_upload_preview, parent, false)
        )

        with(holder.containerView) {
            // view click
            findViewById<SimpleDraweeView>(R.id.previewSimpleDraweeView).setOnClickListener { holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { onItemClick?.invoke(getItem(it)) } }
            // remove click
            findViewById<ImageButton>(R.id.removeDocImageButton)
                .setOnClickListener { holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { onDeleteItemClick?.invoke(getItem(it)) } }
        }

        return holder
    }

    override fun submitList(list: List<UploadFileModel>?) {
        list?.forEach {
            // Items are changed in place. If they are the same instances the adapter already
            // holds, the diff sees no change, so the notify below is what redraws the outline.
            it.showError = false // сбрасываем обводку превью
        }
        super.submitList(list)
        notifyItemRangeChanged(0, itemCount) // перерисовываем список
    }

    fun showError() {
        currentList.forEach { data ->
            data.showError = true
        }
        // Rebinds every row so the new flags reach onBindViewHolder; nothing is diffed here.
        notifyItemRangeChanged(0, itemCount)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ItemHolder
        val data = getItem(position)
        with(holder.containerView) {

            // The error outline follows the activated state of the preview view, set from
            // showError on every bind.
            findViewById<SimpleDraweeView>(R.id.previewSimpleDraweeView).setImageURI(data.previewUri, context)

            // ошибка активности
            findViewById<SimpleDraweeView>(R.id.previewSimpleDraweeView).isActivated = data.showError

        }
    }
}
