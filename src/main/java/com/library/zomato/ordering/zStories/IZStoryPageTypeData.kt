/*
 * Declares an empty interface with no members or behavior of its own.
 */
package com.library.zomato.ordering.zStories

interface IZStoryPageTypeData
