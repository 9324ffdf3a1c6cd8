/*
 * Declares no members; it serves only as a type to refer to.
 */
package com.dalneza.brokstock.domain.repository

interface AuthRepo
