// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** An app's details as the server answers them: its name, icon URL, package name and price. */
public final class AppDetailsResponse {
    public final String name;
    public final String icon;
    public final String packageName;
    public final String price;

    public AppDetailsResponse(String name, String icon, String packageName, String price) {
        this.name = name;
        this.icon = icon;
        this.packageName = packageName;
        this.price = price;
    }
}
