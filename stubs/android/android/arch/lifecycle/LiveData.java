// Stand-in for android.arch.lifecycle 1.1.1 (not served by a registry): the members support 28 calls.
// Observers are told of each value while their owner is at least STARTED.
package android.arch.lifecycle;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class LiveData<T> {
    private final Map<Observer<? super T>, LifecycleOwner> observers = new LinkedHashMap<>();

    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        observers.put(observer, owner);
    }

    public void removeObserver(Observer<? super T> observer) {
        observers.remove(observer);
    }

    /**
     * Unlike the library, no value is kept and no thread is checked.
     */
    protected void setValue(T value) {
        for (Map.Entry<Observer<? super T>, LifecycleOwner> e : observers.entrySet()) {
            if (e.getValue().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                e.getKey().onChanged(value);
            }
        }
    }
}
