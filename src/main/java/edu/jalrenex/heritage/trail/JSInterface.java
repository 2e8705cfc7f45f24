package edu.jalrenex.heritage.trail;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebView;
import android.widget.Toast;

/**
 * This will be the java2javascript interface
 *
 */
public class JSInterface {

        private WebView mWebView;
        private String title;
        private String desc;

        Context _c;

        public JSInterface(WebView appView, Context c) {

                mWebView = appView;
                _c = c;
        }

        /**
         * The link is parsed as a URI and handed to any app that can view it; startActivity throws
         * if none can.
         */
        public void openLink(String link){
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                _c.startActivity(browserIntent);
        }

        /**
         * The page calls this with the chosen picture's title and description before it asks
         * sendData for them.
         */
        public void setData(String title, String desc){
                this.title = title;
                this.desc = desc;
        }

        // We use this function to send the needed data to the description popup window
        public String sendData(){
                // Returns title and desc as a JavaScript object literal, each value inside single
                // quotes.
                return "{ title:'" + title + "', desc:'" + desc + "' }";

        }

        /**
         * Shows the message as a long toast and logs it under the tag alert.
         */
        public void alert(String message){
                Toast.makeText(_c, message, Toast.LENGTH_LONG).show();
                Log.i("alert", message);
        }

}
