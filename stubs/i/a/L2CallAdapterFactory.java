// Retrofit call adapter for service methods that return the shrunk Observable (i.a.l_2<X>).
package i.a;

import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;

/**
 * Retrofit call adapter for service methods that return the shrunk Observable (i.a.l_2&lt;X&gt;): the call is adapted
 * as Observable&lt;X&gt; by the other registered factories (RxJava2CallAdapterFactory) and wrapped in l_2.
 */
public final class L2CallAdapterFactory extends CallAdapter.Factory {

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        if (getRawType(returnType) != l_2.class) {
            return null;
        }
        Type item = returnType instanceof ParameterizedType
                ? getParameterUpperBound(0, (ParameterizedType) returnType) : Object.class;
        Type observableType = TypeToken.getParameterized(Observable.class, item).getType();
        @SuppressWarnings("unchecked")
        CallAdapter<Object, Object> delegate = (CallAdapter<Object, Object>) retrofit.callAdapter(observableType, annotations);
        return new CallAdapter<Object, Object>() {
            @Override
            public Type responseType() {
                return delegate.responseType();
            }

            @SuppressWarnings("unchecked")
            @Override
            public Object adapt(Call<Object> call) {
                return l_2.wrap((ObservableSource<Object>) delegate.adapt(call));
            }
        };
    }
}
