/*
 * A SessionComponent that keeps the repository provider in a non-final field that can be
 * reassigned.
 */
package unnamed;

public class SessionModule extends SessionComponent {
    public InstanceProvider repositoryProvider;

    public SessionModule(InstanceProvider repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }
}
