/*
 * Empty class; an instance of it is accepted and ignored by direction constructors.
 */
package com.dalneza.brokstock;

public class NavGraphMainDirections$1 {}
