package com.application.zomato.app.chat

class ChatErrorStateMapper {

    companion object {

        val instance: ChatErrorStateMapper = ChatErrorStateMapper()
    }
}
