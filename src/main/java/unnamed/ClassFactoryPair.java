/*
 * Holds a model class and a Factory together in two final fields, set once by the constructor.
 */
package unnamed;

public final class ClassFactoryPair {
    public final Factory factory;
    public final Class modelClass;

    public ClassFactoryPair(Class cls, Factory factory) {
        this.modelClass = cls;
        this.factory = factory;
    }
}
