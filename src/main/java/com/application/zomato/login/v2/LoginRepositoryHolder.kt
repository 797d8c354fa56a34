/*
 * Process-wide slot for one LoginRepository; it stays null until something assigns it.
 */
package com.application.zomato.login.v2

class LoginRepositoryHolder {
    companion object {
        var repository: LoginRepository? = null
    }
}
