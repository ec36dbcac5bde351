// Replacement for RxJava 2's io.reactivex.SingleEmitter (obfuscated name r8.u_2).
package r8;

public interface u_2<T> {
    void onSuccess(T value);

    void onError(Throwable error);
}
