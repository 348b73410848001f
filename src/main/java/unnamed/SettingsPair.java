/*
 * Immutable pair of ProviderSettings and ProviderSource; the getClass calls make a null argument
 * throw a NullPointerException at construction.
 */
package unnamed;

public final class SettingsPair
{
    public final ProviderSettings first;
    public final ProviderSource second;
    
    public SettingsPair(final ProviderSettings first, final ProviderSource second) {
        first.getClass();
        second.getClass();
        this.first = first;
        this.second = second;
    }
}
