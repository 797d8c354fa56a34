package com.library.zomato.ordering.menucart.models

/** The repo's curator model (MenuCartRepo.curatorModel) under the name the healthy cart repo gives it. */
typealias CuratorModel = MenuCartState
