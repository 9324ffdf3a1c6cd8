package com.ixrevan.sns.core.common

import java.util.Locale

/**
 * The pattern of a bitap (shift-and) search: for each character, a mask with bit m-1-i set where
 * the pattern (lower-cased, length m) has that character at i, so the last character is bit 0.
 */
class Bitap(val pattern: String) {

    val alphabet = Alphabet(pattern.lowercase(Locale.ROOT))

    class Alphabet(pattern: String) {
        private val masks = HashMap<Char, Int>()

        init {
            pattern.forEachIndexed { i, c -> masks[c] = (masks[c] ?: 0) or (1 shl (pattern.length - 1 - i)) }
        }

        operator fun get(c: Char): Int = masks[c] ?: 0
    }
}
