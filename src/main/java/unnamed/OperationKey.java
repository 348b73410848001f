package unnamed;

// Key of one element of an Operation (a coroutine context).
public interface OperationKey {
}
