package unnamed;

public final class CallRunnable implements Runnable {
    public final PlanetHolder holder;
    public final int mode;
    public CallRunnable(PlanetHolder holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final void run() {
        // Both modes refresh the planet with a null argument; the mode does not change the
        // behaviour.
        switch(this.mode) {
            case 0: {
                this.holder.planet.refresh(null);
                break;
            }
            default: {
                this.holder.planet.refresh(null);
                break;
            }
        }
    }
}
