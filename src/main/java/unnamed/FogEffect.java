package unnamed;

public class FogEffect {
}
