// Stands for the dependency holders of the outside SDKs (RuStore SDK, AppMetrica billing); their services are not rebuilt.
package unnamed;

/** The dependencies an SDK component is built from. */
public final class SessionFields {
    public Object firstSource;
    public Object secondSource;
    public Object thirdSource;
    public Object fourthSource;
    public Object firstStore;
    public Object secondStore;
    public Object dbConnection;
}
