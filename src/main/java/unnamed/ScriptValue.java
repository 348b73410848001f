package unnamed;

// A value of the measurement script evaluator.
public interface ScriptValue {
}
