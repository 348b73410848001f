/*
 * One Function1 class that serves two kinds of callback, chosen by the kind field. Both branches
 * return Unit, so the caller gets no value back.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * What a page command of {@link CommandDispatcher} does once its answer comes. Kind 0: the answer
 * of the panel a {@link ShowPanelAction} showed; when it is yes, the panel's own action is carried
 * out. Kind 1: the wait a {@link WaitAction} started is over without a page answering, so the tab
 * takes new requests again (as when a page arrives).
 */
public final class ActionCallback implements Function1<Object, Object> {
    public final CommandDispatcher dispatcher;
    public final Action action;
    /**
     * 0 handles a panel answer; any other value takes the default branch.
     */
    public final int kind;

    public ActionCallback(CommandDispatcher dispatcher, Action action, int kind) {
        this.dispatcher = dispatcher;
        this.action = action;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object answer) {
        switch (this.kind) {
            case 0: {
                // For kind 0 the action must be a ShowPanelAction, or this cast throws.
                Action confirmed = ((ShowPanelAction) this.action).action;
                // Only Boolean true counts as yes. false, null or any other answer leaves the
                // wrapped action undone, as does a panel that has no action.
                if (Boolean.TRUE.equals(answer) && confirmed != null) {
                    this.dispatcher.dispatchCommand(confirmed);
                }
                return Unit.INSTANCE;
            }
            default: {
                this.dispatcher.clientHolder.tab.loading = false;
                return Unit.INSTANCE;
            }
        }
    }
}
