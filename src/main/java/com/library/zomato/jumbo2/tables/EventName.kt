package com.library.zomato.jumbo2.tables

import androidx.annotation.Keep

@Keep
enum class EventName {
    // Unspecified event.
    EVENT_NAME_UNSPECIFIED,

    SSL_EXCEPTION,

    FETCH_CERT,

    // Pinning Failure.
    PINNING_FAILED,

    // Pinning Success.
    PINNING_SUCCESS,

    // When cronet engine is building.
    BUILDING_CRONET_ENGINE,

    FALLBACK_EXCEPTION_HANDLING_CRONET_INTERCEPTOR,

    SSL_EXCEPTION_RECEIVED,

    RE_INIT_CLIENT_STARTED,

    RE_INIT_CLIENT_FAILED,

    RE_INIT_CLIENT_SUCCESS
}
