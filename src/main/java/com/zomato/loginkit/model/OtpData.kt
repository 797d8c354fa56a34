/*
 * Holds one email address as a value object whose text form, equality and hash code all depend
 * only on that email.
 */
package com.zomato.loginkit.model

class OtpData(val email: String) {

    override fun toString(): String {
        return "OtpData(email=$email)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OtpData) return false
        if (email != other.email) return false
        return true
    }

    override fun hashCode(): Int {
        return email.hashCode()
    }
}
