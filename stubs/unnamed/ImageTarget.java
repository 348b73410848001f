// Stands for the RuStore SDK's image loading target (the request that an image was loaded for).
package unnamed;

public final class ImageTarget {
}
