/*
 * Shows previews of ticket files in a RecyclerView list, with DiffUtil comparing items by URL. A
 * full bind sends image files straight to the drawee view. Any other file shows a spinner and is
 * handed to the constructor callback to fetch its metadata. Those details come back later as a
 * Bundle payload keyed by the constants in Holder, and the three-argument bind then reveals the
 * name and size labels or the image. Each holder gets the callback at creation, and it is called
 * again on every full bind of a non-image file.
 */
package com.dalneza.brokstock.presentation.adapter

import android.os.Bundle
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.domain.entity.TicketFileEntity
import kotlinx.android.synthetic.main.item_file_preview.view.*

/**
 * Адаптер списка файлов
 */
class FilePreviewAdapter(
    private val loadFileMetadataCallback: (file: TicketFileEntity) -> Unit
) : ListAdapter<TicketFileEntity, RecyclerView.ViewHolder>(DIFF_CALLBACK) {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as Holder

        val file = getItem(position)
        // Both labels are hidden on every full bind because a recycled holder may still show
        // another file's name and size; only a payload bind makes them visible again.
        holder.containerView.fileNameTextView.isInvisible = true
        holder.containerView.fileSizeTextView.isInvisible = true

        // A null isImage counts as not an image, so such a file goes down the metadata path.
        if (file.isImage == true) {
            holder.containerView.apply {
                progressBar.isGone = true
                previewImageSimpleDraweeView.isVisible = true
                previewImageSimpleDraweeView.setImageURI(file.url)
            }
        } else {
            holder.containerView.apply {
                progressBar.isVisible = true
                previewImageSimpleDraweeView.isInvisible = true
            }
            // Called on each full bind, so scrolling a non-image file back into view asks for its
            // metadata again.
            holder.loadFileMetadataCallback(file)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        Holder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_file_preview, parent, false),
            loadFileMetadataCallback
        )

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        holder as Holder

        // No payload means a plain rebind; otherwise only the first payload is read, and it must
        // be a Bundle or the cast throws ClassCastException.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            // Заполняет UI компоненты предпросмотра:
            // isImageFile - true, если файл является изображением
            // fileUrl - ссылка на файл для загрузки
            // fileName - имя файла
            // fileSize - размер файла
            val bindPreviewViews: (Boolean, String, String, Long) -> Unit =
                { isImageFile, fileUrl, fileName, fileSize ->
                    if (isImageFile) {
                        holder.containerView.previewImageSimpleDraweeView.isVisible = true
                        holder.containerView.previewImageSimpleDraweeView.setImageURI(fileUrl)
                    } else {
                        holder.containerView.progressBar.isGone = true
                        holder.containerView.fileNameTextView.isVisible = true
                        holder.containerView.fileNameTextView.text = fileName
                        holder.containerView.fileSizeTextView.isVisible = true
                        holder.containerView.fileSizeTextView.text = Formatter.formatFileSize(
                            holder.containerView.context,
                            fileSize
                        )
                    }
                }
            // Unpacks the Bundle into a pair of the image flag and a triple of URL, name and size;
            // a missing boolean key reads as false and a missing long key as 0.
            payloads.first().let {
                it as Bundle
                it.getBoolean(Holder.PAYLOAD_IS_IMAGE) to Triple(
                    it.getString(Holder.PAYLOAD_URL),
                    it.getString(Holder.PAYLOAD_NAME),
                    it.getLong(Holder.PAYLOAD_SIZE)
                )
            }.let { (isImageFile, metadata) ->
                if (metadata.first != null && metadata.second != null && metadata.third != null) {
                    // Reached only when both the URL and name strings are present; if either is
                    // missing, the views keep the state left by the full bind.
                    bindPreviewViews(
                        isImageFile,
                        metadata.first!!,
                        metadata.second!!,
                        metadata.third
                    )
                }
            }
        }
    }

    /**
     * View holder списка файлов
     */
    class Holder(
        val containerView: View,
        val loadFileMetadataCallback: (file: TicketFileEntity) -> Unit
    ) :
        RecyclerView.ViewHolder(containerView) {

        /**
         * Keys of the metadata Bundle that the payload bind reads; whatever sends the payload must
         * use the same keys.
         */
        companion object {
            const val PAYLOAD_IS_IMAGE = "IS_IMAGE"
            const val PAYLOAD_URL = "URL"
            const val PAYLOAD_NAME = "NAME"
            const val PAYLOAD_SIZE = "SIZE"
        }
    }

    companion object {
        /**
         * Правила сравнения элементов списка
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<TicketFileEntity>() {
            // Files count as the same item when their URLs match, so a new entry with an already
            // listed URL is diffed as that item.
            override fun areItemsTheSame(
                oldItem: TicketFileEntity,
                newItem: TicketFileEntity
            ): Boolean = oldItem.url == newItem.url

            override fun areContentsTheSame(
                oldItem: TicketFileEntity,
                newItem: TicketFileEntity
            ): Boolean = oldItem == newItem
        }
    }
}
