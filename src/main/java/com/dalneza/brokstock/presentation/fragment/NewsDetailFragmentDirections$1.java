/*
 * Empty class used as the type of the ignored second constructor parameter below.
 */
package com.dalneza.brokstock.presentation.fragment;

public class NewsDetailFragmentDirections$1 {
}
