/*
 * Callback that stores an outcome into resultRef.a and then releases a CountDownLatch, so a thread
 * blocked in await can read the outcome.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;

public final class LatchCallback extends v01 implements lk0 {
    public final int type;
    public final tm1 resultRef;
    public final CountDownLatch latch;

    public LatchCallback(tm1 resultRef, CountDownLatch countDownLatch, int i) {
        super(1);
        this.type = i;
        this.resultRef = resultRef;
        this.latch = countDownLatch;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.type;
        tm1 ref = this.resultRef;
        CountDownLatch countDownLatch = this.latch;
        cb2 unit = cb2.a;
        switch (i) {
            case 0:
                // Failure: store the throwable as a failed result.
                Throwable th = (Throwable) obj;
                ref.a = new lp1(new kp1(th));
                countDownLatch.countDown();
                return unit;
            default:
                // Any type other than 0 stores the value itself. In both branches the field is
                // written before countDown, which makes the write visible to the thread returning
                // from await.
                ref.a = new lp1(obj);
                countDownLatch.countDown();
                return unit;
        }
    }
}
