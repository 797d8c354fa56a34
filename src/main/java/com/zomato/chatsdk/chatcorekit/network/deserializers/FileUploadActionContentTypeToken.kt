/*
 * Captures FileUploadActionContent for Gson, taken from this TypeToken subclass's generic
 * superclass.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.FileUploadActionContent

class FileUploadActionContentTypeToken : TypeToken<FileUploadActionContent>()
