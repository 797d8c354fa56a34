package com.zomato.ui.lib.data.action

import com.google.gson.reflect.TypeToken

/**
 * Type of the payload that a "push_notification" ask-permission action carries.
 */
class PushNotificationType : TypeToken<ResultActionData>()
