// Stands for the RuStore Pay SDK's settings value (internal) that ConfigHolder keeps; no caller reads its members.
package unnamed;

public final class Settings {
}
