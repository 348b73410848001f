package unnamed;

/** The state of one of the two toolbar buttons a browser page may set (BrowserTab leftButton/rightButton). */
public final class ButtonState {
}
