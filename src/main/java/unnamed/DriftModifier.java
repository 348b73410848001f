package unnamed;

public class DriftModifier {
}
