package com.library.zomato.ordering.menucart.repo

/**
 * Hands a MenuCartRepo to the screens that get their own view of the cart (the cart view model,
 * customisation, out-of-stock recommendations); every call goes to repo.
 */
class MenuCartDelegate(val repo: MenuCartRepo) : MenuCartRepo by repo
