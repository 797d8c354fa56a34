/*
 * Empty type; LoginSessionHolder hands out one shared instance of it.
 */
package com.application.zomato.login.v2

class LoginSession {
}
