package com.zomato.chatsdk.chatcorekit.tracking

/**
 * Plain mutable holder. error_code and attempt default to 0, and traceId and appVersion default to
 * an empty string.
 */
class ChatErrorEvent(
    var eventName: String,
    var error_code: Int = 0,
    var severity: Int,
    var attempt: Int = 0,
    var priority: Int,
    var issueId: String,
    var retry_count: Int,
    var conversationId: String,
    var chatSessionId: String,
    var traceId: String = "",
    var sdkVersion: String,
    var appVersion: String = "",
    var duration_ms: Int,
    var errorMessage: String,
    var metadata: HashMap<String, String>
) {
    companion object
}
