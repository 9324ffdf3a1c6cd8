/*
 * Rebuilds the news detail screen's arguments from a navigation Bundle, requiring a non-null
 * NewsModel under "news". fromBundle is the only shown path that fills the map, so its checks
 * ensure getNews returns non-null for instances it builds. equals, hashCode and toString all read
 * the model through getNews.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.dalneza.brokstock.presentation.model.NewsModel;

import java.io.Serializable;
import java.util.HashMap;

public class NewsDetailFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    public static NewsDetailFragmentArgs fromBundle(Bundle bundle) {
        NewsDetailFragmentArgs __result = new NewsDetailFragmentArgs();
        // Setting the class loader first lets the Bundle rebuild an app-defined NewsModel when it
        // is read.
        bundle.setClassLoader(NewsDetailFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("news")) {
            NewsModel news;
            if (Parcelable.class.isAssignableFrom(NewsModel.class) || Serializable.class.isAssignableFrom(NewsModel.class)) {
                news = (NewsModel) bundle.get("news");
            } else {
                throw new UnsupportedOperationException(NewsModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // A present key holding null is rejected just like a missing key, though with a
            // different message.
            if (news == null) {
                throw new IllegalArgumentException("Argument \"news\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("news", news);
            return __result;
        }
        // Reached only when the key is absent; there is no default value to fall back on.
        throw new IllegalArgumentException("Required argument \"news\" is missing and does not have an android:defaultValue");
    }

    public NewsModel getNews() {
        return (NewsModel) this.arguments.get("news");
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || NewsDetailFragmentArgs.class != object.getClass()) {
            return false;
        }
        NewsDetailFragmentArgs that = (NewsDetailFragmentArgs) object;
        if (this.arguments.containsKey("news") != that.arguments.containsKey("news")) {
            return false;
        }
        if (getNews() != null) {
            if (!getNews().equals(that.getNews())) {
                return false;
            }
        } else if (that.getNews() != null) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int result;
        if (getNews() != null) {
            result = getNews().hashCode();
        } else {
            result = 0;
        }
        // A null model hashes to 31; otherwise the result is the model's hash plus 31, which keeps
        // equal models on equal hashes.
        return result + 31;
    }

    public String toString() {
        return "NewsDetailFragmentArgs{news=" + getNews() + "}";
    }
}
