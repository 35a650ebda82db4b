// Stand-in for Flutter's web view plugin: each client keeps its requests' addresses.
package io.flutter.plugins.webviewflutter

import android.webkit.WebResourceRequest as Request
import android.webkit.WebView

class WebViewClientProxyApi {
    open class Client {
        /**
         * Unlike the plugin's clients, which extend WebViewClient, these only keep request
         * addresses.
         */
        @JvmField val urls = ArrayList<android.net.Uri>()
    }

    class WebViewClientImpl : Client() {
        companion object {
            fun i(client: Client, view: WebView, request: Request) = client.urls.add(request.url)
        }
    }

    class WebViewClientCompatImpl : Client() {
        companion object {
            fun o(client: Client, view: WebView, request: Request) = client.urls.add(request.url)
        }
    }
}
