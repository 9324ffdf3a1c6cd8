package com.ixrevan.sns.presentation.screen.authVerification

import android.os.CountDownTimer
import com.dalneza.bcstrade.R
import java.util.concurrent.TimeUnit

/**
 * Every callback checks isAdded. The fragment cancels the timer when its view is destroyed.
 */
internal class ResendCountDownTimer(
    private val fragment: SNSCheckVerificationCodeFragment,
    millisInFuture: Long,
    countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onFinish() {
        // Enable the resend button when the countdown has finished
        if (fragment.isAdded) {
            // The button is re-enabled only when the countdown finishes. onTick keeps it disabled
            // until then.
            fragment.tvResendVerificationCode?.isEnabled = true
            fragment.tvResendVerificationCode?.text =
                fragment.serviceLocator.stringResourceRepository
                    .getString(R.string.sns_confirmation_code_action_resend)
                    .toString()
        }
    }

    override fun onTick(millisUntilFinished: Long) {
        // Seconds wrap at 60 while minutes are unbounded, so 125000 ms shows "2:05". Truncation
        // means 59990 ms shows "0:59".
        val second = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60
        val formatSecond = String.format("%02d", second)
        val minute = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
        // Keep the resend button disabled and show the remaining time
        if (fragment.isAdded) {
            fragment.tvResendVerificationCode?.isEnabled = false
            val timerValue = "$minute:$formatSecond"
            fragment.tvResendVerificationCode?.text =
                fragment.serviceLocator.stringResourceRepository
                    .getString(R.string.sns_confirmation_code_resendCountdown)
                    .toString().replace("{time}", timerValue)
        }
    }
}
