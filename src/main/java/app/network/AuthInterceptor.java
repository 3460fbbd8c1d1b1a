package app.network;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import g.d0;
import g.h0;
import g.x;

import java.io.IOException;

public class AuthInterceptor implements x {

    public SharedPreferences preferences;

    public AuthInterceptor(final Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * The token is read from preferences on every request, so a newly stored token applies to the
     * next call. A missing or empty token passes the request on unchanged.
     */
    @Override public h0 a(final x.a_2 chain) throws IOException {
        final g.m0.h.f_2 ic = (g.m0.h.f_2) chain;
        d0 request = ic.e;

        final String authToken = preferences.getString("userAuthToken", "");

        if (!TextUtils.isEmpty(authToken)) {
            final d0.a_2 builder = new d0.a_2(request);
            builder.c.a("auth_token", authToken);
            request = builder.a();
        }

        return ic.a(request);
    }

}
