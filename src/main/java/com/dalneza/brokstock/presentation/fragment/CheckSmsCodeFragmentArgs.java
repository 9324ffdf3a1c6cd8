/*
 * Reads the arguments for the SMS code check screen back out of a Bundle: a required non-null
 * phone number and a required long timestamp. fromBundle validates both keys, throws on anything
 * missing or null, and stores the values in the arguments map. The getters, equals, hashCode and
 * toString then work only from that map.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class CheckSmsCodeFragmentArgs implements NavArgs {
    /**
     * Filled only by fromBundle. An instance created another way starts empty, and
     * getRequestTimestamp would then throw when unboxing.
     */
    public final HashMap arguments = new HashMap();

    @NonNull
    public static CheckSmsCodeFragmentArgs fromBundle(@NonNull Bundle bundle) {
        CheckSmsCodeFragmentArgs __result = new CheckSmsCodeFragmentArgs();
        // Sets the bundle's class loader before any read, so values that need the app's classes
        // can be unmarshalled.
        bundle.setClassLoader(CheckSmsCodeFragmentArgs.class.getClassLoader());
        // A missing key and a key present with a null value both end in IllegalArgumentException,
        // with different messages.
        if (bundle.containsKey("phone_number")) {
            String phoneNumber = bundle.getString("phone_number");
            if (phoneNumber == null) {
                throw new IllegalArgumentException("Argument \"phone_number\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("phone_number", phoneNumber);
        } else {
            throw new IllegalArgumentException("Required argument \"phone_number\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("request_timestamp")) {
            // getLong would return 0 for a wrong-typed entry, so only the key's presence is
            // checked here.
            long requestTimestamp = bundle.getLong("request_timestamp");
            __result.arguments.put("request_timestamp", Long.valueOf(requestTimestamp));
        } else {
            throw new IllegalArgumentException("Required argument \"request_timestamp\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    public String getPhoneNumber() {
        return (String) this.arguments.get("phone_number");
    }

    public long getRequestTimestamp() {
        // Unboxes the stored Long, which requires that fromBundle has filled the key.
        return ((Long) this.arguments.get("request_timestamp")).longValue();
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || CheckSmsCodeFragmentArgs.class != object.getClass()) {
            return false;
        }
        CheckSmsCodeFragmentArgs that = (CheckSmsCodeFragmentArgs) object;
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
        // The timestamps are compared as longs, only after both sides are confirmed to hold the
        // key.
        if (this.arguments.containsKey("request_timestamp") != that.arguments.containsKey("request_timestamp") || getRequestTimestamp() != that.getRequestTimestamp()) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // (phoneHash + 31) * 31 plus the long hash, folded as high 32 bits XOR low 32 bits. For
        // example, a phone hash of 0 and a timestamp of 5 give 31 * 31 + 5 = 966.
        return (((getPhoneNumber() != null ? getPhoneNumber().hashCode() : 0) + 31) * 31) + ((int) (getRequestTimestamp() ^ (getRequestTimestamp() >>> 32)));
    }

    public String toString() {
        // Shows both arguments through the getters.
        return "CheckSmsCodeFragmentArgs{phoneNumber=" + getPhoneNumber() + ", requestTimestamp=" + getRequestTimestamp() + "}";
    }
}
