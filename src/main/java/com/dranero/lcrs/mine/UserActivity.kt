/*
 * Shows the user settings screen: a back button, links to the user agreement and privacy policy
 * pages, and a push on/off toggle stored under the "push_switch" key through CommonSharedUtils.
 * The push_open field mirrors the stored value. It decides both which toggle image is shown and
 * what the next tap writes.
 */
package com.dranero.lcrs.mine

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.dranero.lcrs.R
import com.dranero.lcrs.manager.BaseConstants
import com.dranero.lcrs.utils.CommonSharedUtils
import com.dranero.lcrs.webview.CommonWebViewActivity

import kotlinx.android.synthetic.main.activity_user.*

class UserActivity : AppCompatActivity() {

    // Each tap flips this flag, writes it back and swaps the image, keeping flag, preference and
    // image in step.
    var push_open = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user)

        initListener()

        loadData()
    }

    fun loadData() {
        // A missing key reads as false, so a first launch shows the closed image.
        push_open = CommonSharedUtils.getBoolean(this, "push_switch", false)
        if (push_open) {
            iv_push.setImageResource(R.mipmap.music_setting_open)
        } else {
            iv_push.setImageResource(R.mipmap.music_setting_close)
        }
    }

    fun initListener() {
        iv_back.setOnClickListener {
            finish()
        }

        tv_user_agreement.setOnClickListener {
            CommonWebViewActivity.open(this@UserActivity, BaseConstants.USER_AGREEMENT, "用户协议")
        }

        tv_user_privacy.setOnClickListener {
            CommonWebViewActivity.open(this@UserActivity, BaseConstants.USER_PRIVACY, "隐私政策")
        }

        iv_push.setOnClickListener {
            if (push_open) {
                push_open = false
                CommonSharedUtils.putBoolean(this, "push_switch", false)
                iv_push.setImageResource(R.mipmap.music_setting_close)
            } else {
                push_open = true
                CommonSharedUtils.putBoolean(this, "push_switch", true)
                iv_push.setImageResource(R.mipmap.music_setting_open)
            }
        }
    }
}
