/*
 * A generic callback whose one method takes no arguments and returns nothing.
 */
package com.zomato.commons.helpers.interfaces;

public interface Callback<T> {
    void call();
}
