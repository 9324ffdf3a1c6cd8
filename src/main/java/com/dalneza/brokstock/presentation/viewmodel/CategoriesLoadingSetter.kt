/*
 * A no-argument callback that posts true for id 0 or false for id 1 to the categories-loading
 * LiveData, and throws otherwise.
 */
package com.dalneza.brokstock.presentation.viewmodel

private class CategoriesLoadingSetter(
    private val id: Int,
    private val viewModel: CollectionsViewModel
) :
    () -> Unit {
    override fun invoke() {
        when (id) {
            0 -> viewModel._categoriesLoading.postValue(true)
            1 -> viewModel._categoriesLoading.postValue(false)
            else -> throw NullPointerException()
        }
    }
}
