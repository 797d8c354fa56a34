package com.library.zomato.jumbo2.tables

import androidx.annotation.Keep

@Keep
enum class PinningMechanism {
    // Unspecified mechanism.
    PINNING_MECHANISM_UNSPECIFIED,

    // Cronet library way.
    CRONET_FLOW,

    // Normal flow to fetch certs.
    NORMAL_FLOW
}
