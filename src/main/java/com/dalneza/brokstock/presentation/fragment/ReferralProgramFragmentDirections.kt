package com.dalneza.brokstock.presentation.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dalneza.bcstrade.R

/** Navigation actions out of this graph or screen, one factory method per action the screens use. */
object ReferralProgramFragmentDirections {

    @JvmStatic
    fun actionReferralProgramFragmentToReferralPromoFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_referralProgramFragment_to_referralPromoFragment)

    @JvmStatic
    fun actionReferralProgramFragmentToReferralProgramDetailsDialogFragment(
        fullTermsId: Long
    ): `ReferralProgramFragmentDirections$ActionReferralProgramFragmentToReferralProgramDetailsDialogFragment` =
        `ReferralProgramFragmentDirections$ActionReferralProgramFragmentToReferralProgramDetailsDialogFragment`(fullTermsId, null)
}
