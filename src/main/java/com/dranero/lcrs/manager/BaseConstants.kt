/*
 * Asset page URLs that the agreement links hand to the web screen as its url.
 */
package com.dranero.lcrs.manager

object BaseConstants {

    // The two agreement pages ship in src/main/assets.
    const val USER_AGREEMENT = "file:///android_asset/user_agreement.html"
    const val USER_PRIVACY = "file:///android_asset/user_privacy.html"
}
