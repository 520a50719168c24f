// Stand-in for the B4A runtime's ConcreteViewWrapper (Basic4android core library), which can't be
// had: it wraps one view and places it through its AbsoluteLayout params, as B4A's designer does.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

@SuppressWarnings("deprecation")
public class ConcreteViewWrapper {
    private View view;

    public void setObject(View view) {
        this.view = view;
    }

    public View getObject() {
        return view;
    }

    private AbsoluteLayout.LayoutParams params() {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        AbsoluteLayout.LayoutParams a = lp instanceof AbsoluteLayout.LayoutParams
                ? (AbsoluteLayout.LayoutParams) lp : new AbsoluteLayout.LayoutParams(0, 0, 0, 0);
        view.setLayoutParams(a);
        return a;
    }

    public void setLeft(int left) {
        params().x = left;
        view.requestLayout();
    }

    public void setTop(int top) {
        params().y = top;
        view.requestLayout();
    }

    public void setWidth(int width) {
        params().width = width;
        view.requestLayout();
    }

    public void setHeight(int height) {
        params().height = height;
        view.requestLayout();
    }
}
