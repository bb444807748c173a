/*
 * Hyphenate value callback that logs a failure, but on failure and success alike has MainViewModel
 * fetch contact info.
 */
package app.callback;

import com.hyphenate.EMValueCallBack;
import com.jw.smartcloud.viewmodel.MainViewModel;

import com.orhanobut.logger.Logger;

import java.util.Map;

public class MainLoginCallback implements EMValueCallBack  {
    public final MainViewModel viewModel;


    public MainLoginCallback(MainViewModel mainViewModel) {
        viewModel = mainViewModel;
    }

    /**
     * 失败回调
     */
    @Override
    public void onError(int error, String errorMsg) {
        Logger.e("error = " + error + ", errorMsg = " + errorMsg);
        viewModel.fetchContactInfo();
    }

    /**
     * 成功回调
     */
    @Override
    public void onSuccess(Object value) {
        // A value that is not a Map throws ClassCastException here, and fetchContactInfo below
        // does not run.
        Map contactList = (Map) value;
        viewModel.fetchContactInfo();
    }

}
