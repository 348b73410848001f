package unnamed;

/** Supplies two related values. */
public interface PairSource {
    /**
     * @return the first value.
     */
    PairFirst getFirst();

    /**
     * @return the second value.
     */
    PairSecond getSecond();
}
