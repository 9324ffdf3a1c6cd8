/*
 * Carries a new password for a request and compares instances by its text; hashCode is the
 * password's string hash, so equal passwords hash alike.
 */
package com.dalneza.brokstock.domain.entity

class SetPasswordRequestEntity(
    val password: String
){
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is SetPasswordRequestEntity) return false

        if (password != other.password) return false

        return true
    }

    override fun hashCode(): Int {
        return password.hashCode()
    }

    override fun toString(): String {
        return "SetPasswordRequestEntity(password=$password)"
    }


}
