/*
 * Packages one required argument, a phone number, for the navigation action toward the PIN setup
 * destination. The constructor rejects null and stores the value in the arguments map.
 * getArguments copies it into a Bundle under the same key, and getActionId gives the action
 * resource id. equals, hashCode and toString use the phone number getter, and hashCode and
 * toString also use the action id.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.android.tools.r8.GeneratedOutlineSupport;
import com.dalneza.bcstrade.R;

import java.util.HashMap;

public class CheckPasswordFragmentDirections$ActionCheckPasswordFragmentToSetPinFragment implements NavDirections {
    /**
     * Holds only the phone number entry. Its key must match the one read by getArguments and
     * getPhoneNumber.
     */
    public final HashMap arguments = new HashMap();

    /**
     * Null is rejected, so every constructed instance carries a non-null phone number. The second
     * parameter is not read.
     */
    public CheckPasswordFragmentDirections$ActionCheckPasswordFragmentToSetPinFragment(@NonNull String phoneNumber, CheckPasswordFragmentDirections$1 ignored) {
        if (phoneNumber == null) {
            throw new IllegalArgumentException("Argument \"phone_number\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("phone_number", phoneNumber);
    }

    @Override // androidx.navigation.NavDirections
    @NonNull
    public Bundle getArguments() {
        // Puts the phone number into the Bundle only when the key exists, which the constructor
        // guarantees.
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("phone_number")) {
            __result.putString("phone_number", (String) this.arguments.get("phone_number"));
        }
        return __result;
    }

    @Override // androidx.navigation.NavDirections
    public int getActionId() {
        return R.id.action_checkPasswordFragment_to_setPinFragment;
    }

    @NonNull
    public String getPhoneNumber() {
        return (String) this.arguments.get("phone_number");
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || CheckPasswordFragmentDirections$ActionCheckPasswordFragmentToSetPinFragment.class != object.getClass()) {
            return false;
        }
        CheckPasswordFragmentDirections$ActionCheckPasswordFragmentToSetPinFragment that = (CheckPasswordFragmentDirections$ActionCheckPasswordFragmentToSetPinFragment) object;
        // Key presence is compared first, then the values, with null equal only to null.
        if (this.arguments.containsKey("phone_number") != that.arguments.containsKey("phone_number")) {
            return false;
        }
        if (getPhoneNumber() != null) {
            if (!getPhoneNumber().equals(that.getPhoneNumber())) {
                return false;
            }
        } else if (that.getPhoneNumber() != null) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Passes the phone number hash (0 for null), two factors of 31 and the action id to the
        // helper, which combines them into the hash.
        return GeneratedOutlineSupport.sumTimesScalePlusOffset(getPhoneNumber() != null ? getPhoneNumber().hashCode() : 0, 31, 31, R.id.action_checkPasswordFragment_to_setPinFragment);
    }

    public String toString() {
        return "ActionCheckPasswordFragmentToSetPinFragment(actionId=" + getActionId() + "){phoneNumber=" + getPhoneNumber() + "}";
    }
}
