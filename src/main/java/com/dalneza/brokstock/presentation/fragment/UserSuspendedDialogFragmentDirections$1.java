/*
 * Empty class whose use here is as the ignored parameter type of the chat action from the
 * user-suspended dialog.
 */
package com.dalneza.brokstock.presentation.fragment;

public class UserSuspendedDialogFragmentDirections$1 {}
