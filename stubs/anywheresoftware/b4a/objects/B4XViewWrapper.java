// Stand-in for the B4A runtime's XUI view wrapper (B4XView), its XUI object and B4XBitmap.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.objects.streams.File;

public class B4XViewWrapper extends ViewWrapper<View> {
    /** Loads a layout into this panel. */
    public void LoadLayout(String layoutFile, BA ba) throws Exception {
        LayoutBuilder.loadLayout(layoutFile, ba, (ViewGroup) getObject());
    }

    /**
     * duration is ignored and the bounds change at once; B4XView animates the change over that
     * many milliseconds.
     */
    public void SetLayoutAnimated(int duration, int left, int top, int width, int height) {
        setLeft(left);
        setTop(top);
        setWidth(width);
        setHeight(height);
    }

    public void setColor(int color) {
        getObject().setBackgroundColor(color);
    }

    public void setText(CharSequence text) {
        ((TextView) getObject()).setText(text);
    }

    public void SetBitmap(Bitmap bitmap) {
        ((ImageView) getObject()).setImageBitmap(bitmap);
    }

    /** The height of the scroll view's inner panel. */
    public int getScrollViewContentHeight() {
        return ((ScrollView) getObject()).getChildAt(0).getLayoutParams().height;
    }

    public void setScrollViewContentHeight(int height) {
        View inner = ((ScrollView) getObject()).getChildAt(0);
        inner.getLayoutParams().height = height;
        inner.requestLayout();
    }

    public static class XUI {
        /**
         * eventName is ignored, so this panel raises no events, unlike XUI's panel, which raises
         * its events under that prefix.
         */
        public B4XViewWrapper CreatePanel(BA ba, String eventName) {
            B4XViewWrapper p = new B4XViewWrapper();
            p.setObject(new FrameLayout(ba.context));
            return p;
        }

        public boolean getIsB4J() {
            return false;
        }
    }

    public static class B4XBitmapWrapper extends AbsObjectWrapper<Bitmap> {
        /** format is "PNG", "JPEG" or "WEBP". */
        public void WriteToStream(File.OutputStreamWrapper out, int quality, String format) {
            getObject().compress(Bitmap.CompressFormat.valueOf(format), quality, out.getObject());
        }
    }
}
