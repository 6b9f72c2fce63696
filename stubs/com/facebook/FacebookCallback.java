/*
 * Stand-in for part of the Facebook SDK, a sign-in, sharing and ad service that this project does
 * not rebuild: only the members that the sdkbridge package calls, with no network.
 */
package com.facebook;

public interface FacebookCallback<T> {
    void onSuccess(T result);

    void onCancel();

    void onError(FacebookException error);
}
