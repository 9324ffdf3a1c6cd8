/*
 * Packages the same five arguments as the attempts-exceeded action (SMS code, customer id, phone
 * number, document length, maximum document attempts), but for the identity verification
 * destination. The constructor checks the strings for null and fills the arguments map.
 * getArguments turns the map into a Bundle keyed by the same names, and getActionId returns this
 * action's resource id. equals, hashCode and toString all read through the typed getters, so they
 * reflect exactly what the map holds.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dalneza.bcstrade.R;

import java.util.HashMap;

public class CheckPasswordFragmentDirections$ActionCheckPasswordFragmentToIdentityVerificationFragment implements NavDirections {
    /**
     * Backs both getArguments and the getters. Changing a key string in one place but not the
     * others breaks the round trip through the Bundle.
     */
    public final HashMap arguments = new HashMap();

    /**
     * Throws IllegalArgumentException on the first null string, so no instance exists with a
     * missing string argument. The last parameter is ignored.
     */
    public CheckPasswordFragmentDirections$ActionCheckPasswordFragmentToIdentityVerificationFragment(@NonNull String smsCode, @NonNull String customerId, @NonNull String phoneNumber, int documentLength, int documentMaxAttempts, CheckPasswordFragmentDirections$1 ignored) {
        if (smsCode == null) {
            throw new IllegalArgumentException("Argument \"sms_code\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("sms_code", smsCode);
        if (customerId == null) {
            throw new IllegalArgumentException("Argument \"customer_id\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("customer_id", customerId);
        if (phoneNumber == null) {
            throw new IllegalArgumentException("Argument \"phone_number\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("phone_number", phoneNumber);
        // Stored as Integer objects. getDocumentLength and getDocumentMaxAttempts unbox them, so
        // these keys have to stay present.
        this.arguments.put("document_length", Integer.valueOf(documentLength));
        this.arguments.put("document_max_attempts", Integer.valueOf(documentMaxAttempts));
    }

    @Override // androidx.navigation.NavDirections
    @NonNull
    public Bundle getArguments() {
        // Every key is copied only when present. With the constructor always filling all five, the
        // resulting Bundle has three strings and two ints.
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("sms_code")) {
            __result.putString("sms_code", (String) this.arguments.get("sms_code"));
        }
        if (this.arguments.containsKey("customer_id")) {
            __result.putString("customer_id", (String) this.arguments.get("customer_id"));
        }
        if (this.arguments.containsKey("phone_number")) {
            __result.putString("phone_number", (String) this.arguments.get("phone_number"));
        }
        if (this.arguments.containsKey("document_length")) {
            __result.putInt("document_length", ((Integer) this.arguments.get("document_length")).intValue());
        }
        if (this.arguments.containsKey("document_max_attempts")) {
            __result.putInt("document_max_attempts", ((Integer) this.arguments.get("document_max_attempts")).intValue());
        }
        return __result;
    }

    @Override // androidx.navigation.NavDirections
    public int getActionId() {
        // Action id paired with the Bundle. It differs from the attempts-exceeded action, so two
        // instances with equal arguments still hash differently across the two classes.
        return R.id.action_checkPasswordFragment_to_identityVerificationFragment;
    }

    @NonNull
    public String getSmsCode() {
        return (String) this.arguments.get("sms_code");
    }

    @NonNull
    public String getCustomerId() {
        return (String) this.arguments.get("customer_id");
    }

    @NonNull
    public String getPhoneNumber() {
        return (String) this.arguments.get("phone_number");
    }

    public int getDocumentLength() {
        return ((Integer) this.arguments.get("document_length")).intValue();
    }

    public int getDocumentMaxAttempts() {
        return ((Integer) this.arguments.get("document_max_attempts")).intValue();
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Requires the exact same class, so subclasses never compare equal.
        if (object == null || CheckPasswordFragmentDirections$ActionCheckPasswordFragmentToIdentityVerificationFragment.class != object.getClass()) {
            return false;
        }
        CheckPasswordFragmentDirections$ActionCheckPasswordFragmentToIdentityVerificationFragment that = (CheckPasswordFragmentDirections$ActionCheckPasswordFragmentToIdentityVerificationFragment) object;
        // Checks that both sides agree on whether the key exists before comparing values. A null
        // value is only equal to another null.
        if (this.arguments.containsKey("sms_code") != that.arguments.containsKey("sms_code")) {
            return false;
        }
        if (getSmsCode() != null) {
            if (!getSmsCode().equals(that.getSmsCode())) {
                return false;
            }
        } else if (that.getSmsCode() != null) {
            return false;
        }
        if (this.arguments.containsKey("customer_id") != that.arguments.containsKey("customer_id")) {
            return false;
        }
        if (getCustomerId() != null) {
            if (!getCustomerId().equals(that.getCustomerId())) {
                return false;
            }
        } else if (that.getCustomerId() != null) {
            return false;
        }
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
        // Short-circuits on the first int key or value mismatch.
        if (this.arguments.containsKey("document_length") != that.arguments.containsKey("document_length") || getDocumentLength() != that.getDocumentLength() || this.arguments.containsKey("document_max_attempts") != that.arguments.containsKey("document_max_attempts") || getDocumentMaxAttempts() != that.getDocumentMaxAttempts()) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Folds the values in the fixed order SMS code, customer id, phone number, document
        // length, max attempts, action id, multiplying by 31 between steps. Null strings count as
        // 0. With all-zero inputs the result is 887503681 plus the action id.
        return (((((((((((getSmsCode() != null ? getSmsCode().hashCode() : 0) + 31) * 31) + (getCustomerId() != null ? getCustomerId().hashCode() : 0)) * 31) + (getPhoneNumber() != null ? getPhoneNumber().hashCode() : 0)) * 31) + getDocumentLength()) * 31) + getDocumentMaxAttempts()) * 31) + getActionId();
    }

    public String toString() {
        // Builds the text only from the getters, so it shows stored values, including the SMS
        // code, in plain form.
        return "ActionCheckPasswordFragmentToIdentityVerificationFragment(actionId=" + getActionId() + "){smsCode=" + getSmsCode() + ", customerId=" + getCustomerId() + ", phoneNumber=" + getPhoneNumber() + ", documentLength=" + getDocumentLength() + ", documentMaxAttempts=" + getDocumentMaxAttempts() + "}";
    }
}
