package unnamed;

/** An event after which a ViewerPanel refreshes (MenuView.k). */
public interface PanelEvent {
}
