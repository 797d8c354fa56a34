/*
 * Verification modes, each paired with a lowercase string value.
 */
package com.zomato.edition.misc.helpers

enum class EditionVerificationType(val value: String) {
    PHONE("phone"),
    FORM("form")
}
