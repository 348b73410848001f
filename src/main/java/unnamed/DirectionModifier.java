package unnamed;

public class DirectionModifier {
}
