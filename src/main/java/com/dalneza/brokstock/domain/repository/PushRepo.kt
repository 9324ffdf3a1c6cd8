/*
 * Declares no members and requires nothing from its implementations.
 */
package com.dalneza.brokstock.domain.repository

interface PushRepo
