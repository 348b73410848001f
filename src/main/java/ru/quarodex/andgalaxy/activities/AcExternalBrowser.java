/*
 * Opens a URL from the launching Intent in a standalone WebView that has JavaScript and DOM
 * storage enabled and no cache. The "URL" extra is loaded with GET when "method" is "get" or when
 * there are no "postparams". Otherwise it is sent as a POST with the "postparams" string as its
 * body.
 */
package ru.quarodex.andgalaxy.activities;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import ru.quarodex.andgalaxy.GalaxyApplication;
import ru.quarodex.andgalaxy.R;

import unnamed.ComponentRegistry;
import unnamed.AppContext;
import unnamed.ViewCompatUtils;
import unnamed.BrowserWebViewClient;
import unnamed.CoroutineHolder;
import unnamed.RequestContext;
import unnamed.AppInfo;
import unnamed.NavigationHost;
import unnamed.ThemeHelper;
import unnamed.Log2;
import unnamed.ClientState;

public class AcExternalBrowser extends AppCompatActivity implements CoroutineHolder, NavigationHost {
	public final ClientState clientState = new ClientState();
	public WebView webView;
	public String url;
	public String postParams;

	public static final int DEFAULT_VALUE = 0;

	@Override
	public RequestContext getScope() {
		return ((GalaxyApplication) getApplication()).getRequestFactory();
	}

	@Override
	public AppInfo getJob() {
		return ((GalaxyApplication) getApplication()).getDeviceInfo();
	}

	@Override
	public ComponentRegistry getApiRequest() {
		return ((GalaxyApplication) getApplication()).getWebService();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		ThemeHelper.applyTheme(this);
		// A fixed theme is set after ThemeHelper and before super.onCreate, so it replaces what
		// ThemeHelper applied.
		this.setTheme(2131951933);
		super.onCreate(savedInstanceState);
		this.setContentView(2131558432);
		Toolbar toolbar = this.findViewById(R.id.toolbar1);
		// The toolbar and the web view each get their own inset padding listener, selected by the
		// Log2 argument.
		ViewCompatUtils.applyPaddingListener(toolbar, new Log2(1));
		this.setSupportActionBar(toolbar);
		this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		AppContext.getInstance().sessionState = 0;
		this.webView = this.findViewById(R.id.browser_view);
		this.webView.setFocusable(true);
		this.webView.setWebViewClient(new BrowserWebViewClient(this));
		ViewCompatUtils.applyPaddingListener(webView, new Log2(2));
		this.webView.setFocusableInTouchMode(true);
		this.webView.getSettings().setJavaScriptEnabled(true);
		this.webView.getSettings().setDomStorageEnabled(true);
		// Makes every load go to the network instead of the cache.
		this.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		Intent intent = this.getIntent();
		this.url = intent.getStringExtra("URL");
		this.postParams = intent.getStringExtra("postparams");
		// For example, method "post" with postparams "a=1" posts "a=1", while a missing method
		// with null postparams does a plain load.
		if ((!"get".equals(intent.getStringExtra("method"))) && (this.postParams != null)) {
			// getBytes encodes with the platform's default charset.
			this.webView.postUrl(this.url, this.postParams.getBytes());
		} else {
			this.webView.loadUrl(this.url);
		}
	}
}
