/*
 * Shows the details of a single news item passed in through navigation arguments, and offers a
 * button that opens trading for the item's symbols. The argument is pushed into the view model in
 * onCreate, and the observer set up in onActivityCreated fills in the image, title, tag chips,
 * date, web page and trading button whenever that value changes. onViewCreated fades the
 * description out and moves the title into the toolbar when the app bar is mostly collapsed. It
 * also routes trading clicks either to one symbol's screen or to a selection dialog.
 */
package com.dalneza.brokstock.presentation.fragment

import android.content.res.Configuration.UI_MODE_NIGHT_MASK
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.ThemeType
import com.dalneza.brokstock.presentation.base.BaseFragment
import com.dalneza.brokstock.utility.formatForNews
import com.dalneza.brokstock.utility.setupToolbar
import com.dalneza.brokstock.presentation.model.SymbolsTradingModel
import com.dalneza.brokstock.presentation.viewmodel.NewsDetailViewModel
import com.google.android.material.chip.Chip
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fmt_news_detail.*
import java.util.Date
import java.util.concurrent.TimeUnit

@AndroidEntryPoint
class NewsDetailFragment : Hilt_NewsDetailFragment() {
    override val viewModel by viewModels<NewsDetailViewModel>()

    private val args by navArgs<NewsDetailFragmentArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // postValue delivers the value on the main thread later, so the observer registered in
        // onActivityCreated still receives it.
        viewModel._news.postValue(args.news)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fmt_news_detail, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupToolbar(toolbar)

        // Both variables are captured by the offset listener and keep their values between its
        // calls; -1 means the scroll range has not been read yet, so it is read on the first
        // callback.
        var isAppBarCollapsed = false
        var appBarTotalScrollRange = -1
        appBarLayout.addOnOffsetChangedListener { appBar, verticalOffset ->
            if (appBarTotalScrollRange == -1) {
                appBarTotalScrollRange = appBar.totalScrollRange
            }
            val innerOffset = appBarTotalScrollRange + verticalOffset
            // Gives how much of the app bar is still visible, in whole percent; for example, a
            // range of 400 and an offset of -300 give 100 * 100 / 400 = 25, which counts as
            // collapsed.
            val offsetPercent = innerOffset * 100 / appBarTotalScrollRange
            if (offsetPercent <= 30) {
                // The flag makes the fade and title change run only when the state flips, not on
                // every scroll callback.
                if (!isAppBarCollapsed) {
                    isAppBarCollapsed = true
                    newsDescriptionLayout.animate().alpha(0F).setDuration(600)
                    collapsingToolbarLayout.title = newsTitleTextView.text
                }
            } else {
                if (isAppBarCollapsed) {
                    isAppBarCollapsed = false
                    newsDescriptionLayout.animate().alpha(1F).setDuration(600)
                    collapsingToolbarLayout.title = ""
                }
            }
        }

        tradingButtonBgView.setOnClickListener {
            // The click does nothing until the news value has been set.
            viewModel.news.value?.let { news ->
                val symbols = news.symbols
                // A single symbol opens its screen directly; otherwise the list is wrapped in
                // SymbolsTradingModel for the selection dialog. The button is hidden when there
                // are no symbols.
                if (symbols.size == 1) {
                    viewModel.navigate(NewsDetailFragmentDirections.actionGlobalToTabSymbolFragment(symbols.first()))
                } else {
                    val model = SymbolsTradingModel(symbols)
                    viewModel.navigate(
                        NewsDetailFragmentDirections.actionNewsDetailFragmentToSymbolSelectDialogFragment(model)
                    )
                }
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        registerViewModel(viewModel, false)

        val tagsGroupMarginBottom = resources.getDimensionPixelOffset(R.dimen.news_tags_group_margin_bottom)
        val contentMarginVertical = resources.getDimensionPixelOffset(R.dimen.content_margin_vertical)
        // Reads the night bits of uiMode once; they choose the theme parameter added to the
        // article URL.
        val isDarkMode = resources.configuration.uiMode and UI_MODE_NIGHT_MASK == UI_MODE_NIGHT_YES
        viewModel.news.observe(viewLifecycleOwner) { news ->

            newsTagsChipGroup.let { tagsGroup ->
                tagsGroup.removeAllViews()
                val inflater = LayoutInflater.from(tagsGroup.context)
                news.tags.forEach { tag ->
                    val chip = inflater.inflate(R.layout.item_news_tag_chip, tagsGroup, false) as Chip
                    chip.text = tag
                    tagsGroup.addView(chip)
                }
            }
            // Once the tags are laid out, keep the expanded title above them
            newsTagsChipGroup.addOnLayoutChangeListener(object : View.OnLayoutChangeListener{
                override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    // The listener removes itself, so it adjusts the margin only on the first
                    // layout after each emission.
                    v.removeOnLayoutChangeListener(this)
                    // For example, a chip group 80 px tall with margins of 16 and 24 gives an
                    // expanded title margin of 120 px.
                    collapsingToolbarLayout.expandedTitleMarginBottom = v.measuredHeight + tagsGroupMarginBottom + contentMarginVertical
                }
            })

            newsImageView.setImageURI(news.pictureUrl)
            newsTitleTextView.text = news.title

            val newsUrl = news.newsUrl
            if (newsUrl != null) {
                val themeType = if (isDarkMode) ThemeType.DARK else ThemeType.LIGHT
                // The theme is added after '&', so it is joined to a query string newsUrl already
                // has.
                newsDetailWebView.loadUrl(
                    "$newsUrl&theme=${themeType.value}"
                )
            }

            // news.date is in seconds, so it is converted to milliseconds for Date; for example,
            // 1,000 seconds becomes 1,000,000 ms.
            newsDateTextView.text = Date(TimeUnit.SECONDS.toMillis(news.date)).formatForNews(requireContext())

            if (news.symbols.isNotEmpty()) {
                tradingButtonBgView.visibility = VISIBLE
                instrumentTitleTextView.visibility = VISIBLE
                if (news.symbols.size == 1) {
                    symbolIconImageView.visibility = VISIBLE
                    arrowImageView.visibility = GONE

                    val symbol = news.symbols.first()
                    symbolIconImageView.setImageURI(symbol.icoPath)

                    // Uses displayTitle when it is present and the symbol's name otherwise.
                    instrumentTitleTextView.text = symbol.displayTitle ?: symbol.name
                    symbol.fullTitle?.let { fullTitle ->
                        instrumentFullTitleTextView.visibility = VISIBLE
                        instrumentFullTitleTextView.text = fullTitle.trim()
                    } ?: run {
                        instrumentFullTitleTextView.visibility = GONE
                    }
                } else {
                    symbolIconImageView.visibility = GONE
                    arrowImageView.visibility = VISIBLE
                    instrumentFullTitleTextView.visibility = GONE
                    instrumentTitleTextView.text = requireContext().getString(R.string.news_to_trading)
                }

            } else {
                // With no symbols, every part of the trading button is hidden.
                tradingButtonBgView.visibility = GONE
                symbolIconImageView.visibility = GONE
                instrumentTitleTextView.visibility = GONE
                instrumentFullTitleTextView.visibility = GONE
                arrowImageView.visibility = GONE
            }
        }
    }
}
