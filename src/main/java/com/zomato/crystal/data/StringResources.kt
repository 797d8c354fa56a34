package com.zomato.crystal.data

/**
 * Enum with one constant; each new constant adds another named string resource.
 */
enum class StringResources {
    PERMISSION_MESSAGE_DOWNLOAD
}
