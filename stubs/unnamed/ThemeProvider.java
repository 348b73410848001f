// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import ru.rustore.sdk.pay.model.SdkTheme;

/** The theme the payment pages are shown in. */
public final class ThemeProvider {
    public volatile SdkTheme theme = SdkTheme.LIGHT;

    public ThemeProvider() {
    }

    public ThemeProvider(ThemeSource themeSource) {
    }

    public SdkTheme getTheme() {
        return theme;
    }
}
