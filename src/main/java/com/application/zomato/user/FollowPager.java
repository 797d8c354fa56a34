/*
 * Paging contract for a follow list: loadPage(0) loads the first page, and loadNextPage is called
 * only after hasNextPage returns true.
 */
package com.application.zomato.user;

public interface FollowPager {

    void loadPage(int page);

    boolean hasNextPage();

    void loadNextPage();
}
