package d.f.b;

import com.google.gson.Gson;

/** Stand-in for the JSON library's entry point; it hands on to Gson. */
public final class i_2 {

    public final Gson a = new Gson();

}
