/*
 * Empty class with no members; direction constructors in this package take it as a final parameter
 * they never read.
 */
package com.dalneza.brokstock.presentation.fragment;

public class CollectionsFragmentDirections$1 {
}
