package com.dalneza.brokstock.utility

/**
 * Receiver of [postLazyLiveDataValue]: an owner of lazily filled LiveData.
 */
interface LazyLiveDataHost
