/*
 * Binds a paged feed that mixes news items with a subscribe-to-updates prompt. getItemViewType
 * maps each item's model class to a view type, and onCreateViewHolder inflates the matching layout
 * and holder. onBindViewHolder then casts both the holder and the item back to that same pair.
 * Clicks go to three nullable listener properties that the owner assigns. They are read when the
 * click happens, so they can be set after items are bound, and a null listener makes the click do
 * nothing. The constructor flag can hide the trading strip on every news row.
 */
package com.dalneza.brokstock.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.model.NewsModel
import com.dalneza.brokstock.presentation.model.NewsTypeModel
import com.dalneza.brokstock.presentation.model.SubscribeNewsModel
import com.dalneza.brokstock.presentation.model.SymbolTradingModel
import com.dalneza.brokstock.utility.formatForNews
import com.google.android.material.chip.Chip
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_news.view.*
import kotlinx.android.synthetic.main.item_subscribe_news.view.*
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * UI сообщений
 */
class NewsAdapter(private val showTradeButtons: Boolean = true) :
    PagingDataAdapter<NewsTypeModel, RecyclerView.ViewHolder>(DIFF_CALLBACK) {
    /**
     * Items of any other model class, and null placeholders from the paging source, reach the else
     * branch and throw.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is NewsModel -> TYPE_NEWS
        is SubscribeNewsModel -> TYPE_SUBS_NEWS
        else -> throw IllegalArgumentException("Wrong item type: ${getItem(position)}")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The when covers the two private holders; a plain Holder, created only for an unknown
        // view type, gets nothing bound.
        with(holder as Holder) {
            when (this) {
                is NewsHolder -> {
                    // The cast holds because a NewsHolder is only created for positions whose item
                    // is a NewsModel.
                    val newsModel = getItem(position) as NewsModel
                    // Связывает вью с моделью сообщения
                    containerView.apply {
                        newsTitleTextView.text = newsModel.title
                        newsDescriptionTextView.apply {
                            // Visibility is set both ways on each bind because holders are
                            // recycled between rows with and without a description.
                            if (newsModel.description != null) {
                                isVisible = true
                                text = newsModel.description
                            } else {
                                isGone = true
                            }
                        }
                        // The trading strip is hidden when the adapter was built without trade
                        // buttons or the news names no symbols.
                        if (!showTradeButtons || newsModel.symbols.isEmpty()) {
                            tradingButtonBgView.isGone = true
                            symbolIconImageView.isGone = true
                            instrumentTitleTextView.isGone = true
                            instrumentFullTitleTextView.isGone = true
                            arrowImageView.isGone = true
                        } else {
                            tradingButtonBgView.isVisible = true
                            instrumentTitleTextView.isVisible = true
                            // One symbol shows its icon and title, falling back to the name when
                            // there is no display title; two or more symbols show a generic
                            // trading label with an arrow instead.
                            if (newsModel.symbols.size == 1) {
                                symbolIconImageView.isVisible = true
                                arrowImageView.isGone = true
                                newsModel.symbols.first().let { symbolModel ->
                                    symbolIconImageView.setImageURI(symbolModel.icoPath)
                                    instrumentTitleTextView.text = symbolModel.displayTitle
                                        ?: symbolModel.name
                                    if (symbolModel.fullTitle != null) {
                                        instrumentFullTitleTextView.isVisible = true
                                        instrumentFullTitleTextView.text = symbolModel.fullTitle.trim()
                                    } else {
                                        instrumentFullTitleTextView.isGone = true
                                    }
                                }
                            } else {
                                symbolIconImageView.isGone = true
                                arrowImageView.isVisible = true
                                instrumentTitleTextView.text =
                                    context.getString(R.string.news_to_trading)
                                instrumentFullTitleTextView.isGone = true
                            }
                        }
                        newsImageView.setImageURI(newsModel.pictureUrl)
                        // The model date is in seconds while Date expects milliseconds, so for
                        // example 90 seconds becomes 90000.
                        newsDateTextView.text = Date(TimeUnit.SECONDS.toMillis(newsModel.date))
                            .formatForNews(context)
                        newsTagsChipGroup.apply {
                            // Chips from the previously bound item are removed first; otherwise a
                            // recycled row would pile up tags.
                            removeAllViews()
                            val inflater = LayoutInflater.from(context)
                            // Each tag gets a fresh chip, inflated without attaching and added
                            // once its text is set.
                            for (tag in newsModel.tags) {
                                val chip = inflater.inflate(R.layout.item_news_tag_chip, this, false)
                                    as Chip
                                chip.text = tag
                                addView(chip)
                            }
                        }
                        // A news item without a link leaves the row disabled, and a disabled view
                        // does not run its click listener.
                        isEnabled = newsModel.newsUrl != null
                        setOnClickListener {
                            onNewsClickListener?.invoke(newsModel)
                        }
                        // The whole symbol list goes to the trading listener, whether it holds one
                        // symbol or several.
                        tradingButtonBgView.setOnClickListener {
                            onTradingClickListener?.invoke(newsModel.symbols)
                        }
                    }
                }
                is SubsNewsHolder -> {
                    val model = getItem(position) as SubscribeNewsModel
                    // Связывает вью с моделью подписки
                    containerView.apply {
                        // A subscribed prompt gets the accent outline, the subscribed text and the
                        // small mark icon on the left; an unsubscribed one gets the plain outline,
                        // the subscribe text and no icon.
                        if (model.isNewsSubscribed) {
                            subsToNewsPushEventButton.setBackgroundResource(R.drawable.bg_accent_outline)
                            subsToNewsPushEventTextView.setText(R.string.subscribed_to_updates)
                            subsToNewsPushEventTextView
                                .setCompoundDrawablesWithIntrinsicBounds(
                                    R.drawable.ic_small_mark,
                                    0,
                                    0,
                                    0
                                )
                        } else {
                            subsToNewsPushEventButton.setBackgroundResource(
                                R.drawable.bg_colorless_outline
                            )
                            subsToNewsPushEventTextView.setText(R.string.subscribe_to_updates)
                            subsToNewsPushEventTextView
                                .setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                        }
                    }
                }
                else -> Unit
            }
        }
    }

    /**
     * Unknown view types still inflate the news layout, but into a plain Holder that binding
     * leaves untouched.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            TYPE_NEWS -> NewsHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_news, parent, false)
            )
            TYPE_SUBS_NEWS -> SubsNewsHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_subscribe_news, parent, false)
            ).apply {
                // Set once per holder at creation, since the click carries no item data and needs
                // no rebinding.
                containerView.subsToNewsPushEventButton.setOnClickListener {
                    onSubsNewsClickListener?.invoke()
                }
            }
            else -> Holder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_news, parent, false)
            )
        }

    /**
     * Слушатель на нажатие на сообщение
     */
    var onNewsClickListener: ((newsModel: NewsModel) -> Unit)? = null

    /**
     * Слушатель на нажатие на торги
     */
    var onTradingClickListener: ((newsModel: List<SymbolTradingModel>) -> Unit)? = null

    /**
     * Слушатель на нажатие на подписку на сообщения сообщения
     */
    var onSubsNewsClickListener: (() -> Unit)? = null

    /**
     * View holder для сообщении
     */
    open class Holder(private val containerView: View) :
        RecyclerView.ViewHolder(containerView)

    /**
     * View holder для сообщении
     */
    private class NewsHolder(override val containerView: View) :
        Holder(containerView), LayoutContainer

    /**
     * View holder для запроса подписки на сообщения
     */
    private class SubsNewsHolder(override val containerView: View) :
        Holder(containerView), LayoutContainer

    companion object {
        /**
         * Константа, что экземпляр списка, является сообщение
         */
        private const val TYPE_NEWS = 0

        /**
         * Константа, что экземпляр списка, имеет ссылку на подписку сообщения
         */
        private const val TYPE_SUBS_NEWS = 1

        /**
         * Правила сравнения элементов списка
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<NewsTypeModel>() {
            // Items are matched by full equality, so an item whose data changed is seen as a
            // different item, and DiffUtil reports a removal and an insertion rather than a
            // change.
            override fun areItemsTheSame(
                oldItem: NewsTypeModel,
                newItem: NewsTypeModel
            ): Boolean = oldItem == newItem

            // This is the same check as areItemsTheSame, so any pair that reaches this call
            // compares equal.
            override fun areContentsTheSame(
                oldItem: NewsTypeModel,
                newItem: NewsTypeModel
            ): Boolean = oldItem.equals(newItem)
        }
    }
}
