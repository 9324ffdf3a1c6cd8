/*
 * Empty class; the navigation actions below take it as an unused constructor argument.
 */
package com.dalneza.brokstock;

public class NavGraphChartFullscreenDirections$1 {
}
