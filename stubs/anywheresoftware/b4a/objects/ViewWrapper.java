// Stand-in for the B4A runtime's ViewWrapper (outside code): wraps an android View; left/top/width/height
// are read from and written to the view's BALayout.LayoutParams, so designer scripts can place views.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BALayout;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {

	/** The view's absolute-layout params; a view without params gets new ones at its current place. */
	private ViewGroup.LayoutParams params() {
		View v = getObject();
		ViewGroup.LayoutParams p = v.getLayoutParams();
		if (p == null) {
			p = new BALayout.LayoutParams(v.getLeft(), v.getTop(), v.getWidth(), v.getHeight());
			v.setLayoutParams(p);
		}
		return p;
	}

	private void changed() {
		getObject().requestLayout();
	}

	public int getLeft() {
		ViewGroup.LayoutParams p = params();
		return p instanceof BALayout.LayoutParams ? ((BALayout.LayoutParams) p).left : getObject().getLeft();
	}

	public void setLeft(int left) {
		ViewGroup.LayoutParams p = params();
		if (p instanceof BALayout.LayoutParams)
			((BALayout.LayoutParams) p).left = left;
		else
			getObject().setLeft(left);
		changed();
	}

	public int getTop() {
		ViewGroup.LayoutParams p = params();
		return p instanceof BALayout.LayoutParams ? ((BALayout.LayoutParams) p).top : getObject().getTop();
	}

	public void setTop(int top) {
		ViewGroup.LayoutParams p = params();
		if (p instanceof BALayout.LayoutParams)
			((BALayout.LayoutParams) p).top = top;
		else
			getObject().setTop(top);
		changed();
	}

	/** The width in the params; a MATCH_PARENT/WRAP_CONTENT width reads as the laid-out width. */
	public int getWidth() {
		int w = params().width;
		return w >= 0 ? w : getObject().getWidth();
	}

	public void setWidth(int width) {
		params().width = width;
		changed();
	}

	public int getHeight() {
		int h = params().height;
		return h >= 0 ? h : getObject().getHeight();
	}

	public void setHeight(int height) {
		params().height = height;
		changed();
	}

	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	/** Draws the bitmap, stretched, as the view's background. */
	public BitmapDrawable SetBackgroundImageNew(Bitmap bitmap) {
		BitmapDrawable d = new BitmapDrawable(getObject().getResources(), bitmap);
		getObject().setBackground(d);
		return d;
	}

	public Object getTag() {
		return getObject().getTag();
	}

	public void setTag(Object tag) {
		getObject().setTag(tag);
	}
}
