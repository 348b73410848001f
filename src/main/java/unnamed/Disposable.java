package unnamed;

/** A subscription or resource that can be given up; dispose stops further results. */
public interface Disposable {
    void dispose();
}
