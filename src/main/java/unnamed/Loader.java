package unnamed;

/** A node of the image loaders' tree (Glide's request manager tree node); RequestManagerFactory.build takes one. */
public interface Loader {
}
