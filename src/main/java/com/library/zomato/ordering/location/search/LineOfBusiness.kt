/*
 * Two lines of business; each value string matches its constant name.
 */
package com.library.zomato.ordering.location.search

enum class LineOfBusiness(val value: String) {
    O2("O2"),
    CALVIZO("CALVIZO")
}
