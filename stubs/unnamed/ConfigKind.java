// Stand-in for the RuStore pay SDK's internal config kinds (SDK not served); their names are unknown here.
package unnamed;

public enum ConfigKind {
}
