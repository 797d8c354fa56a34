/*
 * Pairs a row title with the action code the adapter dispatches on: 0 modify, 1 cancel.
 */
package com.zomato.android.book.nitro.summary.adapter;

public final class SummaryItem {
  public String title;
  public int actionType;

  public SummaryItem(String title, int actionType) {
    this.title = title;
    this.actionType = actionType;
  }
}
