/*
 * Empty class with no fields, state or behaviour of its own.
 */
package com.application.zomato.red.data

class PlaceholderData
