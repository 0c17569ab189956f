package unnamed;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Lets a Retrofit API return ApiCall: a plain blocking call that gives the body, or throws
 * HttpStatusException with the status and message of an error answer; or a DownloadStream, a
 * streaming download fetched at once. Some callers know it as PlainCallAdapterFactory.
 */
public final class CallAdapterFactory extends CallAdapter.Factory {
    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        if (returnType == DownloadStream.class) {
            // A streaming download: the file's bytes, fetched at once.
            return new CallAdapter<ResponseBody, DownloadStream>() {
                @Override
                public Type responseType() {
                    return ResponseBody.class;
                }

                @Override
                public DownloadStream adapt(Call<ResponseBody> call) {
                    try {
                        Response<ResponseBody> response = call.execute();
                        if (!response.isSuccessful()) {
                            if (response.errorBody() != null) {
                                response.errorBody().close();
                            }
                            throw new HttpStatusException(response.code(), response.message());
                        }
                        return new DownloadStream(response.body().byteStream(), response.body());
                    } catch (IOException e) {
                        throw sneakyThrow(e);
                    }
                }
            };
        }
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

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
