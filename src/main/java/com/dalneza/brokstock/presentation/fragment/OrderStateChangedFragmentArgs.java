/*
 * Reads the arguments for OrderStateChangedFragment out of a Bundle into a key-value map and
 * exposes them through a typed getter. fromBundle fills the map and requires a non-null
 * "orderState" entry, throwing otherwise, so any object it returns holds one. equals, hashCode and
 * toString all read through getOrderState, so two instances match when their models are equal.
 */
package com.dalneza.brokstock.presentation.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.dalneza.brokstock.presentation.model.OrderStateChangedEventModel;

import java.io.Serializable;
import java.util.HashMap;

public class OrderStateChangedFragmentArgs implements NavArgs {
    /**
     * Keyed by the Bundle key strings. It is public and mutable, so entries put here directly
     * bypass the checks in fromBundle.
     */
    @SuppressWarnings("StaticFieldLeak")
    public final HashMap arguments = new HashMap();

    public static OrderStateChangedFragmentArgs fromBundle(Bundle bundle) {
        OrderStateChangedFragmentArgs __result = new OrderStateChangedFragmentArgs();
        // Gives the Bundle this class's loader so it can rebuild app model classes when it
        // unparcels the stored value.
        bundle.setClassLoader(OrderStateChangedFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("orderState")) {
            OrderStateChangedEventModel orderState;
            // The test depends only on the model class, so its outcome is fixed. The throw happens
            // when the model is neither Parcelable nor Serializable.
            if (Parcelable.class.isAssignableFrom(OrderStateChangedEventModel.class) || Serializable.class.isAssignableFrom(OrderStateChangedEventModel.class)) {
                orderState = (OrderStateChangedEventModel) bundle.get("orderState");
            } else {
                throw new UnsupportedOperationException(OrderStateChangedEventModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            if (orderState == null) {
                throw new IllegalArgumentException("Argument \"orderState\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("orderState", orderState);
        } else {
            throw new IllegalArgumentException("Required argument \"orderState\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public OrderStateChangedEventModel getOrderState() {
        return (OrderStateChangedEventModel) arguments.get("orderState");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || OrderStateChangedFragmentArgs.class != object.getClass()) {
            return false;
        }
        OrderStateChangedFragmentArgs that = (OrderStateChangedFragmentArgs) object;
        // An absent key and a key mapped to null count as different here, before the values are
        // compared.
        if (arguments.containsKey("orderState") != that.arguments.containsKey("orderState")) {
            return false;
        }
        if (getOrderState() != null ? !getOrderState().equals(that.getOrderState()) : that.getOrderState() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // With a model whose hash is 5, the result is 31 * 1 + 5 = 36. With no model it is 31.
        result = 31 * result + (getOrderState() != null ? getOrderState().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "OrderStateChangedFragmentArgs{"
                + "orderState=" + getOrderState()
                + "}";
    }
}
