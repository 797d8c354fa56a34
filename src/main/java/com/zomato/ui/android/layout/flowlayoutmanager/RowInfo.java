/*
 * Pairs a row's shared config with the index that isRowFull compares to rowIndex.
 */
package com.zomato.ui.android.layout.flowlayoutmanager;

public final class RowInfo {
    public RowConfig config;
    public int index;

    public static RowInfo ofConfig(final RowConfig config) {
        final RowInfo ri = new RowInfo();
        ri.config = config;
        return ri;
    }
}
