package unnamed;

public class CardsCallback {
}
