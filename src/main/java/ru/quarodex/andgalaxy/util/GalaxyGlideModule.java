package ru.quarodex.andgalaxy.util;

import android.content.Context;

import com.bumptech.glide.a;

import java.io.InputStream;

import unnamed.ComponentRegistry;
import unnamed.GlideModuleBase;
import unnamed.GalaxyUrlModel;
import unnamed.RegistryBuilder;
import unnamed.ReportManagerHolder;

public class GalaxyGlideModule extends GlideModuleBase {

	@Override
	public void registerComponents(Context context, a glide, RegistryBuilder registry) {
		// lazily create the shared instance
		if (ReportManagerHolder.defaultRegistry == null) {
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
		// Routes GalaxyUrlModel loads through the custom loader, which returns InputStreams.
		registry.register(GalaxyUrlModel.class, InputStream.class, loader);
	}

	@Override
	public void applyOptions() {
		// Always throws a NullPointerException, so calling this method fails.
		throw null;
	}
}
