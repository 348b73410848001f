// Stands for the tracer SDK's state of its stored drop records (unloaded, loaded or sent).
package unnamed;

public abstract class BaseState {
}
