/*
 * News list entry holding a mutable news subscription flag.
 */
package com.dalneza.brokstock.presentation.model

data class SubscribeNewsModel(var isNewsSubscribed: Boolean) : NewsTypeModel
