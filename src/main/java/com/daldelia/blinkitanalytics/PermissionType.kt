/*
 * Enumerates three permission kinds: location, storage and email.
 */
package com.daldelia.blinkitanalytics

enum class PermissionType {
    LOCATION,
    STORAGE,
    EMAIL
}
