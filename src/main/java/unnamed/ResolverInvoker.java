/*
 * Runs a host call and, if it fails with a TLS handshake or certificate error, retries once
 * against a fallback host. After a successful retry, a shared flag sends every later call straight
 * to the fallback host. The original error is rethrown when no TLS cause is found, when the
 * fallback host equals the original, or when the retry fails; in the last case the retry's error
 * is attached as suppressed.
 */
package unnamed;

import java.security.cert.CertPathValidatorException;
import java.security.cert.CertificateException;

import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLPeerUnverifiedException;

import kotlin.ExceptionsKt;

public final class ResolverInvoker {

    public final ResolverConfig resolverConfig;

    public final HostResolver fallbackResolver;

    /**
     * Once true, later calls go only to the fallback host; nothing here resets it.
     */
    public final FallbackFlag useFallback;

    public ResolverInvoker(ResolverConfig resolverConfig, HostResolver hostResolver, FallbackFlag fallbackFlag) {
        resolverConfig.getClass();
        hostResolver.getClass();
        fallbackFlag.getClass();
        this.resolverConfig = resolverConfig;
        this.fallbackResolver = hostResolver;
        this.useFallback = fallbackFlag;
    }

    public final ResolvedResult invokeWithRetry(String str, HostCall call) {
        str.getClass();
        // Calls made in fallback mode are not retried, and their errors propagate unchanged.
        if (useFallback.enabled.get()) {
            return (ResolvedResult) call.invoke(fallbackResolver.resolve(str));
        }
        try {
            return (ResolvedResult) call.invoke(str);
        } catch (Throwable th) {
            this.resolverConfig.getClass();
            Throwable current = th;
            int depth = 0;
            String fallbackHost;
            // Walk up to ten causes looking for a TLS failure that a fallback host may avoid
            while (true) {
                // A cause that equals itself ends the walk. For example, an IOException caused by
                // an SSLHandshakeException matches at depth 1.
                if (current != null && depth < 10) {
                    if (!(current instanceof SSLHandshakeException) && !(current instanceof SSLPeerUnverifiedException)
                            && !(current instanceof CertificateException) && !(current instanceof CertPathValidatorException)) {
                        Throwable cause = current.getCause();
                        if (cause != current) {
                            depth++;
                            current = cause;
                            continue;
                        }
                    } else {
                        // If the fallback host equals the original, there is no break, and control
                        // falls through to the no-retry path.
                        fallbackHost = this.fallbackResolver.resolve(str);
                        if (!fallbackHost.equals(str)) {
                            break;
                        }
                    }
                }
                // Reached when the chain ends, the depth limit is hit, or the fallback host is the
                // same as the original.
                fallbackHost = null;
                break;
            }
            if (fallbackHost == null) {
                throw th;
            }
            ResolvedResult result;
            try {
                result = (ResolvedResult) call.invoke(fallbackHost);
            } catch (Throwable th3) {
                ExceptionsKt.addSuppressed(th, th3);
                throw th;
            }
            // Set only after the retry succeeds, so a failing fallback does not redirect later
            // calls.
            this.useFallback.enabled.set(true);
            return result;
        }
    }
}
