package unnamed;

/** A one-shot source of a result: it hands the result or its failure to the subscriber. */
public interface Subscribable {
    void subscribe(CallbackSubscriber subscriber);
}
