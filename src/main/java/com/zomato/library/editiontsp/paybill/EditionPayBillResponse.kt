package com.zomato.library.editiontsp.paybill

import com.zomato.library.editiontsp.misc.models.EditionGenericListResponse

/**
 * The pay bill page: a generic list page (items, page title, toolbar model, message).
 */
class EditionPayBillResponse : EditionGenericListResponse()
