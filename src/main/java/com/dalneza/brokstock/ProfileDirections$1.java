/*
 * Empty class with no members; direction classes in this package accept it as a final constructor
 * parameter.
 */
package com.dalneza.brokstock;

public class ProfileDirections$1 {
}
