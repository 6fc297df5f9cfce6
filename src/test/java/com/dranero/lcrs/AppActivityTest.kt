/*
 * Robolectric checks of the launcher's consent flow and of the calls the game makes through
 * CocosManager, driven by the helpers in Screens.kt.
 */
package com.dranero.lcrs

import android.view.View

import com.dranero.lcrs.manager.BaseConstants
import com.dranero.lcrs.manager.CocosManager
import com.dranero.lcrs.mine.UserActivity

import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AppActivityTest {

    /**
     * Clicks a view inside the most recently shown dialog, which is the consent dialog in these
     * tests.
     */
    private fun click(id: Int) = ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()

    @Test
    fun firstLaunchShowsTheDialogWhoseLinksOpenTheAgreements() {
        launch()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        click(R.id.private_agreement)
        // Links in the dialog title the privacy page 隐私协议, while the game's call further down
        // titles it 隐私政策.
        assertWebPage(nextStarted(), BaseConstants.USER_PRIVACY, "隐私协议")
        click(R.id.user_agreement)
        assertWebPage(nextStarted(), BaseConstants.USER_AGREEMENT, "用户协议")
    }

    @Test
    fun agreeDismissesAndLaterLaunchesShowNoDialog() {
        val game = launch()
        val dialog = ShadowDialog.getLatestDialog()
        click(R.id.iv_agree)
        // Passes only if the dialog is dismissed and the activity keeps running.
        assertFalse(dialog.isShowing || game.isFinishing)
        launch()
        // No new dialog was created on the second launch, because the stored consent skips it.
        assertSame(dialog, ShadowDialog.getLatestDialog())
    }

    @Test
    fun notAgreeDismissesAndClosesTheApp() {
        val game = launch()
        click(R.id.tv_not_agree)
        // Refusing both hides the dialog and finishes the launcher.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertTrue(game.isFinishing)
    }

    @Test
    fun gameCallsOpenTheirScreens() {
        launch()
        assertEquals(UserActivity::class.java.name, fromGameThread(CocosManager::showMyPage)?.component?.className)
        assertWebPage(fromGameThread(CocosManager::openUserAgreement), BaseConstants.USER_AGREEMENT, "用户协议")
        assertWebPage(fromGameThread(CocosManager::openUserPrivacy), BaseConstants.USER_PRIVACY, "隐私政策")
        assertEquals("1", CocosManager.getReviewState())
    }
}
