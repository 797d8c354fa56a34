package com.calvizo.calvizoCommonsKit.base.tracking

/**
 * Groups of attributes the host app adds to a tracked event (see
 * CalvizoCommonsCallbacks.buildCustomAttributes).
 */
enum class ClientCustomAttributes {
    CART
}
