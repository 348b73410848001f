// Stands for the tracer SDK's description of the library that reports (package, version, build, environment).
package unnamed;

public final class LibraryInfo {
    public String packageName;
    public String versionName;
    public String buildUuid;
    public String environment;
}
