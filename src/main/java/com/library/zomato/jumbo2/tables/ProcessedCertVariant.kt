package com.library.zomato.jumbo2.tables

import androidx.annotation.Keep

@Keep
enum class ProcessedCertVariant {
    // Unspecified variant.
    PROCESSED_CERT_VARIANT_UNSPECIFIED,

    // Certification 1 api index.
    CERT1_API,

    // Certification 2 api index.
    CERT2_API,

    // Certification 3 api index.
    CERT3_API
}
