/*
 * Kotlin Function1 adapter that turns a page record into its rendered document by delegating to
 * the screen's HtmlTemplate. kind is stored, but invoke never reads it, so all screens render the
 * same way.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A screen's page-text hook for its browser listeners: gives the document its page template makes
 * for a page. kind tells which screen made it (0 astral, 1 start screen, 2 planet).
 */
public final class CommandRouterCommit implements Function1 {
    public final HtmlTemplate template;
    public final int kind;

    public CommandRouterCommit(HtmlTemplate template, int kind) {
        this.template = template;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object page) {
        // The argument must be a PageRecord; any other type fails with ClassCastException.
        return this.template.render((PageRecord) page);
    }
}
