/*
 * Rebuilds the preview screen's arguments from a Bundle: a required int "position" and a required,
 * non-null TicketFileEntityList "files". fromBundle checks position first and then files, throwing
 * IllegalArgumentException for a missing key or a null list. A list type that is neither
 * Parcelable nor Serializable throws UnsupportedOperationException. The getters read back from the
 * map, and equals and hashCode combine both values.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.dalneza.brokstock.domain.entity.TicketFileEntityList;

import java.io.Serializable;
import java.util.HashMap;

public class ComplainFilesPreviewFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    @NonNull
    public static ComplainFilesPreviewFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ComplainFilesPreviewFragmentArgs complainFilesPreviewFragmentArgs = new ComplainFilesPreviewFragmentArgs();
        bundle.setClassLoader(ComplainFilesPreviewFragmentArgs.class.getClassLoader());
        // Position is handled first, so a bundle missing both keys reports "position". The int is
        // not checked against the size of the file list.
        if (bundle.containsKey("position")) {
            complainFilesPreviewFragmentArgs.arguments.put("position", Integer.valueOf(bundle.getInt("position")));
            // The files key must be present even when its value would be null; the null case is
            // rejected separately below.
            if (!bundle.containsKey("files")) {
                throw new IllegalArgumentException("Required argument \"files\" is missing and does not have an android:defaultValue");
            }
            // This tests the declared class, not the stored value, so the outcome is the same for
            // every bundle.
            if (Parcelable.class.isAssignableFrom(TicketFileEntityList.class) || Serializable.class.isAssignableFrom(TicketFileEntityList.class)) {
                // The stored object is cast to the list type; a value of another type here would
                // throw ClassCastException.
                TicketFileEntityList ticketFileEntityList = (TicketFileEntityList) bundle.get("files");
                if (ticketFileEntityList != null) {
                    complainFilesPreviewFragmentArgs.arguments.put("files", ticketFileEntityList);
                } else {
                    throw new IllegalArgumentException("Argument \"files\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new UnsupportedOperationException(TicketFileEntityList.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"position\" is missing and does not have an android:defaultValue");
        }
        return complainFilesPreviewFragmentArgs;
    }

    public int getPosition() {
        return ((Integer) this.arguments.get("position")).intValue();
    }

    @NonNull
    public TicketFileEntityList getFiles() {
        return (TicketFileEntityList) this.arguments.get("files");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && ComplainFilesPreviewFragmentArgs.class == obj.getClass()) {
            ComplainFilesPreviewFragmentArgs other = (ComplainFilesPreviewFragmentArgs) obj;
            if (this.arguments.containsKey("position") != other.arguments.containsKey("position") || getPosition() != other.getPosition() || this.arguments.containsKey("files") != other.arguments.containsKey("files")) {
                return false;
            }
            return getFiles() == null ? other.getFiles() == null : getFiles().equals(other.getFiles());
        }
        return false;
    }

    public int hashCode() {
        // For example, position 2 with a files list hashing to 0 gives (2+31)*31 = 1023.
        return ((getPosition() + 31) * 31) + (getFiles() != null ? getFiles().hashCode() : 0);
    }

    public String toString() {
        return "ComplainFilesPreviewFragmentArgs{position=" + getPosition() + ", files=" + getFiles() + "}";
    }
}
