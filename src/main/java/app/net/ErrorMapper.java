/*
 * Maps a Throwable to an Observable that emits ApiException, logging the original message first.
 * The code defaults to 1000 with the text 请求失败. JSON or parse errors, ConnectException,
 * UnknownHostException and SocketTimeoutException all give 1002, and only ConnectException changes
 * the text, to 网络错误.
 */
package app.net;

import android.net.ParseException;

import com.google.gson.JsonParseException;

import io.reactivex.functions.Function;
import io.reactivex.Observable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;
import com.orhanobut.logger.Logger;

public class ErrorMapper<T> implements Function {

    public ErrorMapper(SchedulerTransformer schedulerTransformer){
    }

    @Override
    public Object apply(Object o) throws Exception {
        // The input must be a Throwable; anything else fails this cast with ClassCastException.
        Throwable e =(Throwable)o;
        Logger.e("handleException() message = " + e.getMessage());
        int code = 1000;
        String msg = "请求失败";
        if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            msg = "请求失败";
            code = 1002;
        } else if (e instanceof ConnectException) {
            msg = "网络错误";
            code = 1002;
        } else if (e instanceof UnknownHostException || e instanceof SocketTimeoutException) {
            msg = "请求失败";
            code = 1002;
        }
        return Observable.error(new ApiException(code,msg));
    }
}
