/*
 * Runs the first task and then the second in a finally block, so the second runs even when the
 * first throws; if the second also throws, its exception replaces the first's.
 */
package unnamed;

public final class FinallyChainTask extends BaseTask {

    public final BaseTask first;
    public final BaseTask second;
    public FinallyChainTask(
            BaseTask first, BaseTask second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void execute() {
        BaseTask finallyTask = this.second;

        try {
            this.first.execute();
        } finally {
            finallyTask.execute();
        }
    }
}
