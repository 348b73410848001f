package unnamed;

// The part of the component graph that hands out the session repository.
public class SessionComponent {
    public SessionComponent() {
    }
}
