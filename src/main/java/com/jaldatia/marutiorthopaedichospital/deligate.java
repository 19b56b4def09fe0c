/*
 * Callback through which webservicecallapi hands the server reply to its caller.
 */
package com.jaldatia.marutiorthopaedichospital;

import org.json.JSONObject;

public interface deligate {
    Void responseget(JSONObject response);
}
