package com.daltavex.shohu.adstate

import com.daltavex.adsstateshop.delegate.ShopDelegate

/** 广告状态总控 即 ShopDelegate */
typealias GlobalAdsControl = ShopDelegate
