package com.dranero.lcrs.webview

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity

import com.dranero.lcrs.R

import kotlinx.android.synthetic.main.activity_common_webview.*

import java.net.URISyntaxException

class CommonWebViewActivity : AppCompatActivity() {

    companion object {
        fun open(context: Context, url: String, title: String) {
            val intent = Intent(context, CommonWebViewActivity::class.java)
            // loadData reads back these same two keys.
            intent.putExtra("url", url)
            intent.putExtra("title", title)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_common_webview)
        initTitleBar()
        initListener()
        loadData()
    }

    fun initTitleBar() {
        iv_back.setOnClickListener {
            finish()
        }
    }

    fun loadData() {
        // Both extras may be null: a null title leaves the title blank and a null url loads
        // nothing.
        val url = intent?.extras?.getString("url")
        val title = intent?.extras?.getString("title")
        tv_title.text = title
        if (url != null) {
            common_webview.loadUrl(url)
        }
    }


    fun initListener() {
        common_webview.settings.javaScriptEnabled = true
        common_webview.isVerticalScrollBarEnabled = false
        common_webview.isHorizontalScrollBarEnabled = false
        common_webview.settings.setAppCacheEnabled(true);
        // Chromium, enable HTML5 Storage
        common_webview.settings.domStorageEnabled = true
        common_webview.settings.allowFileAccess = true;
        common_webview.settings.setAllowFileAccessFromFileURLs(false);
        common_webview.settings.setAllowUniversalAccessFromFileURLs(false);
        common_webview.settings.blockNetworkImage = false;

        common_webview.setWebViewClient(object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, newurl: String): Boolean {
                try {
                    if (newurl.startsWith("intent://")) {
                        try {
                            val intent = Intent.parseUri(
                                newurl,
                                Intent.URI_INTENT_SCHEME
                            )
                            intent.addCategory(Intent.CATEGORY_BROWSABLE)
                            // With component and selector cleared, only the action, data and
                            // categories, including BROWSABLE, pick the receiving activity.
                            intent.component = null
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                                intent.selector = null
                            }
                            val resolves = packageManager.queryIntentActivities(
                                intent, 0
                            )
                            // With no matching activity nothing launches, yet true is still
                            // returned, so the page stays where it is.
                            if (resolves.size > 0) {
                                startActivityIfNeeded(intent, -1)
                            }
                            return true
                        } catch (e1: URISyntaxException) {
                            e1.printStackTrace()
                        }
                    }
                    // https also passes this test because it starts with "http".
                    if (!newurl.startsWith("http")) {
                        try {
                            val intent = Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(newurl)
                            )
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
                            startActivity(intent)
                        } catch (e: Exception) {
                            // 防止crash (如果手机上没有安装处理某个scheme开头的url的APP, 会导致crash)
                            e.printStackTrace()
                        }
                        return true
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return super.shouldOverrideUrlLoading(view, newurl)
            }
        })
        common_webview.setWebChromeClient(object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                //加载进度
                super.onProgressChanged(view, newProgress)
            }
        })
    }
}
