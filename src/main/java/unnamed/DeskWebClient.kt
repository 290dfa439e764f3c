package unnamed

import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/** Keeps web pages inside the desk web view; a link of another scheme (an app's own) goes to the system. */
class DeskWebClient : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val uri: Uri = request.url
        // Returning false lets the WebView load http and https itself.
        if (uri.scheme == "http" || uri.scheme == "https") return false
        try {
            // NEW_TASK is added because the view's context may not be an Activity.
            view.context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: Exception) {
            // When no app handles the link, the failure is only logged.
            e.printStackTrace()
        }
        // True even on failure, so the WebView never tries to load a scheme it cannot handle.
        return true
    }
}
