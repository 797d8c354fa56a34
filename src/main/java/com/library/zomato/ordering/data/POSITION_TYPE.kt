/*
 * Two-value enum, above or below, with lowercase constant names.
 */
package com.library.zomato.ordering.data

enum class POSITION_TYPE {
    above,
    below
}
