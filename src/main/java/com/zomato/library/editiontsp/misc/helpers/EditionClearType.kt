/*
 * Pairs each clear type with its integer value, PAGE 1 and TOP 2.
 */
package com.zomato.library.editiontsp.misc.helpers

enum class EditionClearType(val value: Int) {
    PAGE(1),
    TOP(2)
}
