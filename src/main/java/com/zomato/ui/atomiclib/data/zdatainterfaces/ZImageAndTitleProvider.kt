/*
 * Combines the image and title contracts so that one type can supply both.
 */
package com.zomato.ui.atomiclib.data.zdatainterfaces

interface ZImageAndTitleProvider: ZImageProvider, ZTitleProvider
