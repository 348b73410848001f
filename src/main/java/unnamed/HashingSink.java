/*
 * Poolable object for Glide's FactoryPools that carries a MessageDigest, exposing a StateVerifier
 * the pool uses to check the object's recycled state.
 */
package unnamed;

import com.bumptech.glide.util.pool.FactoryPools;
import com.bumptech.glide.util.pool.StateVerifier;

import java.security.MessageDigest;

public final class HashingSink implements FactoryPools.Poolable {
    public final StateVerifier buffer = StateVerifier.newInstance();
    public final MessageDigest digest;

    public HashingSink(MessageDigest digest) {
        this.digest = digest;
    }

    @Override
    public final StateVerifier getVerifier() {
        return this.buffer;
    }
}
