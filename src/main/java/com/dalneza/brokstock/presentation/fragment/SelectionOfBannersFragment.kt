/*
 * Shows one banner screen: an HTML title, an image, an optional action button and a list, all
 * driven by a view model. In onCreate the navigation arguments go to the view model and become a
 * Title state, so the title observer has a value as soon as it is attached. In onActivityCreated
 * the list adapter is attached and the title and list LiveData are observed. Close and retry
 * clicks go back to the view model.
 */
package com.dalneza.brokstock.presentation.fragment

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.adapter.UniversalListAdapter
import com.dalneza.brokstock.presentation.viewmodel.SelectionOfBannersViewModel
import com.dalneza.brokstock.utility.NavigateUtil
import com.dalneza.brokstock.utility.view.HorizontalDividerItemDecoration
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fmt_mono_banner.*
import timber.log.Timber

@AndroidEntryPoint
class SelectionOfBannersFragment : Hilt_SelectionOfBannersFragment() {

    override val viewModel: SelectionOfBannersViewModel by viewModels()

    /**
     * Created once per fragment instance, so it outlives each view and is reused whenever the view
     * is recreated.
     */
    private val universalListAdapter = UniversalListAdapter()
    private val args: SelectionOfBannersFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the Title is built, because the Title reads the arguments back through
        // the view model. A null model leaves all four Title fields null.
        viewModel.monoBannerFragmentArgs.value = args
        viewModel._titleState.value = SelectionOfBannersViewModel.UiState.Title(
            viewModel.monoBannerFragmentArgs.value?.model?.text,
            viewModel.monoBannerFragmentArgs.value?.model?.bgUrl,
            viewModel.monoBannerFragmentArgs.value?.model?.buttonTitle,
            viewModel.monoBannerFragmentArgs.value?.model?.target
        )
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fmt_mono_banner, container, false)
    }


    override fun onDestroyView(){
        // Detaches the fragment-owned adapter so the old RecyclerView is not kept reachable
        // through it.
        monoBannerRecyclerView.adapter = null
        super.onDestroyView()
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        registerViewModel(viewModel, false)
        monoBannerRecyclerView.apply {
            adapter = universalListAdapter
            addItemDecoration(
                HorizontalDividerItemDecoration(
                    context
                )
            )
        }

        closeScreenImageView.setOnClickListener {
            viewModel.navigateUp()
        }

        errorRefreshButton.setOnClickListener {
            viewModel.loadData()
        }

        viewModel.apply {
            // Uses viewLifecycleOwner so these callbacks stop with the view and never touch the
            // views after onDestroyView.
            _titleState.observe(viewLifecycleOwner) { state ->
                if (state is SelectionOfBannersViewModel.UiState.Title) {
                    errorLoadingGroup.visibility = View.GONE
                    with(collectionMonoBannerTitleTextView) {
                        // From API 24 (N) the flags overload is used with compact mode; older
                        // releases fall back to the one-argument call.
                        text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            Html.fromHtml(
                                state.title,
                                Html.FROM_HTML_MODE_COMPACT
                            )
                        } else {
                            @Suppress("DEPRECATION")
                            Html.fromHtml(state.title)
                        }
                    }

                    with(monoBannerSimpleDraweeView) {
                        setImageURI(state.icoUrl)
                    }

                    // The button appears only when both the label and the target exist. If either
                    // is null, or the state is not a Title, the button is hidden.
                    if (state.buttonTitle != null && state.target != null) {
                        with(buyPortfolioButton) {
                            text = state.buttonTitle
                            this.visibility = View.VISIBLE
                            setOnClickListener {
                                state.target.apply {
                                    Timber.d("target screen $screenValue target $this target.target $target")
                                    // The target gives the destination screen value and is also
                                    // passed on as the collection info for that screen.
                                    NavigateUtil.navigate(findNavController(), this.screenValue, null, collectionFullInfo = this)
                                }

                            }
                        }
                    } else {
                        with(buyPortfolioButton) {
                            this.visibility = View.GONE
                        }
                    }
                } else {
                    with(buyPortfolioButton) {
                        this.visibility = View.GONE
                    }
                }
            }
            // Loading only hides the error group; any state other than Loading or Data leaves the
            // view untouched.
            _data.observe(viewLifecycleOwner) { state ->
                if (state == SelectionOfBannersViewModel.UiState.Loading) {
                    errorLoadingGroup.visibility = View.GONE
                } else (state as? SelectionOfBannersViewModel.UiState.Data)?.let {
                    // When Data carries a position, that row is refreshed with the fragment as
                    // payload before the new list is submitted.
                    it.position?.let { position ->
                        universalListAdapter.notifyItemChanged(position, this@SelectionOfBannersFragment)
                    }
                    errorLoadingGroup.visibility = View.GONE
                    universalListAdapter.submitList(it.data)
                }
            }
        }
    }
}
