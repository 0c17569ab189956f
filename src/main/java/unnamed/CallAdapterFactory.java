package unnamed;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Lets a Retrofit API return ApiCall: a plain blocking call that gives the body, or throws
 * HttpStatusException with the status and message of an error answer. Some callers know it as
 * PlainCallAdapterFactory.
 */
public final class CallAdapterFactory extends CallAdapter.Factory {
    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        if (getRawType(returnType) != ApiCall.class) {
            return null;
        }
        Type bodyType = getParameterUpperBound(0, (ParameterizedType) returnType);
        return new CallAdapter<Object, ApiCall<Object>>() {
            @Override
            public Type responseType() {
                return bodyType;
            }

            @Override
            public ApiCall<Object> adapt(Call<Object> call) {
                return () -> {
                    Response<Object> response = call.clone().execute();
                    if (!response.isSuccessful()) {
                        if (response.errorBody() != null) {
                            response.errorBody().close();
                        }
                        throw new HttpStatusException(response.code(), response.message());
                    }
                    return response.body();
                };
            }
        };
    }
}
