package com.zomato.library.editiontsp.paybill

import java.io.Serializable

/**
 * Request body of the pay bill payment poll. No caller sets any field, so an empty JSON object is
 * posted.
 */
class EditionPayBillPollerRequest : Serializable
