/*
 * Lets callers use ShopDelegate under the name GlobalAdsControl.
 */
package com.daltavex.shohu.adstate

import com.daltavex.adsstateshop.delegate.ShopDelegate

typealias GlobalAdsControl = ShopDelegate
