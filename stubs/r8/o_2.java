// Replacement for RxJava 2's io.reactivex.ObservableEmitter (obfuscated name r8.o_2).
package r8;

public interface o_2<T> {
    void onNext(T value);

    void onError(Throwable error);
}
