/*
 * Three fixed states, READY, PROGRESS and ERROR, carrying no data.
 */
package com.library.zomato.ordering.menucart.helpers

enum class CustomisationsProgressState {
    READY,
    PROGRESS,
    ERROR
}
