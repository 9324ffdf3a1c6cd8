/*
 * Shows one news item, passed in through navigation arguments, in a full dialog with a collapsing
 * header. onCreate puts the argument into the view model's news LiveData, and the observer set up
 * in onActivityCreated fills the tag chips, image, title, web content and date from it.
 * onViewCreated adds an app bar offset listener that fades the description and shows the title in
 * the toolbar once the header is mostly collapsed. It also wires the close menu item and hides the
 * trading and instrument views of the shared layout.
 */
package com.dalneza.brokstock.presentation.fragment

import android.app.Dialog
import com.dalneza.brokstock.utility.formatForNews
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnNextLayout
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.ThemeType
import com.dalneza.brokstock.presentation.viewmodel.NewsDetailViewModel
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import java.util.concurrent.TimeUnit

@AndroidEntryPoint
class TabSymbolNewsDetailDialog : Hilt_TabSymbolNewsDetailDialog() {

  /**
   * Scoped to this fragment, so the instance fed in onCreate is the same one observed in
   * onActivityCreated.
   */
  override val viewModel: NewsDetailViewModel by viewModels()

  private val args: NewsDetailFragmentArgs by navArgs()

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)

    val contentMarginVertical =
        resources.getDimensionPixelOffset(R.dimen.content_margin_vertical)
    val tagsGroupMarginBottom =
        resources.getDimensionPixelOffset(R.dimen.news_tags_group_margin_bottom)
    // Masking uiMode keeps only the night bits, so only UI_MODE_NIGHT_YES selects the dark theme
    // and every other value falls back to light.
    val mode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
    val isDarkMode = (mode == Configuration.UI_MODE_NIGHT_YES)

    // Each emission rebuilds the header, so existing chips are removed first to keep tags from
    // piling up when news is posted again.
    viewModel.news.observe(viewLifecycleOwner) { newsModel ->
      val tagsChipGroup = requireView().findViewById<ChipGroup>(R.id.newsTagsChipGroup).also { chipGroup ->
        chipGroup.removeAllViews()
        val inflater = LayoutInflater.from(chipGroup.context)
        for (tag in newsModel.tags) {
          // The chip is inflated with the group's layout params but not attached, because it is
          // added explicitly just below.
          val chip = (inflater.inflate(
              R.layout.item_news_tag_chip,
              chipGroup,
              false
          ) as Chip).apply {
            text = tag
          }
          chipGroup.addView(chip)
        }
      }
      // The chip group's height is only known after layout, and the expanded title is lifted above
      // the chips by it, e.g. 96 + 16 + 24 = 136 px for a 96 px group.
      tagsChipGroup.doOnNextLayout {
        requireView().findViewById<CollapsingToolbarLayout>(R.id.collapsingToolbarLayout)
            .setExpandedTitleMarginBottom(
                it.measuredHeight + tagsGroupMarginBottom + contentMarginVertical
            )
      }

      requireView().findViewById<SimpleDraweeView>(R.id.newsImageView).setImageURI(newsModel.pictureUrl)
      requireView().findViewById<TextView>(R.id.newsTitleTextView).setText(newsModel.title)
      // The WebView loads only when newsUrl is non-null, with the theme value added as a query
      // parameter so the page matches light or dark mode.
      newsModel.newsUrl?.let { newsUrl ->
        val theme = if (isDarkMode) ThemeType.DARK else ThemeType.LIGHT
        requireView().findViewById<WebView>(R.id.newsDetailWebView).loadUrl(
            "$newsUrl&theme=${theme.value}"
        )
      }
      // The model's date is in seconds, so it is scaled to milliseconds for Date, e.g. 90 becomes
      // 90000.
      requireView().findViewById<TextView>(R.id.newsDateTextView).text =
          Date(TimeUnit.SECONDS.toMillis(newsModel.date)).formatForNews(requireContext())
    }
  }

  /**
   * Here we extract data from nav graph to populate UI
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    setHasOptionsMenu(true)

    // postValue delivers later on the main thread, and LiveData keeps the latest value, so the
    // observer attached in onActivityCreated still receives it.
    viewModel._news.postValue(args.news)
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    return onCreateDialogExpanded(savedInstanceState)
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.fmt_news_detail, container, false)
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // The collapsing title starts empty so it only appears once the header has collapsed.
    requireView().findViewById<CollapsingToolbarLayout>(R.id.collapsingToolbarLayout).setTitle("")

    // Both locals are captured by the listener and keep their state across offset callbacks for
    // this view.
    var totalScrollRange = -1
    var isAppBarCollapsed = false

    requireView().findViewById<AppBarLayout>(R.id.appBarLayout)
        .addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBar, verticalOffset ->
          if (totalScrollRange == -1) {
            totalScrollRange = appBar.totalScrollRange
          }
          // With a range of 400, an offset of -300 gives 25 percent (counts as collapsed) and -200
          // gives 50 percent (counts as expanded).
          val verticalOffsetPercentage = (totalScrollRange + verticalOffset) * 100 / totalScrollRange

          if (verticalOffsetPercentage <= 30) {
            // The flag makes the fade and title change run only once each time the 30 percent
            // threshold is crossed, not on every scroll step.
            if (!isAppBarCollapsed) {
              isAppBarCollapsed = true
              requireView().findViewById<ConstraintLayout>(R.id.newsDescriptionLayout)
                  .animate()
                  .alpha(0f)
                  .setDuration(600)
              requireView().findViewById<CollapsingToolbarLayout>(R.id.collapsingToolbarLayout)
                  .setTitle(requireView().findViewById<TextView>(R.id.newsTitleTextView).text)
            }
          } else {
            if (isAppBarCollapsed) {
              isAppBarCollapsed = false
              requireView().findViewById<ConstraintLayout>(R.id.newsDescriptionLayout)
                  .animate()
                  .alpha(1f)
                  .setDuration(600)
              requireView().findViewById<CollapsingToolbarLayout>(R.id.collapsingToolbarLayout)
                  .setTitle("")
            }
          }
        })

    requireView().findViewById<Toolbar>(R.id.toolbar).inflateMenu(R.menu.menu_toolbar_close_button)
    requireView().findViewById<Toolbar>(R.id.toolbar).setOnMenuItemClickListener { item: MenuItem ->
      when (item.itemId) {
        R.id.action_close -> {
          // Returning true consumes the close click, and navigation itself is left to the view
          // model.
          viewModel.navigateUp()
          true
        }
        else -> {
          false
        }
      }
    }

    // These views belong to the shared news layout but have no use in this dialog, so they are
    // hidden.
    requireView().findViewById<View>(R.id.tradingButtonBgView).visibility = View.GONE

    requireView().findViewById<SimpleDraweeView>(R.id.symbolIconImageView).visibility = View.GONE
    requireView().findViewById<TextView>(R.id.instrumentTitleTextView).visibility = View.GONE
    requireView().findViewById<TextView>(R.id.instrumentFullTitleTextView).visibility = View.GONE
  }
}
