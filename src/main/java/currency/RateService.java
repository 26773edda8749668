package currency;

import com.obrorix.recovery.model.RateModel;

import io.reactivex.rxjava3.core.Single;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** The exchange-rate service: units of a currency per one US dollar. */
public interface RateService {

    /**
     * Nothing is sent until the returned Single is subscribed.
     */
    @GET("rates")
    Single<RateModel> getRate(@Query("currency") String currency);
}
