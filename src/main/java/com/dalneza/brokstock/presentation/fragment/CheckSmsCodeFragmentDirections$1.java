/*
 * Empty class that the action constructors take as their final parameter.
 */
package com.dalneza.brokstock.presentation.fragment;

public class CheckSmsCodeFragmentDirections$1 {
}
