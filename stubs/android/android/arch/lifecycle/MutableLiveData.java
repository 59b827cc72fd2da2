// Stand-in for android.arch.lifecycle 1.1.1 (not served by a registry): the members support 28 calls.
package android.arch.lifecycle;

public class MutableLiveData<T> extends LiveData<T> {
    @Override
    public void setValue(T value) {
        super.setValue(value);
    }
}
