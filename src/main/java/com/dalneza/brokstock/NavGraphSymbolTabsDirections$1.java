/*
 * Declares an empty class; the direction constructors take one and ignore it.
 */
package com.dalneza.brokstock;

public class NavGraphSymbolTabsDirections$1 extends Object {
}
