package i.h0.a;

import com.google.gson.Gson;
import i.k;

import java.lang.reflect.Type;

/** Stand-in for the service factory's JSON converters; they hand on to the JSON library. */
public final class a_2 extends k {

    public final Gson a;

    public a_2(final Gson gson) {
        this.a = gson;
    }

    @Override public boolean a(final Type type) {
        return true;
    }

    @Override public String b(final Object body) {
        return a.toJson(body);
    }

    @Override public Object c(final Type type, final String text) {
        return a.fromJson(text, type);
    }

}
