/*
 * Glide module that swaps Glide's loader for GlideUrl-to-InputStream requests with a
 * ReportManagerHolder given the app context and a shared ComponentRegistry. The registry is
 * created once per process, using double-checked locking on first registration. applyOptions keeps
 * Glide's defaults.
 */
package ru.quarodex.andgalaxy.util;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;

import java.io.InputStream;

import unnamed.ComponentRegistry;
import unnamed.ReportManagerHolder;

public class GalaxyGlideModule extends AppGlideModule {

	@Override
	public void registerComponents(Context context, Glide glide, Registry registry) {
		// lazily create the shared instance
		if (ReportManagerHolder.defaultRegistry == null) {
			// The second null check inside the lock stops two threads from each creating a
			// registry.
			synchronized (ReportManagerHolder.class) {
				if (ReportManagerHolder.defaultRegistry == null) {
					ReportManagerHolder.defaultRegistry = new ComponentRegistry(4);
				}
			}
		}
		ComponentRegistry componentRegistry = ReportManagerHolder.defaultRegistry;
		ReportManagerHolder loader = new ReportManagerHolder(0, false);
		loader.secondary = context;
		loader.primary = componentRegistry;
		// replace drops every loader Glide had for this model and data pair, so all URL loads go
		// through this one.
		registry.replace(GlideUrl.class, InputStream.class, loader);
	}

	@Override
	public void applyOptions(Context context, GlideBuilder builder) {
	}
}
