package com.application.zomato.app.chat

class ChatErrorStateMapper {

    companion object {

        val instance: ChatErrorStateMapper = ChatErrorStateMapper()
    }

    /**
     * Called as each chat session screen opens. Nothing in the program reads an error-state mapping
     * and the code names no endpoint to load one from, so there is nothing to fetch.
     */
    fun fetchErrorStateMapper() {
    }
}
