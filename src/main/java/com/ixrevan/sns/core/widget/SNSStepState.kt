package com.ixrevan.sns.core.widget

import androidx.annotation.ColorRes
import com.dalneza.bcstrade.R

/**
 * State of a verification step, shown as the colour of its icon.
 */
enum class SNSStepState(@ColorRes val colorRes: Int) {
    INIT(R.color.sns_step_init),
    PENDING(R.color.sns_step_pending),
    APPROVED(R.color.sns_step_approved),
    REJECTED(R.color.sns_step_rejected)
}
