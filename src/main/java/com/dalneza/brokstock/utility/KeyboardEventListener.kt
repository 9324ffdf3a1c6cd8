/*
 * A lifecycle observer with no callbacks, so it reacts to no lifecycle events.
 */
package com.dalneza.brokstock.utility

import androidx.lifecycle.LifecycleObserver

@Suppress("EmptyClassBlock")
class KeyboardEventListener : LifecycleObserver
