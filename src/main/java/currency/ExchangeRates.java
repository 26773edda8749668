/*
 * Resolves a currency code to an exchange rate, preferring a value stored in app preferences under
 * the code plus "_rate_value" and falling back to a rate table bundled as a JSON-like string. The
 * table is never parsed as JSON; getRate cuts the number out of the string with plain splits, so
 * the lookup depends on each entry keeping the layout of quoted code, colon, number and comma. USD
 * short-circuits to 1.0, matching its entry in the table, and a code found in neither source
 * yields -1.0, which callers must treat as unknown.
 */
package currency;

import android.text.TextUtils;

import com.obrorix.recovery.myTool.AppPrefs;

/**
 * Holds only static members, so it is used without creating an instance.
 */
public class ExchangeRates {
    /**
     * Entries are one per line, each written as a quoted code, a colon and a space, a number and a
     * trailing comma. The last entry keeps its comma too, which the split in getRate relies on to
     * end the number before the closing brace. USD sits at 1, so the other values are relative to
     * it.
     */
    public static final String ratesJson = "{\n" +
            "    \"AED\": 3.672995,\n" +
            "    \"AFN\": 70.762231,\n" +
            "    \"ALL\": 93.942983,\n" +
            "    \"AMD\": 387.793265,\n" +
            "    \"ANG\": 1.801314,\n" +
            "    \"AOA\": 854.494667,\n" +
            "    \"ARS\": 903.279565,\n" +
            "    \"AUD\": 1.515887,\n" +
            "    \"AWG\": 1.8,\n" +
            "    \"AZN\": 1.7,\n" +
            "    \"BAM\": 1.82721,\n" +
            "    \"BBD\": 2,\n" +
            "    \"BDT\": 117.454165,\n" +
            "    \"BGN\": 1.82595,\n" +
            "    \"BHD\": 0.376884,\n" +
            "    \"BIF\": 2872.798045,\n" +
            "    \"BMD\": 1,\n" +
            "    \"BND\": 1.352947,\n" +
            "    \"BOB\": 6.905733,\n" +
            "    \"BRL\": 5.380047,\n" +
            "    \"BSD\": 1,\n" +
            "    \"BTC\": 0.000015132432,\n" +
            "    \"BTN\": 83.493141,\n" +
            "    \"BWP\": 13.607953,\n" +
            "    \"BYN\": 3.270349,\n" +
            "    \"BZD\": 2.01464,\n" +
            "    \"CAD\": 1.374219,\n" +
            "    \"CDF\": 2825.091538,\n" +
            "    \"CHF\": 0.890826,\n" +
            "    \"CLF\": 0.033237,\n" +
            "    \"CLP\": 925.38,\n" +
            "    \"CNH\": 7.271704,\n" +
            "    \"CNY\": 7.1123,\n" +
            "    \"COP\": 4150.162644,\n" +
            "    \"CRC\": 526.938114,\n" +
            "    \"CUC\": 1,\n" +
            "    \"CUP\": 25.75,\n" +
            "    \"CVE\": 103.011443,\n" +
            "    \"CZK\": 23.081001,\n" +
            "    \"DJF\": 177.959642,\n" +
            "    \"DKK\": 6.97353,\n" +
            "    \"DOP\": 59.345347,\n" +
            "    \"DZD\": 134.824186,\n" +
            "    \"EGP\": 47.7181,\n" +
            "    \"ERN\": 15,\n" +
            "    \"ETB\": 57.16527,\n" +
            "    \"EUR\": 0.934785,\n" +
            "    \"FJD\": 2.24275,\n" +
            "    \"FKP\": 0.789371,\n" +
            "    \"GBP\": 0.789371,\n" +
            "    \"GEL\": 2.87,\n" +
            "    \"GGP\": 0.789371,\n" +
            "    \"GHS\": 15.042764,\n" +
            "    \"GIP\": 0.789371,\n" +
            "    \"GMD\": 67.75,\n" +
            "    \"GNF\": 8604.761855,\n" +
            "    \"GTQ\": 7.763344,\n" +
            "    \"GYD\": 209.115212,\n" +
            "    \"HKD\": 7.809822,\n" +
            "    \"HNL\": 24.703595,\n" +
            "    \"HRK\": 7.043368,\n" +
            "    \"HTG\": 132.583427,\n" +
            "    \"HUF\": 371.189001,\n" +
            "    \"IDR\": 16457.619517,\n" +
            "    \"ILS\": 3.73377,\n" +
            "    \"IMP\": 0.789371,\n" +
            "    \"INR\": 83.53625,\n" +
            "    \"IQD\": 1309.260809,\n" +
            "    \"IRR\": 42100,\n" +
            "    \"ISK\": 139.75,\n" +
            "    \"JEP\": 0.789371,\n" +
            "    \"JMD\": 155.55017,\n" +
            "    \"JOD\": 0.7089,\n" +
            "    \"JPY\": 157.3485,\n" +
            "    \"KES\": 129.442411,\n" +
            "    \"KGS\": 87.8599,\n" +
            "    \"KHR\": 4116.422105,\n" +
            "    \"KMF\": 457.499995,\n" +
            "    \"KPW\": 900,\n" +
            "    \"KRW\": 1382.073921,\n" +
            "    \"KWD\": 0.306725,\n" +
            "    \"KYD\": 0.832979,\n" +
            "    \"KZT\": 451.861793,\n" +
            "    \"LAK\": 21828.167728,\n" +
            "    \"LBP\": 89499.388982,\n" +
            "    \"LKR\": 303.975394,\n" +
            "    \"LRD\": 193.887415,\n" +
            "    \"LSL\": 18.352315,\n" +
            "    \"LYD\": 4.846056,\n" +
            "    \"MAD\": 10.043674,\n" +
            "    \"MDL\": 17.846078,\n" +
            "    \"MGA\": 4449.091004,\n" +
            "    \"MKD\": 57.569051,\n" +
            "    \"MMK\": 2096.29,\n" +
            "    \"MNT\": 3450,\n" +
            "    \"MOP\": 8.041387,\n" +
            "    \"MRU\": 39.369917,\n" +
            "    \"MUR\": 47.11,\n" +
            "    \"MVR\": 15.41,\n" +
            "    \"MWK\": 1733.011075,\n" +
            "    \"MXN\": 18.490407,\n" +
            "    \"MYR\": 4.7195,\n" +
            "    \"MZN\": 63.899991,\n" +
            "    \"NAD\": 18.352315,\n" +
            "    \"NGN\": 1492.333333,\n" +
            "    \"NIO\": 36.791532,\n" +
            "    \"NOK\": 10.710411,\n" +
            "    \"NPR\": 133.598024,\n" +
            "    \"NZD\": 1.635867,\n" +
            "    \"OMR\": 0.384949,\n" +
            "    \"PAB\": 1,\n" +
            "    \"PEN\": 3.777461,\n" +
            "    \"PGK\": 3.895006,\n" +
            "    \"PHP\": 58.679495,\n" +
            "    \"PKR\": 278.408765,\n" +
            "    \"PLN\": 4.08495,\n" +
            "    \"PYG\": 7517.250703,\n" +
            "    \"QAR\": 3.644755,\n" +
            "    \"RON\": 4.6522,\n" +
            "    \"RSD\": 109.449,\n" +
            "    \"RUB\": 89.000818,\n" +
            "    \"RWF\": 1311.467557,\n" +
            "    \"SAR\": 3.751818,\n" +
            "    \"SBD\": 8.4616,\n" +
            "    \"SCR\": 14.134325,\n" +
            "    \"SDG\": 586,\n" +
            "    \"SEK\": 10.536884,\n" +
            "    \"SGD\": 1.35328,\n" +
            "    \"SHP\": 0.789371,\n" +
            "    \"SLL\": 20969.5,\n" +
            "    \"SOS\": 571.226013,\n" +
            "    \"SRD\": 31.572,\n" +
            "    \"SSP\": 130.26,\n" +
            "    \"STD\": 22281.8,\n" +
            "    \"STN\": 22.889816,\n" +
            "    \"SVC\": 8.745533,\n" +
            "    \"SYP\": 2512.53,\n" +
            "    \"SZL\": 18.342007,\n" +
            "    \"THB\": 36.8025,\n" +
            "    \"TJS\": 10.688751,\n" +
            "    \"TMT\": 3.5,\n" +
            "    \"TND\": 3.128133,\n" +
            "    \"TOP\": 2.3609,\n" +
            "    \"TRY\": 32.7482,\n" +
            "    \"TTD\": 6.792171,\n" +
            "    \"TWD\": 32.361909,\n" +
            "    \"TZS\": 2623.954004,\n" +
            "    \"UAH\": 40.670444,\n" +
            "    \"UGX\": 3712.572461,\n" +
            "    \"USD\": 1,\n" +
            "    \"UYU\": 39.291418,\n" +
            "    \"UZS\": 12607.885398,\n" +
            "    \"VES\": 36.113823,\n" +
            "    \"VND\": 25455.008685,\n" +
            "    \"VUV\": 118.722,\n" +
            "    \"WST\": 2.8,\n" +
            "    \"XAF\": 613.17844,\n" +
            "    \"XAG\": 0.0343684,\n" +
            "    \"XAU\": 0.00043149,\n" +
            "    \"XCD\": 2.70255,\n" +
            "    \"XDR\": 0.757523,\n" +
            "    \"XOF\": 613.17844,\n" +
            "    \"XPD\": 0.00113835,\n" +
            "    \"XPF\": 111.549464,\n" +
            "    \"XPT\": 0.00105301,\n" +
            "    \"YER\": 250.300053,\n" +
            "    \"ZAR\": 18.3765,\n" +
            "    \"ZMW\": 26.161168,\n" +
            "    \"ZWL\": 322,\n" +
            "  }";

