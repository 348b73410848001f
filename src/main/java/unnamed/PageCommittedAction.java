package unnamed;

import java.util.LinkedHashMap;

/** A page command CommandDispatcher.dispatchCommand carries out. */
public final class PageCommittedAction extends Action {
    public final LinkedHashMap headers;
    public final int status;

    public PageCommittedAction(LinkedHashMap headers, int status) {
        this.headers = headers;
        this.status = status;
    }
}
