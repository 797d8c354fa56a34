/*
 * Names the kinds of section; MENU_HEADER is its only value.
 */
package com.library.zomato.ordering.data

enum class SectionType { MENU_HEADER }
