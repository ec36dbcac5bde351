// Replacement for RxJava 2's io.reactivex.SingleObserver (obfuscated name r8.v).
package r8;

import u8.b;

public interface v<T> {
    void onSubscribe(b d);

    void onSuccess(T value);

    void onError(Throwable e);
}
