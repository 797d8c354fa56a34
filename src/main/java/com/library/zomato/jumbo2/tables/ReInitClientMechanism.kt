package com.library.zomato.jumbo2.tables

import androidx.annotation.Keep

@Keep
enum class ReInitClientMechanism {
    // Unspecified client init mechanism.
    REINIT_CLIENT_MECHANISM_UNSPECIFIED,

    // Reflection client init mechanism.
    REFLECTION_INIT,

    // Cronet client init mechanism.
    CRONET_INIT,

    REFLECTION_FAILURE_NON_PINNING_INIT
}
