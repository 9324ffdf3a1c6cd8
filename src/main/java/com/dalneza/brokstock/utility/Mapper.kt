package com.dalneza.brokstock.utility

/**
 * A mapper that convert object of type [InputType] to object of type [OutputType]
 */
interface Mapper<InputType, OutputType> {
    /**
     * Each call maps one input to exactly one output value.
     */
    fun map(input: InputType): OutputType
}
