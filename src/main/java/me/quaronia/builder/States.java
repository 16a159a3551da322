/*
 * Callback for the outcome of a request, delivering a response code together with the ApiJS
 * result.
 */
package me.quaronia.builder;

import me.quaronia.model.ApiJS;

public interface States {
    void onResult(int responseCode, ApiJS apiJS);
}
