// Stands for a Firebase sessions internal that HttpRequest2 (type 5) hands to SessionComponent.
package unnamed;

public final class DataCollectionHelper {
}
