// Replacement for RxJava 2's io.reactivex.Observable (obfuscated name r8.n_2): a thin adapter that
// hands on to RxJava 2.2.21. b = create, m = subscribeOn, h = observeOn, subscribe = subscribe(Observer).
package r8;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class n_2<T> {
    private final Observable<T> observable;

    private n_2(Observable<T> observable) {
        this.observable = observable;
    }

    public static <T> n_2<T> b(final p_2<T> source) {
        return new n_2<>(Observable.<T>create(emitter -> source.subscribe(new o_2<T>() {
            @Override
            public void onNext(T value) {
                emitter.onNext(value);
            }

            @Override
            public void onError(Throwable error) {
                // RxJava puts a NullPointerException in place of a null error
                emitter.onError(error);
            }
        })));
    }

    public n_2<T> m(q_2 scheduler) {
        return new n_2<>(observable.subscribeOn(scheduler.scheduler));
    }

    public n_2<T> h(q_2 scheduler) {
        return new n_2<>(observable.observeOn(scheduler.scheduler));
    }

    public void subscribe(final r_2<? super T> observer) {
        observable.subscribe(new Observer<T>() {
            @Override
            public void onSubscribe(Disposable d) {
                observer.onSubscribe(new u8.b() {
                });
            }

            @Override
            public void onNext(T value) {
                observer.onNext(value);
            }

            @Override
            public void onError(Throwable e) {
                observer.onError(e);
            }

            @Override
            public void onComplete() {
                observer.onComplete();
            }
        });
    }
}
