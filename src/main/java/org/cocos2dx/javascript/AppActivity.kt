/*
 * Gates the launcher on privacy consent: onCreate shows the agreement dialog unless the
 * "agree_privacy" flag is stored, and the dialog calls back into this activity. Agreeing stores
 * the flag and dismisses the dialog; refusing dismisses it and finishes without storing anything,
 * so the dialog returns on the next launch.
 */
package org.cocos2dx.javascript

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.dranero.lcrs.dialog.PrivateAgreementDialog
import com.dranero.lcrs.utils.CommonSharedUtils

/**
 * The launcher, where the Cocos engine runs in the game build. It asks for the privacy consent until
 * the user agrees.
 */
class AppActivity : AppCompatActivity(), PrivateAgreementDialog.UserAgreementclick {

    companion object {
        /**
         * Set on every onCreate; getActivity throws before the first onCreate has run.
         */
        private lateinit var activity: AppActivity

        @JvmStatic
        fun getActivity(): AppActivity = activity
    }

    private var agreementDialog: PrivateAgreementDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity = this
        if (!CommonSharedUtils.getBoolean(this, "agree_privacy", false)) {
            agreementDialog = PrivateAgreementDialog(this, this)
            agreementDialog?.show()
        }
    }

    override fun clickAgree() {
        CommonSharedUtils.putBoolean(this, "agree_privacy", true)
        agreementDialog?.dismiss()
    }

    override fun clickNotAgree() {
        agreementDialog?.dismiss()
        finish()
    }
}
