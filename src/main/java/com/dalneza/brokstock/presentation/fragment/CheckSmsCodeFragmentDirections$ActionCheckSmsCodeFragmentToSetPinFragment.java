/*
 * Navigation request for the action_checkSmsCodeFragment_to_setPinFragment action that carries
 * only a phone number. The constructor stores the number in the arguments map after a null check,
 * and getArguments copies it into a Bundle. equals, hashCode and toString read it back through
 * getPhoneNumber.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dalneza.bcstrade.R;

import java.util.HashMap;

public class CheckSmsCodeFragmentDirections$ActionCheckSmsCodeFragmentToSetPinFragment implements NavDirections {
    public final HashMap arguments = new HashMap();

    /**
     * A null phone number throws IllegalArgumentException before anything is stored; the second
     * parameter is not read.
     */
    public CheckSmsCodeFragmentDirections$ActionCheckSmsCodeFragmentToSetPinFragment(@NonNull String phoneNumber, CheckSmsCodeFragmentDirections$1 marker) {
        if (phoneNumber == null) {
            throw new IllegalArgumentException("Argument \"phone_number\" is marked as non-null but was passed a null value.");
        } else {
            this.arguments.put("phone_number", phoneNumber);
        }
    }

    @NonNull
    public Bundle getArguments() {
        // Returns a Bundle holding phone_number as a string when the map has it, which a
        // constructed instance does.
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("phone_number")) {
            String phoneNumber = (String)this.arguments.get("phone_number");
            __result.putString("phone_number", phoneNumber);
        }

        return __result;
    }

    public int getActionId() {
        return R.id.action_checkSmsCodeFragment_to_setPinFragment;
    }

    @NonNull
    public String getPhoneNumber() {
        return (String)this.arguments.get("phone_number");
    }

    /**
     * Equal only to an instance of exactly this class whose map agrees on the presence and the
     * value of phone_number.
     */
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && CheckSmsCodeFragmentDirections$ActionCheckSmsCodeFragmentToSetPinFragment.class == object.getClass()) {
            CheckSmsCodeFragmentDirections$ActionCheckSmsCodeFragmentToSetPinFragment that = (CheckSmsCodeFragmentDirections$ActionCheckSmsCodeFragmentToSetPinFragment)object;
            if (this.arguments.containsKey("phone_number") != that.arguments.containsKey("phone_number")) {
                return false;
            } else if (this.getPhoneNumber() != null) {
                if (!this.getPhoneNumber().equals(that.getPhoneNumber())) {
                    return false;
                }
            } else if (that.getPhoneNumber() != null) {
                return false;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Starts at 1 and mixes in the phone number hash h and the action id a as 31 * (31 + h) + a,
     * which is 961 + 31h + a, with int overflow wrapping.
     */
    public int hashCode() {
        int result = 1;
        result = 31 * result + (this.getPhoneNumber() != null ? this.getPhoneNumber().hashCode() : 0);
        result = 31 * result + this.getActionId();
        return result;
    }

    public String toString() {
        return "ActionCheckSmsCodeFragmentToSetPinFragment(actionId=" + this.getActionId() + "){phoneNumber=" + this.getPhoneNumber() + "}";
    }
}
