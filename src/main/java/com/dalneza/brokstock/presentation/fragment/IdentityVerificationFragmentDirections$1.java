/*
 * Empty type; the shown action constructor takes it only as an ignored parameter.
 */
package com.dalneza.brokstock.presentation.fragment;

public class IdentityVerificationFragmentDirections$1 {
}
