/*
 * A single shared cancellation signal, thrown when a newer user action replaces a call that is
 * still running.
 */
package com.application.zomato.zomatoPayV2.cartPage.data.model

import java.util.concurrent.CancellationException

object ZomatoPayV2NewUserInteractionException : CancellationException(
    "Cancelling this call since user has done a new interaction which requires a new call"
)
