/*
 * Shows a modal consent dialog linking to the privacy and user agreement pages, and reports the
 * user's choice to a caller-supplied UserAgreementclick. The two text links open
 * CommonWebViewActivity with the matching URL constant. The agree and not-agree controls only
 * forward to the callback. The dialog never dismisses itself, so the callback owner must close it.
 */
package com.dranero.lcrs.dialog

import android.app.Dialog
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.dranero.lcrs.R
import com.dranero.lcrs.manager.BaseConstants
import com.dranero.lcrs.webview.CommonWebViewActivity

class PrivateAgreementDialog(val activity: FragmentActivity, val userAgreementclick: UserAgreementclick) : Dialog(activity, R.style.CustomDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_private_agreement)
        window?.setDimAmount(0.3f)
        // Only outside taps are blocked. The dialog stays cancelable by the back key, which calls
        // neither callback.
        setCanceledOnTouchOutside(false)

        findViewById<TextView>(R.id.private_agreement).setOnClickListener {
            CommonWebViewActivity.open(context, BaseConstants.USER_PRIVACY, "隐私协议")
        }

        findViewById<TextView>(R.id.user_agreement).setOnClickListener {
            CommonWebViewActivity.open(context, BaseConstants.USER_AGREEMENT, "用户协议")
        }

        findViewById<ImageView>(R.id.iv_agree).setOnClickListener {
            userAgreementclick.clickAgree()
        }

        findViewById<TextView>(R.id.tv_not_agree).setOnClickListener {
            userAgreementclick.clickNotAgree()
        }
    }

    interface UserAgreementclick {
        fun clickAgree()
        fun clickNotAgree()
    }
}
