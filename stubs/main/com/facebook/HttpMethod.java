// Stand-in for the Facebook SDK's com.facebook.HttpMethod (not served).
package com.facebook;

public enum HttpMethod {
    GET,
    POST,
    DELETE
}
