package com.ixrevan.sns.core

import com.ixrevan.sns.core.data.model.Session

/** The session's access token: read for each connection, replaced when the host hands a new one. */
class TokenProvider internal constructor(private val session: Session) {

    fun get(): String = session.accessToken

    fun put(token: String) {
        session.accessToken = token
    }
}
