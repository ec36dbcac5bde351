// Replacement for RxJava 2's io.reactivex.ObservableOnSubscribe (obfuscated name r8.p_2).
package r8;

public interface p_2<T> {
    void subscribe(o_2<T> emitter) throws Exception;
}
