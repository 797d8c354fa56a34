/*
 * Build flavors, each pairing a lowercase label with a sendToHeader flag.
 */
package com.calvizo.calvizoCommonsKit.utils.hostapp.constants

enum class HostAppFlavor(val flavor: String, val sendToHeader: Boolean) {
    BETA("beta", true),
    LIT("lit", true),
    DEV("dev", false),
    OTHERS("others", false);

    companion object {}
}
