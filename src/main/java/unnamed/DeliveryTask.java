/*
 * Runnable that, when run, has the owner prepare the item and then deliver it with the stored
 * delay and force flag; both kind branches do the same two steps in the same order.
 */
package unnamed;

public final class DeliveryTask implements Runnable {

    /**
     * Selects the branch in run; any value other than 0 takes the default branch.
     */
    public final int kind;

    public final DeliveryItem item;

    public final long delay;

    public final boolean force;

    public final DeliveryOwner owner;

    public DeliveryTask(DeliveryOwner owner, DeliveryItem item, long delay, boolean force, int i) {
        this.kind = i;
        this.item = item;
        this.delay = delay;
        this.force = force;
        this.owner = owner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                this.owner.prepare(this.item);
                this.owner.deliver(this.item, this.delay, this.force);
                return;
            default:
                this.owner.prepare(this.item);
                this.owner.deliver(this.item, this.delay, this.force);
                return;
        }
    }
}
