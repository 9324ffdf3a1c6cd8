/*
 * Runs a paged welcome carousel whose last page turns the Next button into Sign up and navigates
 * to sign-up. Pages arrive as LiveData from the view model and go into a list adapter bound to a
 * ViewPager2, with a TabLayoutMediator drawing the page indicator. The button label follows one
 * rule in two places, when the list arrives and on every page selection: it reads "next" unless
 * the current index is the last. onViewCreated attaches the adapter before onActivityCreated
 * starts observing pages. Back presses step one page back, and on the first page they pass on to
 * the activity.
 */
package com.dalneza.brokstock.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.AnalyticsManager
import com.dalneza.brokstock.presentation.adapter.WelcomeViewPagerAdapter
import com.dalneza.brokstock.presentation.viewmodel.WelcomeViewModel
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fmt_welcome.*

@AndroidEntryPoint
class WelcomeFragment : Hilt_WelcomeFragment() {

    override val viewModel: WelcomeViewModel by viewModels()
    // Created once per fragment instance, so it outlives a destroyed view and is attached again to
    // the new pager in onViewCreated.
    private val pagerAdapter = WelcomeViewPagerAdapter()

    //region Lifecycle
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fmt_welcome, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observing with viewLifecycleOwner stops updates when the view is destroyed.
        viewModel.pages.observe(viewLifecycleOwner, {
            pagerAdapter.submitList(it)
            val currentPage = contentViewPager.currentItem
            // Example: with 3 pages on index 2, 2 < 2 is false, so the label is sign-up. With an
            // empty list, 0 < -1 is also false, so it shows sign-up.
            nextButton.setText(
                if (currentPage < pagerAdapter.itemCount - 1) {
                    R.string.welcome_btn_next
                } else {
                    R.string.welcome_btn_sign_up
                }
            )
        })
        // The callback is bound to viewLifecycleOwner, so it is removed together with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            if (isEnabled) {
                if (contentViewPager.currentItem > 0) {
                    contentViewPager.setCurrentItem(contentViewPager.currentItem - 1)
                } else {
                    // The callback disables itself before re-dispatching, so the next
                    // onBackPressed skips it and falls through to the activity's default handling
                    // instead of looping.
                    this.isEnabled = false
                    requireActivity().onBackPressed()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, including a return from another screen, not only on first
        // display.
        viewModel.analyticsManager.logEvent(AnalyticsManager.EventName.WELCOME_SCREEN_VIEW)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        nextButton.setOnClickListener {
            // Advances while pages remain. On the last index, for example 2 of 3, it logs the
            // sign-up event and navigates to sign-up.
            if (contentViewPager.currentItem < pagerAdapter.itemCount - 1) {
                contentViewPager.setCurrentItem(contentViewPager.currentItem + 1)
            } else {
                viewModel.analyticsManager.logEvent(AnalyticsManager.EventName.WELCOME_SCREEN_SIGN_UP_BTN)
                viewModel.navigate(WelcomeFragmentDirections.actionWelcomeFragmentToSignupFragment())
            }
        }
        contentViewPager.apply {
            adapter = pagerAdapter
            // The empty configurator leaves the tabs without text, so they act only as position
            // markers.
            TabLayoutMediator(
                pagerIndicatorTabLayout,
                this
            ) { _, _ -> }.attach()
            (getChildAt(0) as RecyclerView).overScrollMode = View.OVER_SCROLL_NEVER

            // Keeps the label rule in step with swipes, button taps and back-press paging, which
            // all change currentItem.
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    nextButton.setText(
                        if (position < pagerAdapter.itemCount - 1) {
                            R.string.welcome_btn_next
                        } else {
                            R.string.welcome_btn_sign_up
                        }
                    )
                }
            })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    //endregion
}
