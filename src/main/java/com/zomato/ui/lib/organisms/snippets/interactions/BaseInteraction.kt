/*
 * Empty marker type that several interaction contracts here extend.
 */
package com.zomato.ui.lib.organisms.snippets.interactions

interface BaseInteraction
