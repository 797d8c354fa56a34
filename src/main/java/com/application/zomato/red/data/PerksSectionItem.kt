/*
 * Nested enum Type maps each perk item kind to its wire string.
 */
package com.application.zomato.red.data

class PerksSectionItem() {
    /**
     * Type of item
     */
    enum class Type(val type: String) {
        VIDEO("video"),
        IMAGE("image")
    }
}
