package unnamed;

// One parameter of a posted form.
public abstract class RequestParam {
}
