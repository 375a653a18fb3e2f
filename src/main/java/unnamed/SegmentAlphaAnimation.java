package unnamed;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.lorsalor.widget.segmentlist.SegmentListView;

/**
 * <p>Changes the alpha value of a
 * segment.<p>
 *
 */
public class SegmentAlphaAnimation extends Animation
{
	final SegmentListView segmentList;

	/**
	 * Alpha applied to every frame. It starts at 1.0, fully opaque, until setAlpha changes it.
	 */
	protected float alpha;

	//==============================================
	// Constructor
	//==============================================

	/************************************************
	 * Constructor for animation
	 * @param segmentList segment list view
	 ***********************************************/
	public SegmentAlphaAnimation(SegmentListView segmentList)
	{
		this.alpha = 1.0f;
		this.segmentList = segmentList;
	}

	//==============================================
	// Methods
	//==============================================

	/*************************************************
	* Sets the alpha value of the animation
	* @param alpha
 	************************************************/
	public void setAlpha(float alpha)
	{
		// Affects the next applyTransformation call. There is no interpolation from the old value.
		this.alpha = alpha;
	}

	@Override
	protected void applyTransformation(float pct, Transformation transform)
	{
		// pct is ignored, so every frame of the animation gets the same constant alpha.
		transform.setAlpha(alpha);
	}

	/**
	 * Only alpha is altered, so bounds and the transformation matrix are reported as unchanged.
	 */
	@Override
	public boolean willChangeBounds()
	{
		return false;
	}

	@Override
	public boolean willChangeTransformationMatrix()
	{
		return false;
	}
}
