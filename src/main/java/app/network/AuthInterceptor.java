/*
 * Adds an "auth_token" header to each outgoing request when a non-empty token is stored in the
 * default shared preferences. The token is read again for every request, so a saved or cleared
 * token takes effect without rebuilding the HTTP client.
 */
package app.network;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

public class AuthInterceptor implements Interceptor {

    public SharedPreferences preferences;

    public AuthInterceptor(final Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    @Override public Response intercept(final Interceptor.Chain chain) throws IOException {
        Request request = chain.request();

        final String authToken = preferences.getString("userAuthToken", "");

        // A missing or empty token leaves the request unchanged, so it goes out with no auth
        // header.
        if (!TextUtils.isEmpty(authToken)) {
            final Request.Builder builder = request.newBuilder();
            // addHeader appends, so a header already set on the request is kept beside this one.
            builder.addHeader("auth_token", authToken);
            request = builder.build();
        }

        return chain.proceed(request);
    }

}
