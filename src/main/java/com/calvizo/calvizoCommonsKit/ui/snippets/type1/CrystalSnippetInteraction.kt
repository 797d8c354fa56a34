/*
 * Empty interface that CrystalSnippetType1View accepts and exposes as `interaction`.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.type1

interface CrystalSnippetInteraction {}
