/*
 * Tags an action with a string type, which may be null.
 */
package com.calvizo.calvizoCommonsKit.base.action.interfaces

interface ActionTyped {
    val type: String?
}
