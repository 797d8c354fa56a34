/*
 * Empty Serializable class with no fields; instances carry no data beyond their type.
 */
package com.library.zomato.ordering.dine.commons

import java.io.Serializable

class DineCloseCartActionData : Serializable
