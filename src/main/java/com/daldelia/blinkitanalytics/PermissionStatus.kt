/*
 * Enumerates two permission outcomes: granted and refused.
 */
package com.daldelia.blinkitanalytics

enum class PermissionStatus {
    GRANTED,
    REFUSED
}
