/*
 * An image bubble that combines the text bubble fields with the shared image bubble fields.
 */
package com.zomato.chatsdk.chatuikit.data

interface ImageBubbleDataInterface : TextBubbleDataInterface, ImageBubbleCommonDataInterface
