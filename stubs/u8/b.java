// Replacement for RxJava 2's io.reactivex.disposables.Disposable (obfuscated name u8.b); only the
// type of onSubscribe's parameter, no member of it is called.
package u8;

public interface b {
}
