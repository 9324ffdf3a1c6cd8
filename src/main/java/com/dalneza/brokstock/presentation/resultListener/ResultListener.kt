/*
 * Base type that holds a callback receiving a result of type T.
 */
package com.dalneza.brokstock.presentation.resultListener

abstract class ResultListener<T>(val invoker: (T) -> Unit)
