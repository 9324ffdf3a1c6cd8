/*
 * One timestamped price point; both fields start at zero and are set only inside the class.
 */
package com.dalneza.brokstock.domain.entity

class ForecastBar {
    var datetime: Long = 0L
        private set
    var price: Double = 0.0
        private set
}
