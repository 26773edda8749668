package currency;

import com.obrorix.recovery.model.RateModel;

import logging.LoggingInterceptor;

import okhttp3.OkHttpClient;

import reactive.EventStream;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

import scheduling.UiSchedulers;

/**
 * Lazily created singleton that holds the single Retrofit client and the rate service built from
 * it.
 */
public class RateRepository {
    /**
     * volatile makes a fully built instance visible to other threads once the double-checked lock
     * in getInstance publishes it.
     */
    public static volatile RateRepository instance;
    public Retrofit retrofit;
    public final RateService rateService;

    public RateRepository() {
        // createRetrofit fills the retrofit field on this first call, so later calls reuse the
        // same client.
        rateService = createRetrofit().create(RateService.class);
    }

    public static RateRepository getInstance() {
        if (instance == null) {
            // The second null check inside the lock stops two threads that both passed the first
            // check from building two repositories.
            synchronized (RateRepository.class) {
                if (instance == null) {
                    instance = new RateRepository();
                }
            }
        }
        return instance;
    }

    public EventStream<RateModel> fetchRate(String arg) {
        // The request runs off the main thread, and results are delivered on the main thread so
        // subscribers can touch the UI directly.
        return rateService.getRate(arg).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.e()).observeOn(UiSchedulers.mainThread());
    }

    public final Retrofit createRetrofit() {
        // Builds the client only once, and later calls return the cached instance. This check is
        // not synchronized, so it relies on being reached through the singleton constructor.
        if (retrofit == null) {
            LoggingInterceptor httpLoggingInterceptor = new LoggingInterceptor();
            // BODY level logs full request and response bodies for every rate call.
            httpLoggingInterceptor.setLevel(LoggingInterceptor.Level.BODY);

            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .c(httpLoggingInterceptor);
            OkHttpClient okHttpClient = new OkHttpClient(builder);

            retrofit = new Retrofit.Builder()
                    .baseUrl("https://www.currency-service.example/")
                    .client(okHttpClient)
                    .addConverterFactory(ConverterFactory.create())
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
