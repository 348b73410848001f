/*
 * One class with two roles, chosen by kind. invoke turns a page-information JSON string into a
 * page-committed action. create supplies fresh SHA-256 digest holders to a Glide object pool.
 */
package unnamed;

import com.bumptech.glide.util.pool.FactoryPools;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Routes small actions by kind; the chat service keeps one (kind 18) for building its launcher shortcuts,
 * a browser's bridge one (kind 1) that turns the page's information into the page-committed action.
 */
public final class ActionRouter implements FactoryPools.Factory, kotlin.jvm.functions.Function1 {
    public final int kind;

    public ActionRouter(int kind) {
        this.kind = kind;
    }

    /** Kind 1: the page's information (JSON, as getPageInformation answers) for the dispatcher; null when it isn't JSON. */
    @Override
    public Object invoke(Object message) {
        // Any kind other than 1 yields null without parsing. A string the parser rejects also
        // gives null info, so the caller sees null in both cases.
        PageInformation info = this.kind == 1 ? PageInfoParsing.jsonToPageInfo((String) message) : null;
        return info == null ? null : new PageCommittedAction(info.params, info.scroll);
    }

    /** Kind 14 fills Glide's key pool (MultiRoleHolder kind 7): a SHA-256 digest holder. */
    @Override
    public Object create() {
        try {
            return new HashingSink(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            // Java platforms must provide SHA-256, so this wrap of the checked exception is not
            // expected to be reached.
            throw new RuntimeException(e);
        }
    }
}
