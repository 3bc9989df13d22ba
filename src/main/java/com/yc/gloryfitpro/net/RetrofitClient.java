package com.yc.gloryfitpro.net;

import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.net.exceptions.ApiException;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import io.reactivex.Observable;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.CallAdapter;
import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit client behind NetServiceApi (BaseModel.getNetServiceApi() hands it out).
 * The hosts written in ApiV1 are placeholders: the system property "gloryfitpro.server" (for
 * example http://localhost:8080) sends every call to that server instead, keeping the path; a
 * property "gloryfitpro.server.HOST" overrides it for one host (e.g. www.strava.com). HTTP error
 * answers reach the observer as ApiException(code, reason).
 */
public class RetrofitClient {
    public static final String SERVER_PROPERTY = "gloryfitpro.server";
    private static volatile NetServiceApi netServiceApi;

    public static NetServiceApi getNetServiceApi() {
        if (netServiceApi == null) {
            synchronized (RetrofitClient.class) {
                if (netServiceApi == null) {
                    netServiceApi = new Retrofit.Builder()
                            .baseUrl(ApiV1.BASE_URL)
                            .client(new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(route(chain.request()))).build())
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(new ApiErrorCallAdapterFactory())
                            .build()
                            .create(NetServiceApi.class);
                }
            }
        }
        return netServiceApi;
    }

    /**
     * Points the request at the configured server and gives Strava's activity calls the stored
     * access token, which NetServiceApi.createStravaActivity does not carry itself.
     */
    static Request route(Request request) {
        HttpUrl url = request.url();
        Request.Builder builder = request.newBuilder();
        if (url.host().endsWith("strava.com") && url.encodedPath().startsWith("/api/")) {
            builder.header("Authorization", "Bearer " + SPDao.getInstance().getStravaToken());
        }
        String server = System.getProperty(SERVER_PROPERTY + "." + url.host(), System.getProperty(SERVER_PROPERTY));
        HttpUrl target = server == null ? null : HttpUrl.parse(server);
        if (target != null) {
            builder.url(url.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build());
        }
        return builder.build();
    }

    /**
     * RxJava 2 adapter whose Observables turn an HTTP error answer into ApiException.
     */
    static class ApiErrorCallAdapterFactory extends CallAdapter.Factory {
        private final RxJava2CallAdapterFactory rxFactory = RxJava2CallAdapterFactory.create();

        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            @SuppressWarnings("unchecked")
            CallAdapter<Object, Object> adapter = (CallAdapter<Object, Object>) rxFactory.get(returnType, annotations, retrofit);
            if (adapter == null || getRawType(returnType) != Observable.class) {
                return adapter;
            }
            return new CallAdapter<Object, Object>() {
                @Override
                public Type responseType() {
                    return adapter.responseType();
                }

                @Override
                public Object adapt(retrofit2.Call<Object> call) {
                    return ((Observable<?>) adapter.adapt(call)).onErrorResumeNext((Throwable e) -> Observable.error(
                            e instanceof HttpException ? new ApiException(((HttpException) e).code(), ((HttpException) e).message()) : e));
                }
            };
        }
    }
}
