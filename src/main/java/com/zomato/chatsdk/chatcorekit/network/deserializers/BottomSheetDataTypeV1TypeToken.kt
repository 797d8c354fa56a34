/*
 * Gives Gson the full BottomSheetDataTypeV1 type by reading this subclass's generic supertype.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.BottomSheetDataTypeV1

class BottomSheetDataTypeV1TypeToken : TypeToken<BottomSheetDataTypeV1>()
