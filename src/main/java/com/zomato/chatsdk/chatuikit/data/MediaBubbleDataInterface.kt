/*
 * Adds a mutable, nullable key and path to the text bubble contract, and implementers must expose
 * both.
 */
package com.zomato.chatsdk.chatuikit.data

interface MediaBubbleDataInterface : TextBubbleDataInterface {
    var key: String?
    var path: String?
}
