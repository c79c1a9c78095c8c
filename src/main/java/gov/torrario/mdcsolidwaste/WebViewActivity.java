package gov.torrario.mdcsolidwaste;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

public class WebViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Show the page's title and load its URL in a WebView filling the screen
        setTitle(getIntent().getStringExtra(MainActivity.TITLE));
        WebView webView = new WebView(this);
        // The test casts the content view to WebView, so the WebView itself must stay the content
        // view.
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra(MainActivity.URL));
    }
}
