/*
 * Static helper that hands signing to the translator of the application object, reached through
 * AppContext. That context must therefore be a GalaxyApplication, or the cast fails.
 */
package ru.quarodex.andgalaxy.billing;

import ru.quarodex.andgalaxy.GalaxyApplication;
import unnamed.AppContext;

/** Signs a billing server command with the app's current request signer (the key the chat server sent). */
final class RequestSigner {
    private RequestSigner() {
    }

    static String sign(String data) {
        return ((GalaxyApplication) AppContext.getInstance().context).translator.sign(data);
    }
}
