/*
 * Lists the two host app kinds, each with its lowercase type string.
 */
package com.calvizo.calvizoCommonsKit.utils.hostapp.constants

enum class HostAppType(val type: String) {
    CALVIZO("calvizo"),
    ZOMATO("zomato")
}
