package u1;

import com.dzorder.netbean.ComicPayOrderBeanInfo;

import java.util.Map;

/** Presenter contract of the comic order page. */
public interface s_2 {
    /** Takes the host page and the observer the order reports to. */
    void a();

    /** Reads the order params from the intent and notes the user id. */
    void d();

    Map<String, String> getParams();

    /** Loads the order page from the server. */
    void h();

    /** On resume: reloads after a visit to the recharge list. */
    void f();

    /** On resume: the page view. */
    void c();

    /** Whether the user id changed since the last load. */
    boolean e();

    /** Reloads for the new user. */
    void b();

    /** Cancels the order (1: the page's back/close, 2: the system back key) and closes the page. */
    void k(int code, String msg);

    /** Opens the recharge list. */
    void l(ComicPayOrderBeanInfo bean, String source, boolean autoOrder);

    /** Orders against the balance. */
    void m(ComicPayOrderBeanInfo bean, boolean autoOrder);

    void onDestroy();
}
