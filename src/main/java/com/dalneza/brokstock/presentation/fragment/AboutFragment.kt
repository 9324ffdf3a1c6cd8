/*
 * Shows the about screen. The fragment inflates fmt_about and sets up the toolbar from that
 * layout. Once the activity exists, it registers its view model and writes each appVersionName
 * value into the version text through a string resource.
 */
package com.dalneza.brokstock.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.base.BaseViewModel
import com.dalneza.brokstock.presentation.viewmodel.AboutViewModel
import com.dalneza.brokstock.utility.setupToolbar
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fmt_about.*

@AndroidEntryPoint
class AboutFragment : Hilt_AboutFragment() {

    override val viewModel: AboutViewModel by viewModels()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fmt_about, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The toolbar is reached through a synthetic view accessor, so this only works after
        // onCreateView has returned the inflated layout.
        setupToolbar(toolbar)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        registerViewModel(viewModel, false)
        // Because the observer is bound to viewLifecycleOwner, it stops when the view is destroyed
        // and cannot write into a stale TextView.
        viewModel.appVersionName.observe(viewLifecycleOwner, Observer { s: String? ->
            appVersionTextView.text =
                    resources.getString(R.string.fmt_about_app_version, s)
        })
    }
}
