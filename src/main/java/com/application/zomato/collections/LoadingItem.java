/*
 * List entry of type 2 that CollectionsAdapter shows as the loading row at the end of the list.
 */
package com.application.zomato.collections;

import com.zomato.android.zcommons.recyclerview.RecyclerItem;

public final class LoadingItem implements RecyclerItem {
	@Override
	public int getType() {
		return 2;
	}
}
