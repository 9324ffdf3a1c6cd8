/*
 * Carries the arguments for navigating from the identity-verify-attempts-exceeded dialog to the
 * chat screen, and packs them into a Bundle for androidx navigation. The constructor stores the
 * support start date in a map. getArguments, the getters, equals, hashCode and toString all read
 * that same map, so whether a key is present matters as much as its value. The constructor never
 * sets the customer-ID flag, so unless something else puts it into the public map, both the Bundle
 * and the getter report false.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.dalneza.bcstrade.R;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;

public class IdentityVerifyAttemptsExceedDialogFragmentDirections$ActionIdentityVerifyAttemptsExceedDialogToLiveTexChatFragment implements NavDirections {
    /**
     * Keyed by the argument names used in the Bundle. The map is public and mutable, so entries
     * added after construction change what getArguments, equals and hashCode see.
     */
    public final HashMap arguments;

    /**
     * The marker parameter only selects this constructor. A null date is accepted and stored, and
     * is later written to the Bundle as a null Parcelable.
     */
    public IdentityVerifyAttemptsExceedDialogFragmentDirections$ActionIdentityVerifyAttemptsExceedDialogToLiveTexChatFragment(Date date,
            IdentityVerifyAttemptsExceedDialogFragmentDirections$1 marker) {
        this.arguments = new HashMap();
        this.arguments.put("support_start_date", date);
    }

    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("support_start_date")) {
            Date supportStartDate = (Date) this.arguments.get("support_start_date");
            // Date is not Parcelable, so this branch runs only for a null date. A non-null Date
            // takes the Serializable branch, because Date implements Serializable.
            if (Parcelable.class.isAssignableFrom(Date.class) || supportStartDate == null) {
                __result.putParcelable("support_start_date", Parcelable.class.cast(supportStartDate));
            } else if (Serializable.class.isAssignableFrom(Date.class)) {
                __result.putSerializable("support_start_date", Serializable.class.cast(supportStartDate));
            } else {
                throw new UnsupportedOperationException(Date.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (this.arguments.containsKey("is_customer_id_required")) {
            __result.putBoolean("is_customer_id_required", ((Boolean) this.arguments.get("is_customer_id_required")).booleanValue());
        } else {
            __result.putBoolean("is_customer_id_required", false);
        }
        return __result;
    }

    public int getActionId() {
        return R.id.action_identityVerifyAttemptsExceedDialog_to_liveTexChatFragment;
    }

    public Date getSupportStartDate() {
        return (Date) this.arguments.get("support_start_date");
    }

    public boolean getIsCustomerIdRequired() {
        return Boolean.TRUE.equals(this.arguments.get("is_customer_id_required"));
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || IdentityVerifyAttemptsExceedDialogFragmentDirections$ActionIdentityVerifyAttemptsExceedDialogToLiveTexChatFragment.class != object.getClass()) {
            return false;
        }
        IdentityVerifyAttemptsExceedDialogFragmentDirections$ActionIdentityVerifyAttemptsExceedDialogToLiveTexChatFragment that = (IdentityVerifyAttemptsExceedDialogFragmentDirections$ActionIdentityVerifyAttemptsExceedDialogToLiveTexChatFragment) object;
        // Key presence is compared first. An instance whose key holds null therefore differs from
        // one with no key at all, even though both getters return null.
        if (this.arguments.containsKey("support_start_date") != that.arguments.containsKey("support_start_date")) {
            return false;
        }
        if (getSupportStartDate() != null) {
            if (!getSupportStartDate().equals(that.getSupportStartDate())) {
                return false;
            }
        } else if (that.getSupportStartDate() != null) {
            return false;
        }
        if (this.arguments.containsKey("is_customer_id_required") != that.arguments.containsKey("is_customer_id_required")) {
            return false;
        }
        if (getIsCustomerIdRequired() != that.getIsCustomerIdRequired()) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int supportStartDateHash;
        int customerIdRequiredHash;
        if (getSupportStartDate() != null) {
            supportStartDateHash = getSupportStartDate().hashCode();
        } else {
            supportStartDateHash = 0;
        }
        if (getIsCustomerIdRequired()) {
            customerIdRequiredHash = 1;
        } else {
            customerIdRequiredHash = 0;
        }
        // Example: a null date and a false flag give ((0 + 31) * 31 + 0) * 31 = 29791, plus the
        // action ID. The action ID is the same for every instance, so only the date and the flag
        // tell hashes apart.
        return ((((supportStartDateHash + 31) * 31) + customerIdRequiredHash) * 31) + R.id.action_identityVerifyAttemptsExceedDialog_to_liveTexChatFragment;
    }

    public String toString() {
        return "ActionIdentityVerifyAttemptsExceedDialogToLiveTexChatFragment(actionId=" + R.id.action_identityVerifyAttemptsExceedDialog_to_liveTexChatFragment
                + "){supportStartDate=" + getSupportStartDate() + ", isCustomerIdRequired=" + getIsCustomerIdRequired() + "}";
    }
}
