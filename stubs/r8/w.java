// Replacement for RxJava 2's io.reactivex.SingleOnSubscribe (obfuscated name r8.w).
package r8;

public interface w<T> {
    void subscribe(u_2<T> emitter) throws Exception;
}
