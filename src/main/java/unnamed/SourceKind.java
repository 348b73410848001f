/*
 * Three kinds of source, each holding a fixed label string.
 */
package unnamed;

public enum SourceKind {
    UNKNOWN(""),
    APP("app"),
    DEVELOPER("developer");
    
    public final String label;

    SourceKind(String str) {
        this.label = str;
    }
}
