/*
 * Empty class with no members, so instances carry no state.
 */
package com.dalneza.brokstock.domain

class MockManager
