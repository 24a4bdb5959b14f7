/*
 * Receives the pay request result as a map, with keys such as code and msg.
 */
package com.oblelio.fusionsdk.inf;

import java.util.Map;

public interface ApiPayRequestCallback {
    void onPayRequestCallback(Map<String, Object> results);
}
