/*
 * Enumerates three edition page types, each paired with its lowercase snake_case string value.
 */
package com.zomato.library.editiontsp.misc.helpers

enum class EditionPageType(val value: String) {
    KYC_OPTIONS("kyc_options"),
    DASHBOARD("dashboard"),
    REWARDS("rewards");
}
