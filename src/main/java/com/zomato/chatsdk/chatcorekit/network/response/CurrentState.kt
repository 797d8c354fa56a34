package com.zomato.chatsdk.chatcorekit.network.response

import java.io.Serializable

/**
 * The bot's current state in a Zia submit response. No caller reads its fields yet.
 */
class CurrentState : Serializable
