/*
 * Holds one process-wide AtomicBoolean that marks whether a login is running.
 */
package com.application.zomato.login

import java.util.concurrent.atomic.AtomicBoolean

object LoginState {
    var loginInProgress: AtomicBoolean = AtomicBoolean(false)
}
