// Stands for the tracer SDK's drop storage state: records not yet read from the file.
package unnamed;

public final class UnloadedDrops extends BaseState {
}
