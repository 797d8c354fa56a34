/*
 * Declares a class whose companion object, named DEFAULT, has no members.
 */
package com.application.zomato.newRestaurant.models.converters

class ConverterHolder {
    companion object DEFAULT {
    }
}
