/*
 * Declares no members; it exists only as a named type.
 */
package com.dalneza.brokstock.domain.repository

interface SpotlightRepo
