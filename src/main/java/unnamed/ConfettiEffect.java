package unnamed;

public class ConfettiEffect {
}
