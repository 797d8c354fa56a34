/*
 * Callback contract for uploads: one method reports status events with progress and callback
 * details, the other reports a result, and both are keyed by an int id.
 */
package com.zomato.zdatakit.upload;

public interface UploadListener
{
    void onUploadStatus(int id, int eventCode, int statusCode, Object args, int progressBytes, boolean needCallback, String callBackUrl);
    void onUploadResult(int id, int statusCode, Object args);
}
