package unnamed;

public interface StatusCallback
{
	/**
	 * from is the checking thread. index is 0 when AppData was ready, else 1.
	 */
	void onResult(StatusCheckThread from, int index);
}
