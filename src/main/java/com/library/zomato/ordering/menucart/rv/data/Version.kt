/*
 * Declares Version, an enum with exactly two constants, V1 and V2, in that order.
 */
package com.library.zomato.ordering.menucart.rv.data

enum class Version {
    V1,V2
}