    /**
     * Worked example for EUR with no stored rate: split("EUR")[1] starts with the text after the
     * first EUR, `": 0.934785,`, then split(",")[0] keeps `": 0.934785`, split(": ")[1] leaves
     * "0.934785", and parseDouble returns 0.934785. The table search is by substring and split
     * reads the code as a regular expression, so the first place the code occurs anywhere in the
     * string decides which number is read.
     */
    public static double getRate(String code) {
        // Returned before the preferences read, so any stored USD rate is ignored. A null code
        // fails this check and, unless a stored rate above zero is found, reaches String.contains,
        // which throws NullPointerException.
        if (TextUtils.equals(code, "USD")) return 1.0;

        // A stored rate wins over the bundled table
        double saveRate = AppPrefs.getInstance().getDouble(code + "_rate_value", -1);
        // -1 marks an absent rate, so any value of zero or below falls through to the table.
        if (saveRate > 0) {
            // Stored values are returned as saved, with no comparison against the bundled table.
            return saveRate;
        } else if (ratesJson.contains(code)) {
            // Cut out the number that follows the code in the bundled table
            return Double.parseDouble(ratesJson.split(code)[1].split(",")[0].split(": ")[1]);
        }
        // Reached only when preferences hold no rate above zero and the table string lacks the
        // code; this is the same -1 sentinel used as the preferences default.
        return -1.0;
    }
}
