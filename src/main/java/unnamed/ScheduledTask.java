package unnamed;

/**
 * A task handed to a scheduler (ChatController keeps the one showing its display in
 * displayDisposable); no caller uses any of its members yet.
 */
public class ScheduledTask {
}
