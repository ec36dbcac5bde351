// Replacement for RxAndroid's io.reactivex.android.schedulers.AndroidSchedulers (obfuscated name
// t8.a): a() = mainThread().
package t8;

import io.reactivex.android.schedulers.AndroidSchedulers;

import r8.q_2;

public final class a {
    public static q_2 a() {
        return new q_2(AndroidSchedulers.mainThread());
    }
}
