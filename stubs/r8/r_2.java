// Replacement for RxJava 2's io.reactivex.Observer (obfuscated name r8.r_2).
package r8;

import u8.b;

public interface r_2<T> {
    void onSubscribe(b d);

    void onNext(T value);

    void onError(Throwable e);

    void onComplete();
}
