// Stands for an internal type of play-services-measurement's script engine (obfuscated there): a value a script gives.
package unnamed;

public interface Value {
}
