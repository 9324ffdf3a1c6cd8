/*
 * Holds a PushRepo, exposed module-wide through the internal repo property.
 */
package com.dalneza.brokstock.domain.interactor

import com.dalneza.brokstock.domain.repository.PushRepo

class PushInteractorImpl(
    internal val repo: PushRepo
)
