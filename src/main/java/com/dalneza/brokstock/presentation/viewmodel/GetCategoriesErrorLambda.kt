/*
 * Sets the view model's categories error flag to true; nothing in this class resets it.
 */
package com.dalneza.brokstock.presentation.viewmodel

class GetCategoriesErrorLambda(private val model: CollectionsViewModel) : () -> Unit {

    override fun invoke() {
        model._categoriesError.value = true
    }
}
