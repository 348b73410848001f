// Stands for a Google library internal that HttpRequest2 (type 12) only holds.
package unnamed;

public final class ModuleLoader {
}
