/*
 * Carries the account and payment history item for the navigation action from
 * PaymentsHistoryFragment to PaymentsHistoryItemDetailDialogFragment, together with that action's
 * resource id. The constructor rejects a null for either value and stores both in the arguments
 * map. getArguments later copies them into a fresh Bundle, choosing putParcelable or
 * putSerializable by the model class. PaymentsHistoryItemDetailDialogFragmentArgs.fromBundle reads
 * the same two keys back on the receiving side, so the key strings must match between the two
 * classes.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.dalneza.bcstrade.R;
import com.dalneza.brokstock.presentation.model.AccountModel;
import com.dalneza.brokstock.presentation.model.PaymentHistoryItemModel;

import java.io.Serializable;
import java.util.HashMap;

public class PaymentsHistoryFragmentDirections$ActionPaymentsHistoryFragmentToPaymentsHistoryItemDetailDialogFragment
        implements NavDirections {
    /**
     * Maps "account" and "history_item" to their models. The constructor fills both before the
     * object is returned.
     */
    @SuppressWarnings("StaticFieldLeak")
    public final HashMap arguments = new HashMap();

    // The third parameter only marks the synthetic access path and is not used.
    public PaymentsHistoryFragmentDirections$ActionPaymentsHistoryFragmentToPaymentsHistoryItemDetailDialogFragment(
            AccountModel account, PaymentHistoryItemModel historyItem, PaymentsHistoryFragmentDirections$1 marker) {
        // Each value is checked before it is stored. A null history item therefore throws after
        // account is already put, but the half-filled object is never returned to the caller.
        if (account == null) {
            throw new IllegalArgumentException("Argument \"account\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("account", account);
        if (historyItem == null) {
            throw new IllegalArgumentException("Argument \"history_item\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("history_item", historyItem);
    }

    @Override
    public Bundle getArguments() {
        // A new Bundle is built on every call, so putting or removing entries in it does not touch
        // the arguments map.
        Bundle __result = new Bundle();
        if (arguments.containsKey("account")) {
            AccountModel account = (AccountModel) arguments.get("account");
            // Parcelable is tried first, so a model implementing both interfaces goes in with
            // putParcelable. A null value also takes this branch, because casting null always
            // succeeds.
            if (Parcelable.class.isAssignableFrom(AccountModel.class) || account == null) {
                __result.putParcelable("account", Parcelable.class.cast(account));
            } else if (Serializable.class.isAssignableFrom(AccountModel.class)) {
                __result.putSerializable("account", Serializable.class.cast(account));
            } else {
                // Reached only when the model class implements neither interface, and then on
                // every call.
                throw new UnsupportedOperationException(AccountModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (arguments.containsKey("history_item")) {
            PaymentHistoryItemModel historyItem = (PaymentHistoryItemModel) arguments.get("history_item");
            if (Parcelable.class.isAssignableFrom(PaymentHistoryItemModel.class) || historyItem == null) {
                __result.putParcelable("history_item", Parcelable.class.cast(historyItem));
            } else if (Serializable.class.isAssignableFrom(PaymentHistoryItemModel.class)) {
                __result.putSerializable("history_item", Serializable.class.cast(historyItem));
            } else {
                throw new UnsupportedOperationException(PaymentHistoryItemModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    /**
     * Returns the navigation resource id of this action. hashCode and toString mix it in.
     */
    @Override
    public int getActionId() {
        return R.id.action_paymentsHistoryFragment_to_paymentsHistoryItemDetailDialogFragment;
    }

    @SuppressWarnings("unchecked")
    public AccountModel getAccount() {
        return (AccountModel) arguments.get("account");
    }

    @SuppressWarnings("unchecked")
    public PaymentHistoryItemModel getHistoryItem() {
        return (PaymentHistoryItemModel) arguments.get("history_item");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null
                || PaymentsHistoryFragmentDirections$ActionPaymentsHistoryFragmentToPaymentsHistoryItemDetailDialogFragment.class != object.getClass()) {
            return false;
        }
        PaymentsHistoryFragmentDirections$ActionPaymentsHistoryFragmentToPaymentsHistoryItemDetailDialogFragment that = (PaymentsHistoryFragmentDirections$ActionPaymentsHistoryFragmentToPaymentsHistoryItemDetailDialogFragment) object;
        // A missing key and a null value are told apart before the values are compared.
        if (arguments.containsKey("account") != that.arguments.containsKey("account")) {
            return false;
        }
        if (getAccount() != null ? !getAccount().equals(that.getAccount()) : that.getAccount() != null) {
            return false;
        }
        if (arguments.containsKey("history_item") != that.arguments.containsKey("history_item")) {
            return false;
        }
        if (getHistoryItem() != null ? !getHistoryItem().equals(that.getHistoryItem()) : that.getHistoryItem() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getAccount() != null ? getAccount().hashCode() : 0);
        result = 31 * result + (getHistoryItem() != null ? getHistoryItem().hashCode() : 0);
        // equals leaves the action id out because the class check already fixes it. Adding it here
        // still keeps equal objects at equal hashes.
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ActionPaymentsHistoryFragmentToPaymentsHistoryItemDetailDialogFragment(actionId=" + getActionId() + "){"
                + "account=" + getAccount()
                + ", historyItem=" + getHistoryItem()
                + "}";
    }
}
