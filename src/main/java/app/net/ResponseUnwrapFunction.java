/*
 * Turns a BaseResponse into an Observable: status 20000 emits the response's data, and any other
 * status emits ApiException carrying the status and message.
 */
package app.net;

import com.jw.smartcloud.base.BaseResponse;

import io.reactivex.functions.Function;
import io.reactivex.Observable;

public class ResponseUnwrapFunction<T> implements Function {

    public ResponseUnwrapFunction(SchedulerTransformer schedulerTransformer) {
    }

    @Override
    public Object apply(Object arg0) throws Exception {

        BaseResponse baseResponse = (BaseResponse) arg0;
        int statusCode = baseResponse.getCode();
        String message = baseResponse.getMessage();

        // Only exactly 20000 counts as success. If getData is null, RxJava 2's Observable.just
        // throws NullPointerException.
        if (statusCode == 20000) {
            return Observable.just(baseResponse.getData());//应答成功，返回实际有效数据
        } else {
            return Observable.error(new ApiException(statusCode, message));
        }
    }
}
