/*
 * Carries the account model for navigating from the leverage warning dialog to the account
 * settings screen, and packs it into a Bundle. The constructor refuses a null model and stores it
 * in a map that getArguments, getAccountModel, equals, hashCode and toString all read.
 * getArguments chooses Parcelable or Serializable storage from AccountModel's declared type.
 * Changing which interface AccountModel implements therefore changes how the value travels.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.android.tools.r8.GeneratedOutlineSupport;
import com.dalneza.bcstrade.R;
import com.dalneza.brokstock.presentation.model.AccountModel;

import java.io.Serializable;
import java.util.HashMap;

public class LeverageChangeWarningDialogFragmentDirections$ActionLeverageChangeWarningDialogFragmentToAccountSettingsFragment implements NavDirections {
    public final HashMap arguments;

    /**
     * Failing here keeps a null account model out of the destination's Bundle. The marker
     * parameter only selects this constructor.
     */
    public LeverageChangeWarningDialogFragmentDirections$ActionLeverageChangeWarningDialogFragmentToAccountSettingsFragment(AccountModel accountModel,
            LeverageChangeWarningDialogFragmentDirections$1 marker) {
        this.arguments = new HashMap();
        if (accountModel == null) {
            throw new IllegalArgumentException("Argument \"account_model\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("account_model", accountModel);
    }

    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("account_model")) {
            AccountModel accountModel = (AccountModel) this.arguments.get("account_model");
            // The null test sends a null value through putParcelable. Because the constructor
            // rejects null, this matters only if the public map is changed afterwards.
            if (Parcelable.class.isAssignableFrom(AccountModel.class) || accountModel == null) {
                __result.putParcelable("account_model", Parcelable.class.cast(accountModel));
            } else if (Serializable.class.isAssignableFrom(AccountModel.class)) {
                __result.putSerializable("account_model", Serializable.class.cast(accountModel));
            } else {
                // Reached only when AccountModel implements neither interface, in which case the
                // model cannot be put into a Bundle at all.
                throw new UnsupportedOperationException(AccountModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    public int getActionId() {
        return R.id.action_leverageChangeWarningDialogFragment_to_accountSettingsFragment;
    }

    public AccountModel getAccountModel() {
        return (AccountModel) this.arguments.get("account_model");
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || LeverageChangeWarningDialogFragmentDirections$ActionLeverageChangeWarningDialogFragmentToAccountSettingsFragment.class != object.getClass()) {
            return false;
        }
        LeverageChangeWarningDialogFragmentDirections$ActionLeverageChangeWarningDialogFragmentToAccountSettingsFragment that = (LeverageChangeWarningDialogFragmentDirections$ActionLeverageChangeWarningDialogFragmentToAccountSettingsFragment) object;
        // Key presence is compared before values, so a map missing the key never equals one that
        // holds it.
        if (this.arguments.containsKey("account_model") != that.arguments.containsKey("account_model")) {
            return false;
        }
        if (getAccountModel() != null) {
            if (!getAccountModel().equals(that.getAccountModel())) {
                return false;
            }
        } else if (that.getAccountModel() != null) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int result;
        if (getAccountModel() != null) {
            result = getAccountModel().hashCode();
        } else {
            result = 0;
        }
        // The model's hash (0 when absent) is passed to the helper together with 31, 31 and the
        // action ID, which every instance shares.
        return GeneratedOutlineSupport.sumTimesScalePlusOffset(result, 31, 31,
                R.id.action_leverageChangeWarningDialogFragment_to_accountSettingsFragment);
    }

    public String toString() {
        return "ActionLeverageChangeWarningDialogFragmentToAccountSettingsFragment(actionId=" + R.id.action_leverageChangeWarningDialogFragment_to_accountSettingsFragment + "){accountModel=" + getAccountModel() + "}";
    }
}
