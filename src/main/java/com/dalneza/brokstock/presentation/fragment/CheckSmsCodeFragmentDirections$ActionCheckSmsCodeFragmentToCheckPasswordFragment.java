/*
 * Builds the navigation request that carries an SMS code, customer id, phone number and two
 * document counts to the action registered as
 * action_checkSmsCodeFragment_to_checkPasswordFragment. The constructor refuses null strings and
 * stores all five values in the arguments map. getArguments copies that map into a Bundle for the
 * navigation library, and the typed getters read single values back. equals, hashCode and toString
 * are computed from the same map, so the constructor must run first and each getter relies on its
 * key having been stored.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dalneza.bcstrade.R;

import java.util.HashMap;

public class CheckSmsCodeFragmentDirections$ActionCheckSmsCodeFragmentToCheckPasswordFragment implements NavDirections {
    /**
     * Holds each argument under the same key that getArguments later uses in the Bundle; the two
     * ints are kept boxed as Integer.
     */
    public final HashMap arguments = new HashMap();

    /**
     * The strings are checked in the order sms_code, customer_id, phone_number, and the first null
     * one aborts construction with IllegalArgumentException, so a returned instance holds non-null
     * values under all five keys. The last parameter is not read.
     */
    public CheckSmsCodeFragmentDirections$ActionCheckSmsCodeFragmentToCheckPasswordFragment(@NonNull String smsCode, @NonNull String customerId, @NonNull String phoneNumber, int documentLength, int documentMaxAttempts, CheckSmsCodeFragmentDirections$1 marker) {
        if (smsCode == null) {
            throw new IllegalArgumentException("Argument \"sms_code\" is marked as non-null but was passed a null value.");
        } else {
            this.arguments.put("sms_code", smsCode);
            if (customerId == null) {
                throw new IllegalArgumentException("Argument \"customer_id\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("customer_id", customerId);
                if (phoneNumber == null) {
                    throw new IllegalArgumentException("Argument \"phone_number\" is marked as non-null but was passed a null value.");
                } else {
                    this.arguments.put("phone_number", phoneNumber);
                    // Autoboxed to Integer here and unboxed again by the getters, so any int,
                    // including zero or a negative count, passes through unchanged.
                    this.arguments.put("document_length", documentLength);
                    this.arguments.put("document_max_attempts", documentMaxAttempts);
                }
            }
        }
    }

    @NonNull
    public Bundle getArguments() {
        // Each key is copied only if the map has it; after the constructor all five are present,
        // so the Bundle gets three strings and two ints under the map's own key names, which a
        // reader of the Bundle must use.
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("sms_code")) {
            String smsCode = (String)this.arguments.get("sms_code");
            __result.putString("sms_code", smsCode);
        }

        if (this.arguments.containsKey("customer_id")) {
            String customerId = (String)this.arguments.get("customer_id");
            __result.putString("customer_id", customerId);
        }

        if (this.arguments.containsKey("phone_number")) {
            String phoneNumber = (String)this.arguments.get("phone_number");
            __result.putString("phone_number", phoneNumber);
        }

        if (this.arguments.containsKey("document_length")) {
            int documentLength = (Integer)this.arguments.get("document_length");
            __result.putInt("document_length", documentLength);
        }

        if (this.arguments.containsKey("document_max_attempts")) {
            int documentMaxAttempts = (Integer)this.arguments.get("document_max_attempts");
            __result.putInt("document_max_attempts", documentMaxAttempts);
        }

        return __result;
    }

    /**
     * Resource id the navigation library uses to pick the action; hashCode mixes it in as its last
     * step.
     */
    public int getActionId() {
        return R.id.action_checkSmsCodeFragment_to_checkPasswordFragment;
    }

    @NonNull
    public String getSmsCode() {
        return (String)this.arguments.get("sms_code");
    }

    @NonNull
    public String getCustomerId() {
        return (String)this.arguments.get("customer_id");
    }

    @NonNull
    public String getPhoneNumber() {
        return (String)this.arguments.get("phone_number");
    }

    /**
     * Unboxes the stored Integer, so a missing document_length entry would throw
     * NullPointerException instead of returning 0.
     */
    public int getDocumentLength() {
        return (Integer)this.arguments.get("document_length");
    }

    public int getDocumentMaxAttempts() {
        return (Integer)this.arguments.get("document_max_attempts");
    }

    /**
     * Equal only to an instance of exactly this class whose map agrees, key by key, on presence
     * and value; for example, identical strings and document_length but document_max_attempts 3
     * against 5 return false at the last comparison.
     */
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && CheckSmsCodeFragmentDirections$ActionCheckSmsCodeFragmentToCheckPasswordFragment.class == object.getClass()) {
            CheckSmsCodeFragmentDirections$ActionCheckSmsCodeFragmentToCheckPasswordFragment that = (CheckSmsCodeFragmentDirections$ActionCheckSmsCodeFragmentToCheckPasswordFragment)object;
            if (this.arguments.containsKey("sms_code") != that.arguments.containsKey("sms_code")) {
                return false;
            } else if (this.getSmsCode() != null) {
                if (!this.getSmsCode().equals(that.getSmsCode())) {
                    return false;
                }
            } else if (that.getSmsCode() != null) {
                return false;
            }

            if (this.arguments.containsKey("customer_id") != that.arguments.containsKey("customer_id")) {
                return false;
            } else if (this.getCustomerId() != null) {
                if (!this.getCustomerId().equals(that.getCustomerId())) {
                    return false;
                }
            } else if (that.getCustomerId() != null) {
                return false;
            }

            if (this.arguments.containsKey("phone_number") != that.arguments.containsKey("phone_number")) {
                return false;
            } else if (this.getPhoneNumber() != null) {
                if (!this.getPhoneNumber().equals(that.getPhoneNumber())) {
                    return false;
                }
            } else if (that.getPhoneNumber() != null) {
                return false;
            }

            if (this.arguments.containsKey("document_length") != that.arguments.containsKey("document_length")) {
                return false;
            } else if (this.getDocumentLength() != that.getDocumentLength()) {
                return false;
            } else if (this.arguments.containsKey("document_max_attempts") != that.arguments.containsKey("document_max_attempts")) {
                return false;
            } else if (this.getDocumentMaxAttempts() != that.getDocumentMaxAttempts()) {
                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Starts at 1 and folds in the five values and then the action id, multiplying by 31 at each
     * step, with a null string counting as 0, so instances that equals accepts get the same code.
     */
    public int hashCode() {
        int result = 1;
        result = 31 * result + (this.getSmsCode() != null ? this.getSmsCode().hashCode() : 0);
        result = 31 * result + (this.getCustomerId() != null ? this.getCustomerId().hashCode() : 0);
        result = 31 * result + (this.getPhoneNumber() != null ? this.getPhoneNumber().hashCode() : 0);
        result = 31 * result + this.getDocumentLength();
        result = 31 * result + this.getDocumentMaxAttempts();
        result = 31 * result + this.getActionId();
        return result;
    }

    /**
     * Spells out the action id and all five argument values in the order the constructor takes
     * them.
     */
    public String toString() {
        return "ActionCheckSmsCodeFragmentToCheckPasswordFragment(actionId=" + this.getActionId() + "){smsCode=" + this.getSmsCode() + ", customerId=" + this.getCustomerId() + ", phoneNumber=" + this.getPhoneNumber() + ", documentLength=" + this.getDocumentLength() + ", documentMaxAttempts=" + this.getDocumentMaxAttempts() + "}";
    }
}
