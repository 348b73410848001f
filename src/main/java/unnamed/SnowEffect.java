package unnamed;

public class SnowEffect {
}
