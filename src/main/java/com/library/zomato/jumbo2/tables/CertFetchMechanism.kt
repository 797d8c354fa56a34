package com.library.zomato.jumbo2.tables

import androidx.annotation.Keep

@Keep
enum class CertFetchMechanism {
    // Unspecified mechanism.
    CERT_FETCH_MECHANISM_UNSPECIFIED,

    // Blocking way.
    BLOCKING,

    // Non-Blocking way.
    NON_BLOCKING
}
