package unnamed;

public class ObjectViewCallback {
}
