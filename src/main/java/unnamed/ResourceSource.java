/*
 * Four parameterless getters, one per browser dependency; both chains share the PageChain type, so
 * either can load pages the same way.
 */
package unnamed;

/** Gives the browser its page chains, the confirmation host and the client-action handler. */
public interface ResourceSource {
    PageChain getPrimaryChain();

    PageChain getSecondaryChain();

    ToolbarHost getHost();

    ClientActionHandler getHandlerHolder();
}
