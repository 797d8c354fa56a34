/*
 * Empty marker interface that both footer snippet data classes implement.
 */
package com.zomato.ui.lib.organisms.snippets.footer

interface FooterSnippetData
