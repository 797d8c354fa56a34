/*
 * Pairs each attachment option with a fixed code string, held in iconCode.
 */
package com.zomato.chatsdk.chatuikit.molecules.data

enum class AttachmentIcon(val iconCode: String) {
    AUDIO("E967"),
    CAMERA("E94D"),
    LIBRARY("E867"),
    CONTACT("EC87"),
    LOCATION("E92B")
}
