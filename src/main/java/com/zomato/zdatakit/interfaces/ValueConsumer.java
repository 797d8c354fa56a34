/*
 * Single-method callback that accepts any value as an Object.
 */
package com.zomato.zdatakit.interfaces;

public interface ValueConsumer {
    void accept(Object value);
}
