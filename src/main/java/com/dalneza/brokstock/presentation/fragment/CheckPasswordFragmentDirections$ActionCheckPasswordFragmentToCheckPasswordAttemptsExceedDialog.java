/*
 * Packages the arguments for one navigation action: three required strings (SMS code, customer id,
 * phone number) and two ints (document length and maximum document attempts). The constructor
 * rejects null strings and stores all five values in the arguments map under fixed string keys.
 * getArguments copies those entries into a Bundle under the same keys, and getActionId supplies
 * the action resource id. The typed getters read the map back, and equals, hashCode and toString
 * are built on those getters, with hashCode and toString also including the action id.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dalneza.bcstrade.R;

import java.util.HashMap;

public class CheckPasswordFragmentDirections$ActionCheckPasswordFragmentToCheckPasswordAttemptsExceedDialog implements NavDirections {
    /**
     * Single store for every argument. The keys here must match the keys used in getArguments and
     * the getters, or a value silently drops out of the Bundle or reads back as null.
     */
    public final HashMap arguments = new HashMap();

    /**
     * Each string is checked before it is stored, so a constructed instance always holds all five
     * keys. The trailing parameter is never read.
     */
    public CheckPasswordFragmentDirections$ActionCheckPasswordFragmentToCheckPasswordAttemptsExceedDialog(@NonNull String smsCode, @NonNull String customerId, @NonNull String phoneNumber, int documentLength, int documentMaxAttempts, CheckPasswordFragmentDirections$1 ignored) {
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
        // The ints are boxed for the map. The getters unbox them, so if either entry were ever
        // missing the getter would throw instead of returning 0.
        this.arguments.put("document_length", Integer.valueOf(documentLength));
        this.arguments.put("document_max_attempts", Integer.valueOf(documentMaxAttempts));
    }

    @Override // androidx.navigation.NavDirections
    @NonNull
    public Bundle getArguments() {
        // Each entry is copied only if its key is present. Since the constructor fills all five,
        // the Bundle ends up with all five, strings through putString and ints through putInt, so
        // readers must use the matching getString and getInt.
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
        // Resource id that names this navigation action. It is also part of the hash and the
        // toString output.
        return R.id.action_checkPasswordFragment_to_checkPasswordAttemptsExceedDialog;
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
        // Compares exact classes, so a subclass instance never equals an instance of this class.
        if (object == null || CheckPasswordFragmentDirections$ActionCheckPasswordFragmentToCheckPasswordAttemptsExceedDialog.class != object.getClass()) {
            return false;
        }
        CheckPasswordFragmentDirections$ActionCheckPasswordFragmentToCheckPasswordAttemptsExceedDialog that = (CheckPasswordFragmentDirections$ActionCheckPasswordFragmentToCheckPasswordAttemptsExceedDialog) object;
        // Key presence is compared before the values, so a missing key and a key holding null are
        // treated as different.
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
        // The two ints are compared by value, and only after both sides are confirmed to hold the
        // key.
        if (this.arguments.containsKey("document_length") != that.arguments.containsKey("document_length") || getDocumentLength() != that.getDocumentLength() || this.arguments.containsKey("document_max_attempts") != that.arguments.containsKey("document_max_attempts") || getDocumentMaxAttempts() != that.getDocumentMaxAttempts()) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Starts from the SMS code hash plus 31, then for each later value multiplies by 31 and
        // adds it, ending with the action id. For example, if all three strings hash to 0 and both
        // ints are 0, the result is 887503681 (31^6) plus the action id. Nonzero hashes wrap on
        // int overflow.
        return (((((((((((getSmsCode() != null ? getSmsCode().hashCode() : 0) + 31) * 31) + (getCustomerId() != null ? getCustomerId().hashCode() : 0)) * 31) + (getPhoneNumber() != null ? getPhoneNumber().hashCode() : 0)) * 31) + getDocumentLength()) * 31) + getDocumentMaxAttempts()) * 31) + getActionId();
    }

    public String toString() {
        // Prints the action id and every argument through the getters, including the SMS code and
        // phone number.
        return "ActionCheckPasswordFragmentToCheckPasswordAttemptsExceedDialog(actionId=" + getActionId() + "){smsCode=" + getSmsCode() + ", customerId=" + getCustomerId() + ", phoneNumber=" + getPhoneNumber() + ", documentLength=" + getDocumentLength() + ", documentMaxAttempts=" + getDocumentMaxAttempts() + "}";
    }
}
