// Replacement for RxJava 2's io.reactivex.schedulers.Schedulers (obfuscated name p9.a): b() = io().
package p9;

import io.reactivex.schedulers.Schedulers;

import r8.q_2;

public final class a {
    public static q_2 b() {
        return new q_2(Schedulers.io());
    }
}
