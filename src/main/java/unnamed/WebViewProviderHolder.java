/*
 * Builds one shared provider factory when the class loads. The handler from
 * EnumUtils.fetchProviderFactoryHandler is cast to WebViewProviderFactoryBoundaryInterface and
 * wrapped in a MultiServiceAdapter. A missing class falls back to FallbackProviderFactory, while
 * reflection failures go to ErrorLogger.rethrow.
 */
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;

import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;

public abstract class WebViewProviderHolder {
    public static final ConfigFetcher providerFactory;

    static {
        ConfigFetcher factory;
        try {
            factory = new MultiServiceAdapter((WebViewProviderFactoryBoundaryInterface)ErrorTypeResolver.castToBoundaryInterface(
                    WebViewProviderFactoryBoundaryInterface.class, EnumUtils.fetchProviderFactoryHandler()));
        } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
            ErrorLogger.rethrow(e);
            // Reached only if rethrow returns; assigning null keeps the final field assigned on
            // every path.
            factory = null;
        } catch (ClassNotFoundException e) {
            factory = new FallbackProviderFactory(10);
        }
        providerFactory = factory;
    }
}
