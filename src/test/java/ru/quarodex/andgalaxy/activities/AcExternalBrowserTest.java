/*
 * Robolectric test of AcExternalBrowser's two ways of loading. A custom shadow takes over WebView
 * so that postUrl calls are captured, and open() builds the activity and pulls that shadow from
 * its web view. The test checks that method=get loads the URL and ignores postparams, while
 * leaving out method posts the postparams bytes and loads nothing.
 */
package ru.quarodex.andgalaxy.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

/** The external page opens its URL by GET, or by POST with the "postparams" body. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AcExternalBrowserTest.PostingWebView.class)
public class AcExternalBrowserTest {

    /** Robolectric's web view keeps no POST: this one records it. */
    @Implements(WebView.class)
    public static class PostingWebView extends ShadowWebView {
        String postedUrl;
        byte[] postedBody;

        /**
         * Replaces the real postUrl and loads nothing, so getLastLoadedUrl stays null after a
         * POST.
         */
        @Implementation
        protected void postUrl(String url, byte[] body) {
            postedUrl = url;
            postedBody = body;
        }
    }

    private static PostingWebView open(Intent intent) {
        AcExternalBrowser screen = Robolectric.buildActivity(AcExternalBrowser.class, intent).setup().get();
        // Shadow.extract returns a PostingWebView because the class's @Config registers it for
        // WebView.
        return org.robolectric.shadow.api.Shadow.extract(screen.webView);
    }

    @Test
    public void opensByGetOrByPost() {
        Intent get = new Intent(RuntimeEnvironment.getApplication(), AcExternalBrowser.class)
                .putExtra("URL", "https://portal.example/page").putExtra("method", "get").putExtra("postparams", "a=1");
        PostingWebView byGet = open(get);
        assertEquals("https://portal.example/page", byGet.getLastLoadedUrl());
        assertNull(byGet.postedUrl);

        Intent post = new Intent(RuntimeEnvironment.getApplication(), AcExternalBrowser.class)
                .putExtra("URL", "https://portal.example/pay").putExtra("postparams", "sum=10&id=7");
        PostingWebView byPost = open(post);
        assertEquals("https://portal.example/pay", byPost.postedUrl);
        // The body is the parameter string's bytes in the platform default charset, sent as is.
        assertArrayEquals("sum=10&id=7".getBytes(), byPost.postedBody);
        assertNull(byPost.getLastLoadedUrl());
    }
}
