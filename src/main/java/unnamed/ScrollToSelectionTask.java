package unnamed;

import com.lorsalor.game.baijiaxing.TopicActivity;

public class ScrollToSelectionTask implements Runnable
{
	final TopicActivity activity;

	public ScrollToSelectionTask(TopicActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void run()
	{
		// Moves the topic list to the selected position held by AppData.
		TopicActivity.getTopicList(activity).setSelection(AppData.getLastPosition());
	}
}
