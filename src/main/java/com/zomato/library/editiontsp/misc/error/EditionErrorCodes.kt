/*
 * Lists the edition error codes, each with a short message, and builds the text shown and logged
 * for a code. Both helpers report the constant's name, so the message is never used by this code.
 */
package com.zomato.library.editiontsp.misc.error

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.logging.CrashReporter

enum class EditionErrorCodes(val message: String) {

    DONUT("card type not found"),

    ECLAIR("card type invalid"),

    HONEY("address type not found"),

    CARAMEL("phone number not found"),

    CUSTARD("request id not found"),

    SOUFFLE("country id not found"),

    OREO("type not found"),

    BROWNIE("flow not found"),

    TIRAMISU("url not found"),

    KHEER("amount not found"),

    LINDT("payment info not found"),

    AMANDINE("order id not found"),

    CHEESECAKE("payment hash not found");

    companion object {
        const val EVENT_NAME = "Edition Error"

        /**
         * Sends and returns only the name, e.g. KHEER gives "Error Code: KHEER", so
         * getErrorMessage shows the same string it logs.
         */
        fun logErrorCode(editionError: EditionErrorCodes): String {
            val msg = "Error Code: ${editionError.name}"
            CrashReporter.logMessage(msg)
            return msg
        }

        /**
         * The generic error text with the reported code appended, for error overlays.
         */
        fun getErrorMessage(editionError: EditionErrorCodes): String =
            ResourceHelper.getString(R.string.something_went_wrong_generic) + "\n" + logErrorCode(editionError)

    }
}
