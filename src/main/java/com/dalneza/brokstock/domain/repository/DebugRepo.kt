/*
 * Empty interface with no members, referenced only as a type.
 */
package com.dalneza.brokstock.domain.repository

interface DebugRepo
