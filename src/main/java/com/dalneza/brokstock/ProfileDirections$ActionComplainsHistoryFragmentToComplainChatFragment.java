/*
 * Builds the navigation request for action
 * R.id.action_complainsHistoryFragment_to_complainChatFragment carrying one int under the key
 * "ticket_id". The constructor stores it in the arguments map; getArguments copies it into a
 * Bundle, and getTicketId, equals, hashCode and toString all read the same entry.
 */
package com.dalneza.brokstock;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dalneza.bcstrade.R;

import java.util.HashMap;

public class ProfileDirections$ActionComplainsHistoryFragmentToComplainChatFragment implements NavDirections {
  /**
   * Holds the boxed ticket id; getTicketId unboxes it, so if the entry is removed from this public
   * map that getter throws a NullPointerException.
   */
  public final HashMap arguments = new HashMap();

  public ProfileDirections$ActionComplainsHistoryFragmentToComplainChatFragment(int ticketId, ProfileDirections$1 o) {
    arguments.put("ticket_id", ticketId);
  }

  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("ticket_id")) {
      int ticketId = (int) arguments.get("ticket_id");
      __result.putInt("ticket_id", ticketId);
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_complainsHistoryFragment_to_complainChatFragment;
  }

  @SuppressWarnings("unchecked")
  public int getTicketId() {
    return (int) arguments.get("ticket_id");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || ProfileDirections$ActionComplainsHistoryFragmentToComplainChatFragment.class != object.getClass()) {
        return false;
    }
    ProfileDirections$ActionComplainsHistoryFragmentToComplainChatFragment that = (ProfileDirections$ActionComplainsHistoryFragmentToComplainChatFragment) object;
    if (arguments.containsKey("ticket_id") != that.arguments.containsKey("ticket_id")) {
      return false;
    }
    if (getTicketId() != that.getTicketId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Ticket id 7 gives 31*1+7 = 38, then 38*31 = 1178 plus the action id.
    result = 31 * result + getTicketId();
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionComplainsHistoryFragmentToComplainChatFragment(actionId=" + getActionId() + "){"
        + "ticketId=" + getTicketId()
        + "}";
  }
}
