/*
 * Provides static entry points that open the user page and the agreement and privacy web pages.
 * Each call posts its work to the UI thread of the activity returned by AppActivity.getActivity().
 * That activity is both the launch context and the thread target, so it must exist before any
 * call.
 */
package com.dranero.lcrs.manager

import android.content.Intent

import com.dranero.lcrs.mine.UserActivity
import com.dranero.lcrs.webview.CommonWebViewActivity

import org.cocos2dx.javascript.AppActivity

object CocosManager {

    @JvmStatic
    fun showMyPage(){
        AppActivity.getActivity().runOnUiThread {
            AppActivity.getActivity().startActivity(Intent(AppActivity.getActivity(),UserActivity::class.java))
        }
    }

    @JvmStatic
    fun openUserAgreement(){
        AppActivity.getActivity().runOnUiThread {
            CommonWebViewActivity.open(AppActivity.getActivity(),BaseConstants.USER_AGREEMENT,"用户协议")
        }
    }

    @JvmStatic
    fun openUserPrivacy(){
        AppActivity.getActivity().runOnUiThread {
            CommonWebViewActivity.open(AppActivity.getActivity(),BaseConstants.USER_PRIVACY,"隐私政策")
        }
    }

    @JvmStatic
    fun getReviewState():String{
        // Returns the fixed string "1" on every call, reading no state.
        return "1"
    }
}
