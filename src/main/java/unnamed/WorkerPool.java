/*
 * Builds a fixed array of size WorkerThread instances, each from the same ThreadFactory; a
 * negative size throws NegativeArraySizeException.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class WorkerPool
{
	public final WorkerThread[] workers;
	public final int size;
	public long sequence;
	
	public WorkerPool(int size, ThreadFactory factory)
	{
		this.workers = new WorkerThread[this.size = size];
		for(int i = 0; i < size; i++)
			this.workers[i] = new WorkerThread(factory);
	}
}
