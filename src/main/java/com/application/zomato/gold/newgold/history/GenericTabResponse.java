/*
 * Gson model for one page of a tab listing: snippet results plus paging fields and an optional
 * error message, with tracking fields inherited from BaseTrackingData. Getters and setters pass
 * values straight through.
 */
package com.application.zomato.gold.newgold.history;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData;
import com.zomato.ui.lib.snippets.SnippetResponseData;

import java.util.List;

public class GenericTabResponse extends BaseTrackingData {

  /**
   * An Integer rather than a boolean, and null when the JSON has no has_more key, so callers must
   * handle null before comparing.
   */
  @Expose
  @SerializedName("has_more") private Integer hasMore;

  @Expose
  @SerializedName("next_start") private Integer nextStart;

  @Expose
  @SerializedName("error_message") private GenericTabResponse.ErrorMessage errorMessage;

  @Expose
  @SerializedName("result") private List<SnippetResponseData> result = null;

  public Integer getHasMore() {
    return hasMore;
  }

  public void setHasMore(Integer hasMore) {
    this.hasMore = hasMore;
  }

  public Integer getNextStart() {
    return nextStart;
  }

  public void setNextStart(Integer nextStart) {
    this.nextStart = nextStart;
  }

  public ErrorMessage getErrorMessage() {
    return errorMessage;
  }

  public void setErrorMessage(ErrorMessage errorMessage) {
    this.errorMessage = errorMessage;
  }

  public List<SnippetResponseData> getResult() {
    return result;
  }

  public void setResult(List<SnippetResponseData> result) {
    this.result = result;
  }

  /**
   * Has only a getter, so text is set by Gson from the text key of the error_message object.
   */
  public final class ErrorMessage {

    @SerializedName("text")
    @Expose
    private String text;

    public final String getText() {
      return text;
    }
  }
}
