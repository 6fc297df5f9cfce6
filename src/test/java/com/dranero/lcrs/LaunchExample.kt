/*
 * Walks the whole flow once and prints each step: launch, agree in the consent dialog, then each
 * game call, whose intent is started so its screen is really built.
 */
package com.dranero.lcrs

import android.view.View

import com.dranero.lcrs.manager.CocosManager

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The start: does the launcher's and the Cocos engine's part. */
@RunWith(RobolectricTestRunner::class)
class LaunchExample {

    @Test
    fun launchAgreeAndCallFromTheGame() {
        val game = launch()
        val dialog = ShadowDialog.getLatestDialog()
        println("launched ${game.javaClass.simpleName}, privacy dialog showing: ${dialog.isShowing}")
        // Clicking agree stores the consent, so the next line prints the dialog as hidden.
        dialog.findViewById<View>(R.id.iv_agree).performClick()
        println("agreed, privacy dialog showing: ${dialog.isShowing}")
        for (call in listOf(CocosManager::showMyPage, CocosManager::openUserAgreement, CocosManager::openUserPrivacy)) {
            // Fails with a NullPointerException if the call started no activity.
            val screen = fromGameThread(call)!!
            start(screen)
            println("${call.name} opened ${screen.component?.shortClassName} url=${screen.getStringExtra("url")} title=${screen.getStringExtra("title")}")
        }
        println("getReviewState returned ${CocosManager.getReviewState()}")
    }
}
