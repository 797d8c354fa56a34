package com.application.zomato.login.v2

class LoginSessionHolder {
    companion object {
        private var session: LoginSession? = null

        // Lazily creates the shared session on first access
        fun getInstance() : LoginSession {
            if (session == null) {
                session = LoginSession()
            }
            // Cannot be null here because the branch above assigns it when missing.
            return session!!
        }
    }
}
