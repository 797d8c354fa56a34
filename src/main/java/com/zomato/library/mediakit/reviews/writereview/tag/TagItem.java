/*
 * Shared row type for the tag list, covering both user-tag rows and status rows.
 */
package com.zomato.library.mediakit.reviews.writereview.tag;

import com.zomato.android.zcommons.recyclerview.RecyclerItem;

public interface TagItem extends RecyclerItem {}
