/*
 * Maps two status bar styles to lowercase string values.
 */
package com.zomato.edition.onboarding.models

enum class StatusBarColor(val value: String) {
    LIGHT("light"),
    DARK("dark")
}
