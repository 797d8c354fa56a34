package com.zomato.ui.atomiclib.data.interfaces;

/**
 * A grid row that says how many spans it takes.
 */
public interface SpanSizeProvider {
    int getSpanSize();
}
