package com.application.zomato.login.v2

import com.application.zomato.login.LoginTokenCallback

class LoginListenerHolder {
    companion object {
        /**
         * A single process-wide slot for the login flow's token callback; it stays null until
         * assigned and is cleared when the login view model goes away.
         */
        var listener: LoginTokenCallback? = null
    }
}
