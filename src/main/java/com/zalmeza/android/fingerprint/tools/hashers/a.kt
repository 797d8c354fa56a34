/*
 * Internal contract that turns one string into another; the hasher b implements it.
 */
package com.zalmeza.android.fingerprint.tools.hashers

internal interface a {
    fun a(str: String): String
}
