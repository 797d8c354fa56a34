/*
 * Redeem page response type, adding nothing to the generic list response.
 */
package com.zomato.library.editiontsp.redeem

import com.zomato.library.editiontsp.misc.models.EditionGenericListResponse

class EditionRedeemResponse : EditionGenericListResponse()
