package unnamed;

/** What a page asks of the in-app browser through an X-Galaxy response header (ViewUtils.parseDirectives). */
public abstract class HeaderDirective {
}
