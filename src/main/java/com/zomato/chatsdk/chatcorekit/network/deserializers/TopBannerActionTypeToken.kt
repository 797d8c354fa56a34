/*
 * Gson type token for TopBannerActionContent, chosen for "banner" chat action content.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.TopBannerActionContent

class TopBannerActionTypeToken : TypeToken<TopBannerActionContent>()
