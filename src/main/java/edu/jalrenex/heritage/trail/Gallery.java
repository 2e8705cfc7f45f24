/*
 * Shows a gallery web page from the app's assets in a WebView, with JavaScript on and a
 * JSInterface object exposed to the page's script.
 */
package edu.jalrenex.heritage.trail;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import java.util.Locale;

public class Gallery extends Activity {

    WebView webView;
    String systemLang = Locale.getDefault().getLanguage();
    String targetLang;

    @SuppressLint("SetJavaScriptEnabled")
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.webview);
        targetLang = "en";

        webView = (WebView) findViewById (R.id.webView);

        JSInterface jsInterface = new JSInterface(webView, this);

        // Set settings
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(jsInterface, "JSInterface");


        // Only a "zh" default locale picks the Chinese page; any other language keeps "en".
        if(systemLang.equals("zh")){
        	targetLang = "zh";
        }
        
        // Load the gallery page for the chosen language.
        webView.loadUrl("file:///android_asset/gallery_"+targetLang+".html"); 
    }

}
