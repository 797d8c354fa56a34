/*
 * Holds a default number together with an optional masked-number API response and call type.
 */
package com.library.zomato.ordering.crystalrevolution.data

import com.zomato.crystal.data.MaskedNumberApiResponse

data class CallMaskingData(
    val defaultNumber: String,
    val callMaskingData: MaskedNumberApiResponse?,
    val maskCallType: String?
)
