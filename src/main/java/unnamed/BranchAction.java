/*
 * A no-argument action that sends Unit on a result channel and then returns Unit. The branch code
 * chosen at construction selects a switch case, but every case does the same send and return.
 */
package unnamed;

import kotlin.Unit;

public final class BranchAction extends LambdaBase implements ResultSupplier {
    public final int branch;
    public final ResultChannel channel;

    /**
     * Any int is accepted for branch; values outside 0 to 2 take the default case, which behaves
     * the same.
     */
    public BranchAction(ResultChannel resultChannel, int branch) {
        super(0);
        this.branch = branch;
        this.channel = resultChannel;
    }

    @Override
    public final Object invoke() {
        int branch = this.branch;
        Unit result = Unit.INSTANCE;
        ResultChannel channel = this.channel;
        switch (branch) {
            case 0:
                channel.send(result);
                return result;
            case 1:
                channel.send(result);
                return result;
            case 2:
                channel.send(result);
                return result;
            default:
                channel.send(result);
                return result;
        }
    }
}
