/*
 * Empty class with no members; the title-and-description direction constructor takes it as a final
 * parameter it never reads.
 */
package com.dalneza.brokstock.presentation.fragment;

public class ConditionDetailDialogFragmentDirections$1 {
}
