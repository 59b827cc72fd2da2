// Stand-in for android.arch.lifecycle 1.1.1 (not served by a registry): the members support 28 calls.
package android.arch.lifecycle;

import java.util.HashMap;
import java.util.Map;

public class ViewModelStore {
    final Map<String, ViewModel> map = new HashMap<>();

    public final void clear() {
        for (ViewModel vm : map.values()) {
            vm.onCleared();
        }
        map.clear();
    }
}
