// Stand-in for RxPermissions under the shrunk name the code uses (b.q.a.d_2).
package b.q.a;

import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;

/**
 * Stand-in for RxPermissions under the shrunk name the code uses (b.q.a.d_2): a(...) = request.
 */
public class d_2 extends RxPermissions {

    public d_2(FragmentActivity activity) {
        super(activity);
    }

    /** request */
    public Observable<Boolean> a(String... permissions) {
        return request(permissions);
    }
}
