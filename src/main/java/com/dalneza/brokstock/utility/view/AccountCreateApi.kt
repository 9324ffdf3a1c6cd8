package com.dalneza.brokstock.utility.view

/** The account-opening flow's API, as the payments screen receives it. */
interface AccountCreateApi
