package com.dalneza.brokstock.domain.interactor

import com.dalneza.brokstock.domain.repository.PushRepo

class PushInteractorImpl(
    private val repo: PushRepo
)
