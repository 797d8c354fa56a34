package com.zomato.notifications.permission

/**
 * Emitted when the home page should prompt for the push-notification permission.
 */
class PermissionPromptData
