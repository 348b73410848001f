// Stands for an androidx/kotlin library internal that unnamed.Utils copies (not public in the library version the build uses).
package unnamed;

/** A parsed font-family resource. */
public interface FontFamilyEntry {
}
