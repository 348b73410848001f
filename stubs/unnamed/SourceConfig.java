// Stand-in for the RuStore pay SDK's internal SourceConfig part of a RequestConfig (SDK not served); RequestConfig only holds it.
package unnamed;

public final class SourceConfig {
}
