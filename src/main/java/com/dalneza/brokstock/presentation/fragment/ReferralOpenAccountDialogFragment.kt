/*
 * A dialog that inflates its layout and wires one action: tapping the open-account button asks the
 * view model to follow the Safe Args global action to account opening, passing ACCOUNT_CREATION as
 * the target screen.
 */
package com.dalneza.brokstock.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.base.BaseViewModel
import com.dalneza.brokstock.presentation.model.AccountScreen
import com.dalneza.brokstock.presentation.viewmodel.ReferralOpenAccountViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fmt_referral_open_account_dialog.*

@AndroidEntryPoint
class ReferralOpenAccountDialogFragment : Hilt_ReferralOpenAccountDialogFragment() {

    // Typed as BaseViewModel but created as ReferralOpenAccountViewModel from the fragment's
    // scope; only base navigation is used here.
    override val viewModel: BaseViewModel by viewModels<ReferralOpenAccountViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(
            R.layout.fmt_referral_open_account_dialog,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        openTradingAccountBtn.setOnClickListener {
            // The Directions object builds the global action carrying ACCOUNT_CREATION; the view
            // model performs the navigation itself.
            viewModel.navigate(
                ReferralOpenAccountDialogFragmentDirections
                    .actionGlobalToOpenAccount(AccountScreen.ACCOUNT_CREATION)
            )
        }
    }
}
