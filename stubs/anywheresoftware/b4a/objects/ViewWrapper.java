// Stand-in for the B4A runtime's ViewWrapper: a view placed by left, top, width and height.
package anywheresoftware.b4a.objects;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import anywheresoftware.b4a.AbsObjectWrapper;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    private FrameLayout.LayoutParams params() {
        ViewGroup.LayoutParams p = getObject().getLayoutParams();
        FrameLayout.LayoutParams lp = p instanceof FrameLayout.LayoutParams ? (FrameLayout.LayoutParams) p
                : p == null ? new FrameLayout.LayoutParams(0, 0) : new FrameLayout.LayoutParams(p);
        lp.gravity = Gravity.LEFT | Gravity.TOP;
        return lp;
    }

    public void setLeft(int left) {
        FrameLayout.LayoutParams lp = params();
        lp.leftMargin = left;
        getObject().setLayoutParams(lp);
    }

    public void setTop(int top) {
        FrameLayout.LayoutParams lp = params();
        lp.topMargin = top;
        getObject().setLayoutParams(lp);
    }

    public void setWidth(int width) {
        FrameLayout.LayoutParams lp = params();
        lp.width = width;
        getObject().setLayoutParams(lp);
    }

    public void setHeight(int height) {
        FrameLayout.LayoutParams lp = params();
        lp.height = height;
        getObject().setLayoutParams(lp);
    }

    public int getLeft() {
        return params().leftMargin;
    }

    public int getTop() {
        return params().topMargin;
    }

    /** The set width, or the laid-out width when the view only fills or wraps. */
    public int getWidth() {
        int w = params().width;
        return w >= 0 ? w : getObject().getWidth();
    }

    public int getHeight() {
        int h = params().height;
        return h >= 0 ? h : getObject().getHeight();
    }
}
