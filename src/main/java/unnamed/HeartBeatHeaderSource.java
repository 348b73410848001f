package unnamed;

/**
 * The side of UserDataStore that loads the stored header (UserDataStore.load) and flushes new
 * entries (UserDataStore.flush). Named apart from the class HeaderSource, which the planet screen
 * builds with a kind.
 */
public interface HeartBeatHeaderSource {
}
