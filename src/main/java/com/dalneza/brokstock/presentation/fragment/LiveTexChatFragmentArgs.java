/*
 * Rebuilds the chat screen's arguments from a navigation Bundle: a required support start date and
 * an optional customer-ID flag. fromBundle fills a map that the getters, equals, hashCode and
 * toString read. It demands the date key but accepts a null date, and it always stores the flag,
 * defaulting it to false. Because of that default, getIsCustomerIdRequired never unboxes a missing
 * value on an instance built by fromBundle.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;

public class LiveTexChatFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    public static LiveTexChatFragmentArgs fromBundle(Bundle bundle) {
        LiveTexChatFragmentArgs __result = new LiveTexChatFragmentArgs();
        bundle.setClassLoader(LiveTexChatFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("support_start_date")) {
            Date supportStartDate;
            // Date implements Serializable, so this check passes and the raw value is cast. A
            // value of another type fails with ClassCastException.
            if (Parcelable.class.isAssignableFrom(Date.class) || Serializable.class.isAssignableFrom(Date.class)) {
                supportStartDate = (Date) bundle.get("support_start_date");
            } else {
                throw new UnsupportedOperationException(Date.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // The date gets no null check, so a Bundle entry holding null yields a null
            // getSupportStartDate.
            __result.arguments.put("support_start_date", supportStartDate);
            if (bundle.containsKey("is_customer_id_required")) {
                __result.arguments.put("is_customer_id_required", Boolean.valueOf(bundle.getBoolean("is_customer_id_required")));
            } else {
                __result.arguments.put("is_customer_id_required", Boolean.valueOf(false));
            }
            return __result;
        }
        throw new IllegalArgumentException("Required argument \"support_start_date\" is missing and does not have an android:defaultValue");
    }

    public Date getSupportStartDate() {
        return (Date) this.arguments.get("support_start_date");
    }

    public boolean getIsCustomerIdRequired() {
        return ((Boolean) this.arguments.get("is_customer_id_required")).booleanValue();
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || LiveTexChatFragmentArgs.class != object.getClass()) {
            return false;
        }
        LiveTexChatFragmentArgs that = (LiveTexChatFragmentArgs) object;
        // Key presence is checked first. With fromBundle both keys are always present, so only the
        // values decide.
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
        int result = getSupportStartDate() != null ? getSupportStartDate().hashCode() : 0;
        // Example: a null date with the flag true gives (0 + 31) * 31 + 1 = 962.
        return ((result + 31) * 31) + (getIsCustomerIdRequired() ? 1 : 0);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("LiveTexChatFragmentArgs{");
        sb.append("supportStartDate=").append(getSupportStartDate()).append(", ");
        StringBuilder append = sb.append("isCustomerIdRequired=");
        return append.append(getIsCustomerIdRequired()).append("}").toString();
    }
}
