/*
 * Lowercase strings for two formatter kinds; WEIGHT.value is "weight".
 */
package com.library.zomato.ordering.menucart.models

enum class FormatterType(val value: String) {
    WEIGHT("weight"),
    HEIGHT("height")
}
