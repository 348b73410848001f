/*
 * Glide's generated app module. Every call Glide makes on it is passed unchanged to one
 * GalaxyGlideModule, created together with this object, so all options and registered components
 * come from that module alone.
 */
package com.bumptech.glide;

import android.content.Context;

import java.util.Collections;
import java.util.Set;

import ru.quarodex.andgalaxy.util.GalaxyGlideModule;

/**
 * What Glide's annotation processor generates for the app's module: Glide looks this class up by name
 * at its first use and hands its options and components to GalaxyGlideModule.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final GalaxyGlideModule appGlideModule = new GalaxyGlideModule();

    /**
     * The context argument is ignored; all set-up happens in the field initializer.
     */
    GeneratedAppGlideModuleImpl(Context context) {
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        // No library module is excluded, so none is skipped on that account.
        return Collections.emptySet();
    }
}
