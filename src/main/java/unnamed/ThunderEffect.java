package unnamed;

public class ThunderEffect {
}
