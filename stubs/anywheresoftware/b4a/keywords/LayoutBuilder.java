// Stand-in for the B4A runtime's LayoutBuilder (Basic4android core library), which can't be had: it
// loads a designer layout from res/layout/<name>.xml, wires each view's click to "<view>_click" of
// the module, and runs the layout's designer script designerscripts.LS_<name>.
package anywheresoftware.b4a.keywords;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;

import java.util.LinkedHashMap;

public class LayoutBuilder {
    public static class ViewWrapperAndAnchor {
        public final ConcreteViewWrapper vw = new ConcreteViewWrapper();

        ViewWrapperAndAnchor(View view) {
            vw.setObject(view);
        }
    }

    /** Nothing here reads the rate: the designer scripts are handed their scale by LoadLayout. */
    public static void setScaleRate(double rate) {
    }

    /** Sets the layout as the activity's content and returns its views by designer name. */
    public static LinkedHashMap<String, ViewWrapperAndAnchor> LoadLayout(String name, final BA ba) throws Exception {
        Context context = ba.activity;
        int id = context.getResources().getIdentifier(name, "layout", context.getPackageName());
        View root = LayoutInflater.from(context).inflate(id, null);
        LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<>();
        collect(root, views, ba);
        ba.activity.setContentView(root);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        Class.forName(context.getPackageName() + ".designerscripts.LS_" + name)
                .getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
                .invoke(null, views, dm.widthPixels, dm.heightPixels, dm.density);
        return views;
    }

    private static void collect(View view, LinkedHashMap<String, ViewWrapperAndAnchor> views, final BA ba) {
        if (view.getId() != View.NO_ID) {
            final String viewName = view.getResources().getResourceEntryName(view.getId());
            views.put(viewName, new ViewWrapperAndAnchor(view));
            view.setOnClickListener(v -> ba.raiseEvent2(v, false, viewName + "_click", false));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), views, ba);
        }
    }
}
