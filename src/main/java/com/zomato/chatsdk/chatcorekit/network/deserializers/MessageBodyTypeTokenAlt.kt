/*
 * A second token for MessageBody; Gson treats both tokens' types as equal.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.MessageBody

class MessageBodyTypeTokenAlt : TypeToken<MessageBody>()
