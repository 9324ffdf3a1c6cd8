/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.dalneza.brokstock.domain.entity;

public class AccountCurrencyEntity_$$ExternalSynthetic0 {
}
