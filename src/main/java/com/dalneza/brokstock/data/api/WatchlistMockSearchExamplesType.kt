/*
 * Gson type token that keeps String as the element type for search examples.
 */
package com.dalneza.brokstock.data.api

import com.google.gson.reflect.TypeToken

class WatchlistMockSearchExamplesType : TypeToken<List<String>>()
