/*
 * Rewrites a URL whose scheme is exactly "http" to the same URL with "https"; a null, empty or
 * other URL is kept as given.
 */
package com.yandex.metrica.networktasks.impl;

import android.net.Uri;

public final class HttpsUrlNormalizer {

    public final String url;

    public HttpsUrlNormalizer(String url) {
        if (url != null && url.length() != 0) {
            Uri uri = Uri.parse(url);
            if ("http".equals(uri.getScheme())) {
                url = uri.buildUpon().scheme("https").build().toString();
            }
        }
        this.url = url;
    }
}
