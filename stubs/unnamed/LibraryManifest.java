// Stands for the RuStore SDK: the manifest a RuStore library publishes about itself (not served by any registry).
package unnamed;

public interface LibraryManifest {
}
