/*
 * Pairs an email and a name as a value object; equality and hashing both cover the two fields.
 */
package com.zomato.loginkit.model

class SignUpWithOtpData(val email: String, val name: String) {

    override fun toString(): String {
        return "SignUpWithOtpData(email=$email, name=$name)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SignUpWithOtpData) return false
        if (email != other.email) return false
        if (name != other.name) return false
        return true
    }

    /**
     * Multiplies the email hash by 31 before adding the name hash, so swapped values usually hash
     * differently.
     */
    override fun hashCode(): Int {
        var result = email.hashCode()
        result = 31 * result + name.hashCode()
        return result
    }
}
