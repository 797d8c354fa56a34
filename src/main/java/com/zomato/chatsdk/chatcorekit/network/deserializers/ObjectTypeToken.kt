/*
 * Captures Any, letting Gson parse JSON into its default maps, lists and primitives.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.reflect.TypeToken

class ObjectTypeToken : TypeToken<Any>()
