/*
 * An account-opening button that inflates its own layout and restyles it from an
 * AccountCreateStatusModel. setData picks the icon, outline background and text colors by state.
 * It then always writes the title and passes the description to textOrGone for the message.
 * Styling persists between calls, because a null or undefined state sets none of it.
 */
package com.dalneza.brokstock.utility.view

import com.dalneza.brokstock.utility.textOrGone
import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.domain.entity.AccountStatusEntity
import com.dalneza.brokstock.presentation.model.AccountCreateStatusModel

class OpenAccountButton(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    init {
        inflate(context, R.layout.open_account_buttton_view, this)
    }

    /**
     * Looked up once, right after inflation: the init block runs before these initializers because
     * it is declared first. The lookups in setData call findViewById again on every call.
     */
    var bgView: ConstraintLayout? = findViewById(R.id.createAccountStatusView)
    var accountStatusIconImageView: ImageView? = findViewById(R.id.accountStatusIconImageView)

    fun setData(accountCreateStatus: AccountCreateStatusModel) {
        when (accountCreateStatus.state) {

            // A null or undefined state leaves the icon, background and colors as they were. The
            // title and message below are still updated.
            null, AccountStatusEntity.ACCOUNT_EXIST_OR_UNDEFINED -> {
                // Do nothing
            }

            // Pending dims both title and message with the alpha white color and shows the clock
            // icon.
            AccountStatusEntity.PENDING -> {
                // The icon is applied as the view's background, not as its image source.
                accountStatusIconImageView?.setBackgroundResource(R.drawable.ic_clocks)
                bgView?.background = ContextCompat.getDrawable(context, R.drawable.bg_colorless_outline)
                findViewById<ConstraintLayout>(R.id.createAccountStatusView).
                findViewById<TextView>(R.id.accountStatusTitleTextView).setTextColor(context.getColor(R.color.button_account_status_white_alpha))
                findViewById<ConstraintLayout>(R.id.createAccountStatusView).
                findViewById<TextView>(R.id.accountStatusMessageTextView).setTextColor(context.getColor(R.color.button_account_status_white_alpha))
            }

            // Ready and error differ only in outline background; both show the arrow icon
            // with a full white title.
            AccountStatusEntity.READY -> {
                accountStatusIconImageView?.setBackgroundResource(R.drawable.ic_arrow_forward)
                bgView?.background = ContextCompat.getDrawable(context, R.drawable.bg_accent_outline)
                findViewById<ConstraintLayout>(R.id.createAccountStatusView).
                findViewById<TextView>(R.id.accountStatusTitleTextView).setTextColor(context.getColor(R.color.button_account_status_white))
                findViewById<ConstraintLayout>(R.id.createAccountStatusView).
                findViewById<TextView>(R.id.accountStatusMessageTextView).setTextColor(context.getColor(R.color.button_account_status_white_alpha))
            }

            AccountStatusEntity.ERROR -> {
                accountStatusIconImageView?.setBackgroundResource(R.drawable.ic_arrow_forward)
                bgView?.background = ContextCompat.getDrawable(context, R.drawable.bg_error_outline)
                findViewById<ConstraintLayout>(R.id.createAccountStatusView).
                findViewById<TextView>(R.id.accountStatusTitleTextView).setTextColor(context.getColor(R.color.button_account_status_white))
                findViewById<ConstraintLayout>(R.id.createAccountStatusView).
                findViewById<TextView>(R.id.accountStatusMessageTextView).setTextColor(context.getColor(R.color.button_account_status_white_alpha))
            }
        }

        // Runs for every state, including the null and undefined cases that skip the styling.
        findViewById<ConstraintLayout>(R.id.createAccountStatusView).
        findViewById<TextView>(R.id.accountStatusTitleTextView).text = accountCreateStatus.title

        findViewById<ConstraintLayout>(R.id.createAccountStatusView).
            findViewById<TextView>(R.id.accountStatusMessageTextView).textOrGone(accountCreateStatus.description)
    }
}
