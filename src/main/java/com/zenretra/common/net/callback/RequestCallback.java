/*
 * Untyped: callers cast whatever the handler returned, or the caught exception.
 */
package com.zenretra.common.net.callback;

public interface RequestCallback {

    void onSuccess(Object result);

    void onFailure(Object error);
}
