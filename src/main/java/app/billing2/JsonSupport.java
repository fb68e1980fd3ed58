/*
 * Holds the one Gson instance the billing classes use to write JSON.
 */
package app.billing2;

import com.google.gson.Gson;

public abstract class JsonSupport {
    public static final Gson gson = new Gson();
}
