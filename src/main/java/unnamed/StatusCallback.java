package unnamed;

public interface StatusCallback
{
	/**
	 * from is the checking thread. status is 0 when AppData was ready, else 1.
	 */
	void onResult(StatusCheckThread from, int status);
}
