/*
 * Feeds a RecyclerView with a chat thread made of four kinds of rows: the ticket header, date
 * separators, the local user's messages and remote messages. getItemViewType maps each
 * ChatMessageItem subtype to a number from 1 to 4. onCreateViewHolder inflates the matching layout
 * and, for rows with file previews, wires their click handlers once through setupFiles.
 * onBindViewHolder then fills the views for whatever item the holder currently shows. File taps
 * leave the adapter through the shared fileClickListener, which the owner assigns.
 */
package com.dalneza.brokstock.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.dalneza.bcstrade.R
import com.dalneza.brokstock.domain.entity.TicketFileEntity
import com.dalneza.brokstock.presentation.model.ChatMessage
import com.facebook.drawee.view.SimpleDraweeView

import java.text.DateFormat

/**
 * Rows come from submitList; ListAdapter compares each new list with the old one through
 * DIFF_CALLBACK off the main thread before updating rows.
 */
class ChatMessagesAdapter :
    ListAdapter<ChatMessageItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        @JvmField
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ChatMessageItem>() {

            // Identity and content both use equals, so an item whose data changed is not matched
            // to its old row; DiffUtil reports it as a removal plus an insertion rather than a
            // change.
            override fun areItemsTheSame(
                oldItem: ChatMessageItem,
                newItem: ChatMessageItem
            ): Boolean = oldItem == newItem

            override fun areContentsTheSame(
                oldItem: ChatMessageItem,
                newItem: ChatMessageItem
            ): Boolean = oldItem == newItem
        }
    }

    //region Nested types

    class TicketHeaderHolder(
        val containerView: View
    ) : RecyclerView.ViewHolder(containerView) {
        /**
         * Short, locale-dependent time style, created once per holder and reused on every bind.
         */
        val timeFormatter: DateFormat = DateFormat.getTimeInstance(DateFormat.SHORT)
    }

    /**
     * The inflated date header layout must have a TextView as its root, because onCreateViewHolder
     * casts the root view to TextView.
     */
    class DateHeaderHolder(
        val dateTextView: TextView
    ) : RecyclerView.ViewHolder(dateTextView)

    class MessageHolder(
        val containerView: View
    ) : RecyclerView.ViewHolder(containerView) {

        val timeFormatter: DateFormat = DateFormat.getTimeInstance(DateFormat.SHORT)

        /**
         * The isSent argument picks the layout branch: true for local rows, which show a check
         * mark, and false for remote rows, which show the employee name and avatar. It is separate
         * from message.isSent, which only picks the check mark icon.
         */
        fun bind(message: ChatMessage, isSent: Boolean) {
            if (isSent) {
                // Double check once the message has been sent, single check while it has not.
                val checkMarkId = if (message.isSent) {
                    R.drawable.ic_msg_double_check
                } else {
                    R.drawable.ic_msg_single_check
                }
                // Visibility is set in both cases because holders are recycled: a row that hid the
                // text for an empty message must show it again for the next message with content.
                if (message.content.isEmpty()) {
                    containerView.findViewById<TextView>(R.id.messageTextView).visibility = View.GONE
                } else {
                    with(containerView.findViewById<TextView>(R.id.messageTextView)) {
                        visibility = View.VISIBLE
                        text = message.content
                    }
                }
                containerView.findViewById<TextView>(R.id.timeTextView).text =
                    timeFormatter.format(message.createdAt)
                containerView.findViewById<ImageView>(R.id.checkMarkImageView).setImageDrawable(
                    ContextCompat.getDrawable(containerView.context, checkMarkId)
                )
                val filesPreviewLayout = containerView.findViewById<ViewGroup>(R.id.filesPreviewLayout)
                bindFiles(filesPreviewLayout, message.files)
            } else {
                if (message.content.isEmpty()) {
                    containerView.findViewById<TextView>(R.id.messageTextView).visibility = View.GONE
                } else {
                    with(containerView.findViewById<TextView>(R.id.messageTextView)) {
                        visibility = View.VISIBLE
                        text = message.content
                    }
                }
                containerView.findViewById<TextView>(R.id.timeTextView).text =
                    timeFormatter.format(message.createdAt)
                val employee = message.employee
                // With no employee the name is hidden and the avatar URI is cleared, so a recycled
                // row does not keep the previous sender's name or picture.
                if (employee == null) {
                    with(containerView.findViewById<TextView>(R.id.employeeNameTextView)) {
                        visibility = View.GONE
                    }
                    containerView.findViewById<SimpleDraweeView>(R.id.employeeSimpleDraweeView)
                        .setImageURI(null as String?)
                } else {
                    with(containerView.findViewById<TextView>(R.id.employeeNameTextView)) {
                        visibility = View.VISIBLE
                        text = employee.name
                    }
                    containerView.findViewById<SimpleDraweeView>(R.id.employeeSimpleDraweeView)
                        .setImageURI(employee.avatarUrl)
                }
                val filesPreviewLayout = containerView.findViewById<ViewGroup>(R.id.filesPreviewLayout)
                bindFiles(filesPreviewLayout, message.files)
            }
        }
    }

    //endregion

    var fileClickListener: ((Int, List<TicketFileEntity>) -> Unit)? = null

    /**
     * These numbers must match the cases in onCreateViewHolder. Any other item type gets 0, which
     * reaches the else branch there.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is ChatMessageItem.TicketHeader -> 1
        is ChatMessageItem.DateHeader -> 2
        is ChatMessageItem.MessageLocalItem -> 3
        is ChatMessageItem.MessageRemoteItem -> 4
        else -> 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TicketHeaderHolder -> with(holder) {
                // The cast holds because only TicketHeader items get view type 1, and only view
                // type 1 builds a TicketHeaderHolder.
                val model = (getItem(position) as ChatMessageItem.TicketHeader).model
                containerView.findViewById<TextView>(R.id.messageTextView).text = model.content
                containerView.findViewById<TextView>(R.id.ticketTypeTextView).text = model.type.title
                containerView.findViewById<TextView>(R.id.timeTextView).text = timeFormatter.format(model.createdAt)
                val filesPreviewLayout = containerView.findViewById<ViewGroup>(R.id.filesPreviewLayout)
                bindFiles(filesPreviewLayout, model.files)
            }
            is DateHeaderHolder -> with(holder) {
                val date = (getItem(position) as ChatMessageItem.DateHeader).date
                dateTextView.text = date
            }
            is MessageHolder -> when (val message = getItem(position)) {
                is ChatMessageItem.MessageLocalItem -> with(holder) {
                    // MessageHolder serves both view types 3 and 4, so the item subtype decides
                    // which branch of bind runs, not the holder.
                    bind(message.model, isSent = true)
                }
                is ChatMessageItem.MessageRemoteItem -> with(holder) {
                    bind(message.model, isSent = false)
                }
                else -> {}
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> LayoutInflater.from(parent.context)
                .inflate(R.layout.item_chat_message_ticket, parent, false)
                .let { TicketHeaderHolder(it).apply {
                    val filesPreviewLayout = containerView.findViewById<ViewGroup>(R.id.filesPreviewLayout)
                    setupFiles(filesPreviewLayout) {
                        // The position is read when the click happens rather than captured here,
                        // because the holder is later rebound to other items. NO_POSITION, seen
                        // while the list is changing, yields an empty list, which setupFiles
                        // ignores.
                        val position = bindingAdapterPosition
                        if (position == RecyclerView.NO_POSITION) return@setupFiles emptyList()
                        val item = getItem(position) as ChatMessageItem.TicketHeader
                        item.model.files
                    }
                } }
            2 -> LayoutInflater.from(parent.context)
                .inflate(R.layout.item_chat_date_header, parent, false)
                .let { DateHeaderHolder(it as TextView) }
            3 -> LayoutInflater.from(parent.context)
                .inflate(R.layout.item_chat_message_user, parent, false)
                .let { MessageHolder(it).apply {
                    val filesPreviewLayout = containerView.findViewById<ViewGroup>(R.id.filesPreviewLayout)
                    setupFiles(filesPreviewLayout) {
                        val position = bindingAdapterPosition
                        if (position == RecyclerView.NO_POSITION) return@setupFiles emptyList()
                        val item = getItem(position) as ChatMessageItem.MessageLocalItem
                        item.model.files
                    }
                } }
            4 -> LayoutInflater.from(parent.context)
                .inflate(R.layout.item_chat_message_remote, parent, false)
                .let { MessageHolder(it).apply {
                    val filesPreviewLayout = containerView.findViewById<ViewGroup>(R.id.filesPreviewLayout)
                    setupFiles(filesPreviewLayout) {
                        val position = bindingAdapterPosition
                        if (position == RecyclerView.NO_POSITION) return@setupFiles emptyList()
                        val item = getItem(position) as ChatMessageItem.MessageRemoteItem
                        item.model.files
                    }
                } }
            else -> View(parent.context).let {
                // Fallback for view type 0: a plain empty view. onBindViewHolder matches none of
                // its cases for this holder, so it stays blank.
                object : RecyclerView.ViewHolder(it) {}
            }
        }
    }

    /**
     * Attaches click handlers to four preview images and the counter button. extract runs on each
     * click to fetch the current row's files. A click does nothing when that list is empty or no
     * listener is set. Each tap passes a preview index from 0 to 3 along with the whole file list.
     * For example, tapping the third preview of a five-file message calls fileClickListener(2,
     * files).
     */
    fun setupFiles(filesPreviewLayout: ViewGroup, extract: () -> List<TicketFileEntity>) {
        filesPreviewLayout.findViewById<SimpleDraweeView>(R.id.previewFirstSimpleDraweeView).setOnClickListener {
            extract().takeIf { it.isNotEmpty() }?.let { fileClickListener?.invoke(0, it) }
        }
        filesPreviewLayout.findViewById<SimpleDraweeView>(R.id.previewSecondSimpleDraweeView).setOnClickListener {
            extract().takeIf { it.isNotEmpty() }?.let { fileClickListener?.invoke(1, it) }
        }
        filesPreviewLayout.findViewById<SimpleDraweeView>(R.id.previewThirdSimpleDraweeView).setOnClickListener {
            extract().takeIf { it.isNotEmpty() }?.let { fileClickListener?.invoke(2, it) }
        }
        filesPreviewLayout.findViewById<SimpleDraweeView>(R.id.previewForthSimpleDraweeView).setOnClickListener {
            extract().takeIf { it.isNotEmpty() }?.let { fileClickListener?.invoke(3, it) }
        }
        // The counter button reports index 3, the same as the fourth preview, together with the
        // full list.
        filesPreviewLayout.findViewById<Button>(R.id.previewCounterButton).setOnClickListener {
            extract().takeIf { it.isNotEmpty() }?.let { fileClickListener?.invoke(3, it) }
        }
    }
}
