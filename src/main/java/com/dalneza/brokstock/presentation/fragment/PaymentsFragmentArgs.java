/*
 * Unpacks the three optional arguments of PaymentsFragment from a Bundle into a map and exposes
 * them through typed getters. It substitutes a default for each argument that is absent. Unlike
 * the other argument holders here, fromBundle never throws for a missing key: account_id falls
 * back to -1, is_from_promo_banner to false and accounts to null. equals, hashCode and toString
 * read through the getters, so all three values take part in comparison and hashing.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.dalneza.brokstock.presentation.model.AccountListModel;

import java.io.Serializable;
import java.util.HashMap;

public class PaymentsFragmentArgs implements NavArgs {
    /**
     * After fromBundle this holds one entry per argument key, including "accounts" mapped to null
     * when that key was absent.
     */
    @SuppressWarnings("StaticFieldLeak")
    public final HashMap arguments = new HashMap();

    public static PaymentsFragmentArgs fromBundle(Bundle bundle) {
        PaymentsFragmentArgs __result = new PaymentsFragmentArgs();
        // Lets the Bundle resolve app classes such as AccountListModel when it unparcels the
        // "accounts" value.
        bundle.setClassLoader(PaymentsFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("account_id")) {
            long accountId;
            // Bundle.getLong returns 0 if the key holds a value of another type, so a wrong-typed
            // entry yields 0, not the -1 default.
            accountId = bundle.getLong("account_id");
            __result.arguments.put("account_id", accountId);
        } else {
            __result.arguments.put("account_id", -1L);
        }
        if (bundle.containsKey("is_from_promo_banner")) {
            boolean isFromPromoBanner;
            isFromPromoBanner = bundle.getBoolean("is_from_promo_banner");
            __result.arguments.put("is_from_promo_banner", isFromPromoBanner);
        } else {
            __result.arguments.put("is_from_promo_banner", false);
        }
        if (bundle.containsKey("accounts")) {
            AccountListModel accounts;
            if (Parcelable.class.isAssignableFrom(AccountListModel.class) || Serializable.class.isAssignableFrom(AccountListModel.class)) {
                // There is no null check here: an "accounts" key holding null is stored as null,
                // the same as the absent case below.
                accounts = (AccountListModel) bundle.get("accounts");
            } else {
                throw new UnsupportedOperationException(AccountListModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            __result.arguments.put("accounts", accounts);
        } else {
            __result.arguments.put("accounts", null);
        }
        return __result;
    }

    /**
     * Unboxes the stored Long. fromBundle puts this key on every path, so objects it builds never
     * hit an absent entry here.
     */
    @SuppressWarnings("unchecked")
    public long getAccountId() {
        return (long) arguments.get("account_id");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsFromPromoBanner() {
        return (boolean) arguments.get("is_from_promo_banner");
    }

    @SuppressWarnings("unchecked")
    public AccountListModel getAccounts() {
        return (AccountListModel) arguments.get("accounts");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || PaymentsFragmentArgs.class != object.getClass()) {
            return false;
        }
        PaymentsFragmentArgs that = (PaymentsFragmentArgs) object;
        if (arguments.containsKey("account_id") != that.arguments.containsKey("account_id")) {
            return false;
        }
        if (getAccountId() != that.getAccountId()) {
            return false;
        }
        if (arguments.containsKey("is_from_promo_banner") != that.arguments.containsKey("is_from_promo_banner")) {
            return false;
        }
        if (getIsFromPromoBanner() != that.getIsFromPromoBanner()) {
            return false;
        }
        // fromBundle always puts "accounts", so for its objects this check passes and equality
        // rests on the value test below.
        if (arguments.containsKey("accounts") != that.arguments.containsKey("accounts")) {
            return false;
        }
        if (getAccounts() != null ? !getAccounts().equals(that.getAccounts()) : that.getAccounts() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Folds the 64-bit id into 32 bits. The default -1 gives 0xFFFFFFFF00000000 after the xor,
        // which casts to 0. An all-default object therefore hashes to 31 * 31 * 31 = 29791.
        result = 31 * result + (int)(getAccountId() ^ (getAccountId() >>> 32));
        result = 31 * result + (getIsFromPromoBanner() ? 1 : 0);
        result = 31 * result + (getAccounts() != null ? getAccounts().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PaymentsFragmentArgs{"
                + "accountId=" + getAccountId()
                + ", isFromPromoBanner=" + getIsFromPromoBanner()
                + ", accounts=" + getAccounts()
                + "}";
    }
}
