/*
 * Rebuilds the account and payment history item passed to PaymentsHistoryItemDetailDialogFragment
 * from its argument Bundle. That Bundle is the one the PaymentsHistoryFragment action's
 * getArguments writes under the same keys. fromBundle checks account first and history_item
 * second. Each must be present and non-null, or an IllegalArgumentException names the offending
 * key, so a returned object always holds both. Typed getters cast the map entries back, and
 * equals, hashCode and toString are built on those getters.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.dalneza.brokstock.presentation.model.AccountModel;
import com.dalneza.brokstock.presentation.model.PaymentHistoryItemModel;

import java.io.Serializable;
import java.util.HashMap;

public class PaymentsHistoryItemDetailDialogFragmentArgs implements NavArgs {
    /**
     * fromBundle fills this with exactly two keys, "account" and "history_item", each mapped to a
     * non-null model.
     */
    @SuppressWarnings("StaticFieldLeak")
    public final HashMap arguments = new HashMap();

    public static PaymentsHistoryItemDetailDialogFragmentArgs fromBundle(Bundle bundle) {
        PaymentsHistoryItemDetailDialogFragmentArgs __result = new PaymentsHistoryItemDetailDialogFragmentArgs();
        // Lets the Bundle find the app's model classes when it unparcels the two stored values.
        bundle.setClassLoader(PaymentsHistoryItemDetailDialogFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("account")) {
            AccountModel account;
            if (Parcelable.class.isAssignableFrom(AccountModel.class) || Serializable.class.isAssignableFrom(AccountModel.class)) {
                // Bundle.get returns the stored object as is. If it is not an AccountModel, the
                // cast throws ClassCastException instead of the IllegalArgumentException below.
                account = (AccountModel) bundle.get("account");
            } else {
                throw new UnsupportedOperationException(AccountModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // A key that is present but mapped to null is rejected as well, not only a missing
            // key.
            if (account == null) {
                throw new IllegalArgumentException("Argument \"account\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("account", account);
        } else {
            // Because account is checked first, a Bundle missing both keys reports account, not
            // history_item.
            throw new IllegalArgumentException("Required argument \"account\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("history_item")) {
            PaymentHistoryItemModel historyItem;
            if (Parcelable.class.isAssignableFrom(PaymentHistoryItemModel.class) || Serializable.class.isAssignableFrom(PaymentHistoryItemModel.class)) {
                historyItem = (PaymentHistoryItemModel) bundle.get("history_item");
            } else {
                throw new UnsupportedOperationException(PaymentHistoryItemModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            if (historyItem == null) {
                throw new IllegalArgumentException("Argument \"history_item\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("history_item", historyItem);
        } else {
            throw new IllegalArgumentException("Required argument \"history_item\" is missing and does not have an android:defaultValue");
        }
        return __result;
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
        if (object == null || PaymentsHistoryItemDetailDialogFragmentArgs.class != object.getClass()) {
            return false;
        }
        PaymentsHistoryItemDetailDialogFragmentArgs that = (PaymentsHistoryItemDetailDialogFragmentArgs) object;
        // Catches instances whose map was changed directly. For two objects from fromBundle, both
        // keys are always present.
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
        // With model hashes 2 and 3 the result is 31 * (31 * 1 + 2) + 3 = 1026.
        result = 31 * result + (getAccount() != null ? getAccount().hashCode() : 0);
        result = 31 * result + (getHistoryItem() != null ? getHistoryItem().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PaymentsHistoryItemDetailDialogFragmentArgs{"
                + "account=" + getAccount()
                + ", historyItem=" + getHistoryItem()
                + "}";
    }
}
