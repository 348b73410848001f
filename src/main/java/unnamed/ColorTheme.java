/*
 * Holds one palette as plain colour strings for the views that read them. Nothing here checks the
 * strings, so a malformed one fails only when Color.parseColor reads it, with
 * IllegalArgumentException. Every field stays null until it is filled in.
 */
package unnamed;

/**
 * One palette (light or dark) of a colour theme ({@link ThemeInfo}). Every colour is a string
 * Color.parseColor takes: "#RRGGBB" or "#AARRGGBB". Grouped by the views that read them.
 */
public final class ColorTheme {
    // Screen background (ThemeColorizer, ThemeTarget, BrowserSheet), accents and the main colour
    // of the planet screen's icons.
    public String baseColor;
    /**
     * accentColor and the chat panel's accent are separate fields, so setting one leaves the other
     * unchanged.
     */
    public String accentColor;
    public String primaryColor;

    // Theme picker swatches (ThemeSheetFragment).
    public String backgroundColor;
    public String secondaryColor;

    // Toolbar and user list (ToolbarColorizer, ViewHolder, UserListSheet).
    public String headerColor;
    public String titleColor;
    public String subtitleColor;
    public String iconColor;
    public String listColor;
    public String footerColor;
    public String logoColor;
    public String itemTintColor;
    public String sheetColor;
    public String buttonColor;

    // Menu rows (MenuAddonAdapter).
    public String textColor;
    public String rippleColor;

    // Chat panel (PlanetChatPanel).
    public String accent;
    /**
     * This is the chat panel's background, kept apart from baseColor and backgroundColor above.
     */
    public String background;
    public String buttonBackground;
    public String buttonTint;
    public String disabledColor;
    public String dividerColor;
    public String enabledColor;
    public String highlightColor;
    public String hintColor;
    public String searchBackgroundColor;

    // Chat message bubbles by kind (ItemListAdapter).
    public String defaultBackground;
    public String defaultTitle;
    public String defaultSubtitle;
    public String defaultText;
    /**
     * Own bubbles have no title colour, and channel bubbles have only a background and a subtitle
     * colour.
     */
    public String ownBackground;
    public String ownSubtitle;
    public String ownText;
    public String highlightBackground;
    public String highlightTitle;
    public String highlightSubtitle;
    public String highlightText;
    public String channelBackground;
    public String channelSubtitle;
    public String systemTitle;
    public String systemText;
    public String actionTitle;
    public String actionOwnText;
    public String actionHighlightText;
    public String badgeColor;
}
