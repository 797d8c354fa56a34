package com.library.zomato.jumbo2.tables

import androidx.annotation.Keep

@Keep
enum class NetworkEngineVariant {
    // Unspecified variant.
    NETWORK_ENGINE_VARIANT_UNSPECIFIED,

    // Cronet engine with certificate pinning
    CRONET_ENGINE_WITH_PINNING,

    // Cronet engine without certificate pinning
    CRONET_ENGINE_WITHOUT_PINNING,

    // OkHttp engine without certificate pinning
    OKHTTP_ENGINE_WITHOUT_PINNING,

    // OkHttp engine with certificate pinning
    OKHTTP_ENGINE_WITH_PINNING
}
