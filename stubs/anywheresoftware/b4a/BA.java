// Stand-in for the B4A runtime's BA (Basic4android core library), which can't be had: it raises a
// module's events by calling its sub "_<eventname>" by reflection, as the real runtime does.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Locale;

public class BA {
    @Retention(RetentionPolicy.RUNTIME) @Target(ElementType.TYPE)
    public @interface Author { String value(); }

    @Retention(RetentionPolicy.RUNTIME) @Target(ElementType.TYPE)
    public @interface ShortName { String value(); }

    @Retention(RetentionPolicy.RUNTIME) @Target(ElementType.TYPE)
    public @interface Version { float value(); }

    @Retention(RetentionPolicy.RUNTIME) @Target(ElementType.TYPE)
    public @interface ActivityObject { }

    @Retention(RetentionPolicy.RUNTIME) @Target({ElementType.TYPE, ElementType.METHOD})
    public @interface Hide { }

    public static Locale cul = Locale.US;

    /** The application's context, set by each BA made. */
    public static Context applicationContext;
    public final Context context;
    public Activity activity;
    public BA processBA;
    public Service service;
    private final Class<?> module;
    private final Object instance;

    /** A BA for the module class (its subs static) or module instance; the activity when context is one. */
    public BA(Context context, BA processBA, Object module) {
        this.context = context;
        applicationContext = context.getApplicationContext();
        this.processBA = processBA;
        this.module = module instanceof Class ? (Class<?>) module : module.getClass();
        this.instance = module instanceof Class ? null : module;
        if (context instanceof Activity) activity = (Activity) context;
        if (context instanceof Service) service = (Service) context;
    }

    public static void Log(String message) {
        android.util.Log.i("B4A", message);
    }

    private Method findSub(String name, int argCount) {
        String sub = "_" + name.toLowerCase(cul);
        for (Method m : module.getMethods()) {
            if (m.getName().equals(sub) && (argCount < 0 || m.getParameterCount() == argCount)) return m;
        }
        return null;
    }

    public boolean subExists(String name) {
        return findSub(name, -1) != null;
    }

    /**
     * This stub ignores sender and allowDuringPause, so Sender is never set and events run even
     * while the activity is paused; the real BA keeps sender for the Sender keyword and drops an
     * event raised while paused unless allowDuringPause is true.
     */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String eventName,
            boolean throwErrorIfMissing, Object... params) {
        Method m = findSub(eventName, params == null ? 0 : params.length);
        if (m == null) {
            if (throwErrorIfMissing) throw new RuntimeException("Sub " + eventName + " was not found.");
            return null;
        }
        try {
            return m.invoke(instance, params);
        } catch (InvocationTargetException e) {
            Throwable t = e.getCause();
            throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseEventFromUI(final Object sender, final String eventName, final Object... params) {
        new Handler(Looper.getMainLooper()).post(() -> raiseEvent2(sender, false, eventName, false, params));
    }

    public String getClassNameWithoutPackage() {
        return module.getSimpleName();
    }
}
