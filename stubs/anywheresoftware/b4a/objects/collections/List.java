// Stand-in for the B4A runtime's List (Basic4android core library), which can't be had: a B4A list
// over a java.util.ArrayList, with the members the project calls.
package anywheresoftware.b4a.objects.collections;

import java.util.ArrayList;

public class List {
    private java.util.List<Object> list;

    public void Initialize() {
        list = new ArrayList<>();
    }

    public boolean IsInitialized() {
        return list != null;
    }

    public void Clear() {
        list.clear();
    }

    public void Add(Object item) {
        list.add(item);
    }

    public Object Get(int index) {
        return list.get(index);
    }

    public int getSize() {
        return list.size();
    }

    public java.util.List<Object> getObject() {
        return list;
    }
}
