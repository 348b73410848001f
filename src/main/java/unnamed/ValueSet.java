package unnamed;

/** A fixed set of values read one by one: four numbers, four texts, a scale, flags and insets. */
public interface ValueSet {
    int firstInt();

    int secondInt();

    int thirdInt();

    int fourthInt();

    String firstText();

    String secondText();

    String thirdText();

    String fourthText();

    float scale();

    int flags();

    EdgeInsets insets();
}
