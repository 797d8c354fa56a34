/*
 * Gives an offer a calculation type string whose known values are the companion constants.
 */
package com.library.zomato.ordering.data

interface CalculationTypeOffer {
    val calculationType: String?

    companion object {
        const val CALCULATION_TYPE_DEFAULT = "default"
        const val CALCULATION_TYPE_DISTRIBUTE = "distribute"
    }
}
