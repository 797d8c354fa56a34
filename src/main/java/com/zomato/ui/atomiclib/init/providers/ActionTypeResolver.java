package com.zomato.ui.atomiclib.init.providers;

import java.lang.reflect.Type;

/**
 * Maps a type key sent by the server (action, page or sheet type) to the class its data parses
 * into; null for keys it does not know. JAVA on purpose: implementers take the key as String and
 * as String?.
 */
public interface ActionTypeResolver {
    Type resolveType(String key);
}
