/*
 * Reads the one required int argument "ticket_id" out of a Bundle into a map through fromBundle,
 * and exposes it through getTicketId. equals, hashCode and toString all use that getter.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ComplainChatFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    @NonNull
    public static ComplainChatFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ComplainChatFragmentArgs complainChatFragmentArgs = new ComplainChatFragmentArgs();
        // The class loader is set before any value is read, so parcelled app classes in the bundle
        // can be resolved.
        bundle.setClassLoader(ComplainChatFragmentArgs.class.getClassLoader());
        // A missing key throws. The value itself is not range-checked, so 0 or a negative id
        // passes through.
        if (bundle.containsKey("ticket_id")) {
            complainChatFragmentArgs.arguments.put("ticket_id", Integer.valueOf(bundle.getInt("ticket_id")));
            return complainChatFragmentArgs;
        }
        throw new IllegalArgumentException("Required argument \"ticket_id\" is missing and does not have an android:defaultValue");
    }

    public int getTicketId() {
        return ((Integer) this.arguments.get("ticket_id")).intValue();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && ComplainChatFragmentArgs.class == obj.getClass()) {
            ComplainChatFragmentArgs other = (ComplainChatFragmentArgs) obj;
            return this.arguments.containsKey("ticket_id") == other.arguments.containsKey("ticket_id") && getTicketId() == other.getTicketId();
        }
        return false;
    }

    public int hashCode() {
        // For example, a ticket id of 5 hashes to 36.
        return 31 + getTicketId();
    }

    public String toString() {
        return "ComplainChatFragmentArgs{ticketId=" + getTicketId() + "}";
    }
}
