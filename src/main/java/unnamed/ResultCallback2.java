/*
 * Single-method callback that receives a Path2 result.
 */
package unnamed;

public interface ResultCallback2
{
	void onResult(Path2 path);
}
