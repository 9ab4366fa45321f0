/**
 * Stand-in for the AdvancedWebView library (not served here): a plain WebView that reports page
 * starts, finishes and errors to a Listener, destroys itself on onDestroy(), and steps back
 * through the page history on onBackPressed().
 */
package im.delight.android.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class AdvancedWebView extends WebView {

    public interface Listener {
        void onPageStarted(String url, Bitmap favicon);

        void onPageFinished(String url);

        void onPageError(int errorCode, String description, String failingUrl);

        void onDownloadRequested(String url, String userAgent, String contentDisposition,
                                 long contentLength, String mimeType, String extra);

        void onExternalPageRequest(String url);
    }

    private Listener listener;

    public AdvancedWebView(Context context) {
        super(context);
    }

    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(Activity activity, Listener pageListener) {
        listener = pageListener;
        // Only page start, finish and error reach the listener; unlike the real library, downloads
        // and external links never call onDownloadRequested or onExternalPageRequest.
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (listener != null) listener.onPageStarted(url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (listener != null) listener.onPageFinished(url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                if (listener != null) listener.onPageError(errorCode, description, failingUrl);
            }
        });
    }

    public void onDestroy() {
        destroy();
    }

    /**
     * Empty here; the real library uses it to hand file upload choices back to the page.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** Goes back in the history and returns false if it can; returns true when the activity may close. */
    public boolean onBackPressed() {
        if (canGoBack()) {
            goBack();
            return false;
        }
        return true;
    }
}
