package com.library.zomato.jumbo2;

/**
 * Marker type with no methods; JumboLogger keeps its host in a field of this type.
 */
public interface JumboHost {}
