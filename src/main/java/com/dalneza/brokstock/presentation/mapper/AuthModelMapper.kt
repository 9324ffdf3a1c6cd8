/*
 * Builds an authentication model holding only the customer id from the auth entity; no other
 * entity data is carried over.
 */
package com.dalneza.brokstock.presentation.mapper

import com.dalneza.brokstock.domain.entity.AuthEntity
import com.dalneza.brokstock.presentation.model.AuthModel
import com.dalneza.brokstock.utility.Mapper

class AuthModelMapper : Mapper<AuthEntity, AuthModel> {

    override fun map(authEntity: AuthEntity): AuthModel =
        AuthModel(
            customerId = authEntity.customerId
        )
}
