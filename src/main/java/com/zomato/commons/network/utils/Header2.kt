/*
 * Holds one header name/value pair; toString labels it Header, not Header2.
 */
package com.zomato.commons.network.utils

data class Header2(val name: String, val value: String) {
    override fun toString(): String = "Header(name=$name, value=$value)"
}
