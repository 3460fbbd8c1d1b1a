package g;

import java.io.IOException;

/** Stand-in for the HTTP client library's interceptor. */
public interface x {

    h0 a(a_2 chain) throws IOException;

    /** The chain a request goes through. */
    interface a_2 {
    }

}
