/*
 * Empty type whose instances fill the unused last constructor parameter of the direction classes.
 */
package com.dalneza.brokstock;

public class ForYouDirections$1 {
}
