package unnamed;

import com.bumptech.glide.util.pool.FactoryPools;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Routes small actions by kind; the chat service keeps one (kind 18) for building its launcher shortcuts. */
public final class ActionRouter implements FactoryPools.Factory {
    public final int kind;

    public ActionRouter(int kind) {
        this.kind = kind;
    }

    /** Kind 14 fills Glide's key pool (MultiRoleHolder kind 7): a SHA-256 digest holder. */
    @Override
    public Object create() {
        try {
            return new HashingSink(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }
}
