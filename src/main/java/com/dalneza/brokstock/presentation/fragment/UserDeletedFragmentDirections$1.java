/*
 * Empty class whose use here is as the ignored parameter type of the chat action from the
 * user-deleted screen.
 */
package com.dalneza.brokstock.presentation.fragment;

public class UserDeletedFragmentDirections$1 {}
