/*
 * Tests the user page: its push switch flips a "push_switch" flag in the common preferences and
 * shows the matching icon, and its rows open the agreement pages.
 */
package com.dranero.lcrs

import android.view.View
import android.widget.ImageView

import com.dranero.lcrs.manager.BaseConstants
import com.dranero.lcrs.mine.UserActivity

import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UserActivityTest {

    /**
     * Builds a fresh page each call, so its icon comes from the stored flag.
     */
    private fun open() = Robolectric.buildActivity(UserActivity::class.java).setup().get()

    /**
     * Gives the resource id the switch icon was created from.
     */
    private fun shown(page: UserActivity) = shadowOf(page.findViewById<ImageView>(R.id.iv_push).drawable).createdFromResId

    @Test
    fun pushSwitchFlipsIsSavedAndShownOnReopen() {
        val page = open()
        // The flag starts unset, read as false, so the first click turns it on.
        page.findViewById<View>(R.id.iv_push).performClick()
        assertTrue(page.getSharedPreferences("common", 0).getBoolean("push_switch", false))
        assertEquals(R.mipmap.music_setting_open, shown(page))
        assertEquals(R.mipmap.music_setting_open, shown(open()))
        // A second click turns it off again, shown both on this page and on a new one.
        page.findViewById<View>(R.id.iv_push).performClick()
        assertEquals(R.mipmap.music_setting_close, shown(page))
        assertEquals(R.mipmap.music_setting_close, shown(open()))
    }

    @Test
    fun rowsOpenTheAgreementsAndBackCloses() {
        val page = open()
        page.findViewById<View>(R.id.tv_user_agreement).performClick()
        assertWebPage(nextStarted(), BaseConstants.USER_AGREEMENT, "用户协议")
        page.findViewById<View>(R.id.tv_user_privacy).performClick()
        assertWebPage(nextStarted(), BaseConstants.USER_PRIVACY, "隐私政策")
        page.findViewById<View>(R.id.iv_back).performClick()
        assertTrue(page.isFinishing)
    }
}
