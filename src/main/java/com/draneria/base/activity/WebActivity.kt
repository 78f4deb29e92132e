/*
 * Shows a web page in a WebView, takes the screen title from the page and lets back step through
 * the page's history before closing. The params overloads build the url extra, optionally with a
 * type, or a server H5 URL from a type and a query map. For example, type 16 and {id=5} give
 * SERVER_URL + "h5/16?id=5", and an empty map still leaves a trailing "?".
 */
package com.draneria.base.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.draneria.base.BaseApplication
import com.draneria.base.databinding.ActivityWebBinding
import com.draneria.mvp.BaseMVPActivity
import com.draneria.mvp.NullObjectPresenter

/**
 * 网页: shows the page at the extra "url", titled by the page.
 */
class WebActivity : BaseMVPActivity<NullObjectPresenter, ActivityWebBinding>() {

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView(savedInstanceState: Bundle?) {
        binding.webView.settings.javaScriptEnabled = true
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to another app.
        binding.webView.webViewClient = WebViewClient()
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView, title: String?) {
                setTitleName(title ?: "")
            }
        }
    }

    override fun obtainData() {
        binding.webView.loadUrl(intent.getStringExtra(URL) ?: "")
    }

    override fun onBackPressed() {
        if (binding.webView.canGoBack()) binding.webView.goBack() else super.onBackPressed()
    }

    companion object {
        private const val URL = "url"

        fun params(url: String): Bundle = Bundle().apply { putString(URL, url) }

        fun params(url: String, type: Int): Bundle = params(url).apply { putInt("type", type) }

        /** the app's own H5 page of that type (16: an article), with query as its parameters */
        fun params(type: Int, query: MutableMap<String, Any>): Bundle = params(
            BaseApplication.SERVER_URL + "h5/" + type + query.entries.joinToString("&", "?") { "${it.key}=${it.value}" },
            type
        )
    }
}
