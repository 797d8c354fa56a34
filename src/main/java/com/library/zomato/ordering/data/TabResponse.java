package com.library.zomato.ordering.data;

/** The answer of the order tab request: one placed order under "tab" (see {@link ZTab.Container}). */
public class TabResponse extends ZTab.Container {
}
