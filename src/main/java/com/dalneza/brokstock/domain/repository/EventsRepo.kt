/*
 * Declares no members, so implementations need provide nothing.
 */
package com.dalneza.brokstock.domain.repository

interface EventsRepo
