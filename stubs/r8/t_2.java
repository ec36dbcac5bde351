// Replacement for RxJava 2's io.reactivex.Single (obfuscated name r8.t_2): a thin adapter that
// hands on to RxJava 2.2.21. c = create, i = subscribeOn, d = observeOn, a = subscribe(SingleObserver).
package r8;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class t_2<T> {
    private final Single<T> single;

    private t_2(Single<T> single) {
        this.single = single;
    }

    public static <T> t_2<T> c(final w<T> source) {
        return new t_2<>(Single.<T>create(emitter -> source.subscribe(new u_2<T>() {
            @Override
            public void onSuccess(T value) {
                emitter.onSuccess(value);
            }

            @Override
            public void onError(Throwable error) {
                emitter.onError(error);
            }
        })));
    }

    public t_2<T> i(q_2 scheduler) {
        return new t_2<>(single.subscribeOn(scheduler.scheduler));
    }

    public t_2<T> d(q_2 scheduler) {
        return new t_2<>(single.observeOn(scheduler.scheduler));
    }

    public void a(final v<? super T> observer) {
        single.subscribe(new SingleObserver<T>() {
            @Override
            public void onSubscribe(Disposable d) {
                observer.onSubscribe(new u8.b() {
                });
            }

            @Override
            public void onSuccess(T value) {
                observer.onSuccess(value);
            }

            @Override
            public void onError(Throwable e) {
                observer.onError(e);
            }
        });
    }
}
