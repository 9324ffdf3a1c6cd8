/*
 * Base bottom-sheet dialog that inflates the account/leverage selection layout and shows its list
 * with dividers and a shared adapter. Subclasses reach the list's contents through the public
 * adapter field.
 */
package com.dalneza.brokstock.presentation.base

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration

import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.adapter.AccountLeverageSelectAdapter

import kotlinx.android.synthetic.main.fmt_account_leverage_select_dialog.*

abstract class BaseAccountLeverageDialogFragment : BaseBottomSheetDialogFragment() {

    // The adapter is created once per fragment instance rather than once per view, and it is
    // attached again each time the view is created.
    val adapter = AccountLeverageSelectAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fmt_account_leverage_select_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // If the divider drawable does not resolve, no decoration is added and the list is shown
        // without dividers.
        ContextCompat.getDrawable(
            requireContext(),
            R.drawable.bg_list_item_divider_start_margin
        )?.let { drawable: Drawable ->
            accountsRecyclerView.addItemDecoration(
                DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL).apply {
                    setDrawable(drawable)
                }
            )
        }
        // The qualified this makes sure the fragment's adapter field is assigned to the
        // RecyclerView.
        accountsRecyclerView.adapter = this@BaseAccountLeverageDialogFragment.adapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
