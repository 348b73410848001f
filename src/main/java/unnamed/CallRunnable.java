package unnamed;

public final class CallRunnable implements Runnable {
    public final ScreenHolder holder;
    public final int mode;
    public CallRunnable(ScreenHolder holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final void run() {
        // Both modes show the browser with a null state; the mode does not change the
        // behaviour.
        switch(this.mode) {
            case 0: {
                this.holder.planet.showBrowser(null);
                break;
            }
            default: {
                this.holder.planet.showBrowser(null);
                break;
            }
        }
    }
}
