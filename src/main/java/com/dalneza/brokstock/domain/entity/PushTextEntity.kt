/*
 * Holds a push's title and body with value equality. Both are lateinit and must be set before
 * either is read.
 */
package com.dalneza.brokstock.domain.entity

class PushTextEntity {
    lateinit var title: String
        private set
    lateinit var body: String
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PushTextEntity) return false

        if (title != other.title) return false
        if (body != other.body) return false

        return true
    }

    override fun hashCode(): Int {
        // The result is 31 * title hash + body hash. For title "a" (hash 97) and body "b" (hash
        // 98), it is 3105.
        var result = title.hashCode()
        result = 31 * result + body.hashCode()
        return result
    }

    override fun toString(): String {
        return "PushTextEntity(title=$title, body=$body)"
    }
}
