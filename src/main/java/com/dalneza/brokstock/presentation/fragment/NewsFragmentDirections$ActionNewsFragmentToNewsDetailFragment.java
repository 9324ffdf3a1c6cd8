/*
 * Describes one navigation action that carries a single non-null NewsModel under the key "news".
 * The value lives in the arguments map. getArguments turns it into a Bundle entry and getActionId
 * names the action, which together are what a NavController needs to navigate.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.dalneza.bcstrade.R;
import com.dalneza.brokstock.presentation.model.NewsModel;

import java.io.Serializable;
import java.util.HashMap;

public class NewsFragmentDirections$ActionNewsFragmentToNewsDetailFragment implements NavDirections {
    public final HashMap arguments;

    public NewsFragmentDirections$ActionNewsFragmentToNewsDetailFragment(NewsModel news, NewsFragmentDirections$1 ignored) {
        this.arguments = new HashMap();
        // Null is refused here, so a missing news item fails at the caller rather than on the
        // receiving side.
        if (news == null) {
            throw new IllegalArgumentException("Argument \"news\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("news", news);
    }

    @Override // androidx.navigation.NavDirections
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("news")) {
            NewsModel news = (NewsModel) this.arguments.get("news");
            // Class-level check: a Parcelable NewsModel is put with putParcelable, and a null
            // value also takes this branch since casting null to Parcelable succeeds.
            if (Parcelable.class.isAssignableFrom(NewsModel.class) || news == null) {
                __result.putParcelable("news", Parcelable.class.cast(news));
            } else {
                // Neither Parcelable nor Serializable means the value cannot go into a Bundle, so
                // this throws instead of dropping it.
                if (!Serializable.class.isAssignableFrom(NewsModel.class)) {
                    throw new UnsupportedOperationException(NewsModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
                __result.putSerializable("news", Serializable.class.cast(news));
            }
        }
        return __result;
    }

    @Override // androidx.navigation.NavDirections
    public int getActionId() {
        return R.id.action_newsFragment_to_newsDetailFragment;
    }

    public NewsModel getNews() {
        return (NewsModel) this.arguments.get("news");
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        NewsFragmentDirections$ActionNewsFragmentToNewsDetailFragment that = (NewsFragmentDirections$ActionNewsFragmentToNewsDetailFragment) object;
        // Key presence is compared first, so an action whose entry was removed from the public map
        // never equals one that still has it.
        if (this.arguments.containsKey("news") != that.arguments.containsKey("news")) {
            return false;
        }
        // Compares the news values with equals, treating two nulls as equal.
        if (getNews() == null ? that.getNews() != null : !getNews().equals(that.getNews())) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int result = (31 * 1) + (getNews() != null ? getNews().hashCode() : 0);
        // Multiplies by 31 and adds the action id, matching the value equals compares plus a
        // constant id.
        return (result * 31) + R.id.action_newsFragment_to_newsDetailFragment;
    }

    public String toString() {
        return "ActionNewsFragmentToNewsDetailFragment(actionId=" + R.id.action_newsFragment_to_newsDetailFragment + "){news=" + getNews() + "}";
    }
}
