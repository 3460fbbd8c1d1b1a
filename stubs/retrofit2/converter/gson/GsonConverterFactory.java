/*
 * Converts bodies to and from JSON through the given Gson, for any type.
 */
package retrofit2.converter.gson;

import com.google.gson.Gson;

import retrofit2.Converter;

import java.lang.reflect.Type;

/** Stand-in for the service factory's JSON converters; they hand on to Gson. */
public final class GsonConverterFactory extends Converter.Factory {

    public final Gson gson;

    public GsonConverterFactory(final Gson gson) {
        this.gson = gson;
    }

    @Override public boolean converts(final Type type) {
        return true;
    }

    @Override public String encode(final Object body) {
        return gson.toJson(body);
    }

    @Override public Object decode(final Type type, final String text) {
        return gson.fromJson(text, type);
    }

}
