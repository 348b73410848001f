/*
 * Maps a request to the action it stands for.
 */
package unnamed;

/** Answers a request with the Action it stands for. */
public interface Query {
    Action handleRequest(QueryInput input);
}
