package t1;

import com.dzorder.netbean.ComicPayOrderBeanInfo;
import com.iss.app.IssActivity;

/** View contract of the comic order page. */
public interface r_2 {
    void setViewOrderInfo(ComicPayOrderBeanInfo info, boolean isBulkOrder);

    void showDataError();

    IssActivity getHostActivity();

    String getTagName();
}
