/*
 * Seven customization type constants with no data beyond their names.
 */
package com.library.zomato.ordering.menucart.models

/**
 * Enumerated Customization Type
 */
enum class CustomizationType {
    Menu,
    HealthyMeal,
    CDMenu,
    Cart,
    Repeat,
    Change,
    DiningPackages
}
