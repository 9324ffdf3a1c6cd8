package com.dalneza.brokstock.data.api

/**
 * Declares no members, so implementers need supply nothing.
 */
interface FollowApi
