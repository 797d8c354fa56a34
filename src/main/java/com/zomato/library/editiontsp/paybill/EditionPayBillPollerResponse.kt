package com.zomato.library.editiontsp.paybill

import com.zomato.library.editiontsp.misc.models.EditionGenericFormPostResponse

/**
 * Result of polling a pay bill payment: its status and the next action (on "failed" the action
 * is run, otherwise its sheet data is handed back to the caller).
 */
class EditionPayBillPollerResponse : EditionGenericFormPostResponse()
