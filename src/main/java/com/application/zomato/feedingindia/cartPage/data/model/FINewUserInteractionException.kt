/*
 * Defines one shared CancellationException instance for dropping a call once a newer user
 * interaction needs its own call.
 */
package com.application.zomato.feedingindia.cartPage.data.model

import java.util.concurrent.CancellationException

object FINewUserInteractionException :
    CancellationException("Cancelling this call since user has done a new interaction which requires a new call") {}
