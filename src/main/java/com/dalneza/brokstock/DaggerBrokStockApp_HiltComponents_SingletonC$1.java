package com.dalneza.brokstock;

/**
 * The marker type that the component's constructor and its builders' constructors take (callers
 * pass null).
 */
final class DaggerBrokStockApp_HiltComponents_SingletonC$1 {
}
