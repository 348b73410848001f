// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** A bank app as the server lists it. */
public final class BankAppDto {
    public final String name;
    public final String logoUrl;
    public final String packageName;
    public final String schema;

    public BankAppDto(String name, String logoUrl, String packageName, String schema) {
        this.name = name;
        this.logoUrl = logoUrl;
        this.packageName = packageName;
        this.schema = schema;
    }
}
