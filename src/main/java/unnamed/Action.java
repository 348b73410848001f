package unnamed;

/**
 * Base of the actions a browser menu item carries (StringFlagOption, ProviderGroup, OptionItem, ...);
 * BrowserMenuItem tells them apart by their class.
 */
public abstract class Action {
}
