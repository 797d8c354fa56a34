package com.zomato.chatsdk.chatcorekit.tracking

/**
 * Plain mutable holder of one unified chat event, fields in the order of the tracking table:
 * event_name, host_id, client_id, channel_id, business_id, issue_id, ticket_id, conversation_id,
 * chat_session_id, trace_id, sdk_version, app_version, http_code, error_message, metadata.
 * traceId and appVersion default to an empty string.
 */
class ChatErrorEvent(
    var eventName: String,
    var hostId: Int,
    var clientId: String?,
    var channelId: Int,
    var businessId: Int,
    var issueId: String,
    var ticketId: Int,
    var conversationId: String,
    var chatSessionId: String,
    var traceId: String = "",
    var sdkVersion: String,
    var appVersion: String = "",
    var httpCode: Int,
    var errorMessage: String,
    var metadata: HashMap<String, String>
) {
    companion object
}
