/*
 * Empty class whose only shown use is as a constructor parameter type.
 */
package com.dalneza.brokstock.presentation.fragment;

public class AccountAddressSearchFragmentDirections$1 {
}
