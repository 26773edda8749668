/*
 * Builds one shared Retrofit client for the rate service and exposes a call that fetches a
 * RateModel for a currency as an RxJava Single. getInstance lazily creates the shared repository
 * with double-checked locking, the constructor builds the Retrofit client through createRetrofit,
 * and fetchRate runs the request on the IO scheduler and delivers the result on the Android main
 * thread.
 */
package currency;

import com.obrorix.recovery.model.RateModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import okhttp3.logging.HttpLoggingInterceptor;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

import retrofit2.converter.gson.GsonConverterFactory;

public class RateRepository {
    /**
     * Volatile so the double-checked read in getInstance sees a fully constructed repository.
     */
    public static volatile RateRepository instance;
    public Retrofit retrofit;
    public final RateService rateService;

    public RateRepository() {
        rateService = createRetrofit().create(RateService.class);
    }

    public static RateRepository getInstance() {
        if (instance == null) {
            synchronized (RateRepository.class) {
                if (instance == null) {
                    instance = new RateRepository();
                }
            }
        }
        return instance;
    }

    public Single<RateModel> fetchRate(String currency) {
        return rateService.getRate(currency).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public final Retrofit createRetrofit() {
        // The client is cached in the field, so later calls return the same Retrofit instance.
        if (retrofit == null) {
            HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
            // BODY level logs full request and response bodies for every call.
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .addInterceptor(httpLoggingInterceptor)
                    .build();

            retrofit = new Retrofit.Builder()
                    .baseUrl("https://www.currency-service.example/")
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
