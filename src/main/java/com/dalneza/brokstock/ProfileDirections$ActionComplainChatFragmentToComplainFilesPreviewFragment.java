/*
 * Builds the navigation request for action
 * R.id.action_complainChatFragment_to_complainFilesPreviewFragment with an int position and a
 * required TicketFileEntityList. The constructor writes both values into the arguments map under
 * their Bundle key names, and every other method reads them back from that map. getArguments
 * copies the entries into a fresh Bundle, and the getters unbox or cast them. equals, hashCode and
 * toString compare or print the same values together with the action id. Nothing is cached, so a
 * change made directly to the public map shows up in all of them.
 */
package com.dalneza.brokstock;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dalneza.bcstrade.R;
import com.dalneza.brokstock.domain.entity.TicketFileEntityList;

import java.io.Serializable;
import java.util.HashMap;

public class ProfileDirections$ActionComplainChatFragmentToComplainFilesPreviewFragment implements NavDirections {
  /**
   * Raw map from Bundle key to boxed value; getArguments copies only the keys it names, so an
   * entry stored under any other key string never reaches the Bundle.
   */
  public final HashMap arguments = new HashMap();

  public ProfileDirections$ActionComplainChatFragmentToComplainFilesPreviewFragment(int
      position, @NonNull TicketFileEntityList files, ProfileDirections$1 o) {
    arguments.put("position", position);
    // Position is already stored when this throws, but the half-built object is never returned, so
    // a constructed instance starts with a non-null files entry.
    if (files == null) {
      throw new IllegalArgumentException("Argument \"files\" is marked as non-null but was passed a null value.");
    }
    arguments.put("files", files);
  }

  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("position")) {
      int position = (int) arguments.get("position");
      __result.putInt("position", position);
    }
    if (arguments.containsKey("files")) {
      TicketFileEntityList files = (TicketFileEntityList) arguments.get("files");
      // The type test is made at runtime; a null value takes the Parcelable branch even when the
      // class is only Serializable, so null is written with putParcelable.
      if (Parcelable.class.isAssignableFrom(TicketFileEntityList.class) || files == null) {
        __result.putParcelable("files", Parcelable.class.cast(files));
      } else if (Serializable.class.isAssignableFrom(TicketFileEntityList.class)) {
        __result.putSerializable("files", Serializable.class.cast(files));
      } else {
        throw new UnsupportedOperationException(TicketFileEntityList.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_complainChatFragment_to_complainFilesPreviewFragment;
  }

  @SuppressWarnings("unchecked")
  public int getPosition() {
    return (int) arguments.get("position");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public TicketFileEntityList getFiles() {
    return (TicketFileEntityList) arguments.get("files");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || ProfileDirections$ActionComplainChatFragmentToComplainFilesPreviewFragment.class != object.getClass()) {
        return false;
    }
    ProfileDirections$ActionComplainChatFragmentToComplainFilesPreviewFragment that = (ProfileDirections$ActionComplainChatFragmentToComplainFilesPreviewFragment) object;
    if (arguments.containsKey("position") != that.arguments.containsKey("position")) {
      return false;
    }
    if (getPosition() != that.getPosition()) {
      return false;
    }
    if (arguments.containsKey("files") != that.arguments.containsKey("files")) {
      return false;
    }
    if (getFiles() != null ? !getFiles().equals(that.getFiles()) : that.getFiles() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // For position 2 and a null files value: 31*1+2 = 33, then 33*31+0 = 1023, then 1023*31 plus
    // the action id.
    int result = 1;
    result = 31 * result + getPosition();
    result = 31 * result + (getFiles() != null ? getFiles().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionComplainChatFragmentToComplainFilesPreviewFragment(actionId=" + getActionId() + "){"
        + "position=" + getPosition()
        + ", files=" + getFiles()
        + "}";
  }
}
