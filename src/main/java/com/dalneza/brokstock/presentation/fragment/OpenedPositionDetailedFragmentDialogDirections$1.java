/*
 * Empty class with no fields or methods, appearing below only as a parameter type.
 */
package com.dalneza.brokstock.presentation.fragment;

public class OpenedPositionDetailedFragmentDialogDirections$1 {
}
