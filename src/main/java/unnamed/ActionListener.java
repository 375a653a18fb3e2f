package unnamed;

public interface ActionListener
{
	/**
	 * index is the position of the chosen item.
	 */
	void onAction(int index);
}
