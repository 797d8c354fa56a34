package com.zomato.library.editiontsp.cardactivation

import com.zomato.library.editiontsp.misc.models.EditionGenericFormPostResponse

/**
 * Response to the card activation OTP submit: the generic form post result (status, message and
 * next action).
 */
class EditionCardActivationSubmitResponse : EditionGenericFormPostResponse()
