/*
 * Gson type token for ItemSelectionV2ChatAction, chosen for "item_selection_v2" chat action
 * content.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.ItemSelectionV2ChatAction

class ItemSelectionV2TypeToken : TypeToken<ItemSelectionV2ChatAction>()
