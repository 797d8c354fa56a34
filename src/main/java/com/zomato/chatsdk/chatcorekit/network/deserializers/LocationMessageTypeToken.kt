/*
 * Gson type token for LocationMessageData, chosen for "location" version 1 message bodies.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.LocationMessageData

class LocationMessageTypeToken : TypeToken<LocationMessageData>()
