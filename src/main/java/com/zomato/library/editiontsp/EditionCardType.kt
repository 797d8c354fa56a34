/*
 * Maps the server's card type string to one of two known card kinds, with a fallback for anything
 * else.
 */
package com.zomato.library.editiontsp

enum class EditionCardType(val type: String) {
    CARD_BASIC("basic"),
    CARD_PREMIUM("premium"),
    INVALID("invalid card");

    companion object {
        /**
         * Matches exactly and case-sensitively. For example, "Premium", null or "invalid card" all
         * return INVALID.
         */
        fun fromType(type: String?): EditionCardType {
            return when (type) {
                CARD_BASIC.type -> CARD_BASIC
                CARD_PREMIUM.type -> CARD_PREMIUM
                else -> INVALID
            }
        }
    }
}
