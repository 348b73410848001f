// Stands for an internal type of play-services-measurement's script engine (obfuscated there): evaluates against a context and arguments.
package unnamed;

import java.util.List;

public interface Evaluator {
    Value evaluate(FontRequest request, List args);
}
