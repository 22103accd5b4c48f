/*
 * Pairs a response body with its HTTP headers; the body can be replaced after construction.
 */
package com.example.mohebasetoolsandroidapplication.tools.net.sync;

import org.springframework.http.HttpHeaders;

public class ResponseEntity<T> {

    private HttpHeaders headers;
    private T object;

    public ResponseEntity(HttpHeaders httpHeaders, T obj){
        headers = httpHeaders;
        object = obj;
    }

    /**
     * Reads the Date header, so headers must be non-null; Spring returns -1 when the header is
     * absent.
     */
    public long getDate(){
        return headers.getDate();
    }

    public T getObject(){
        return object;
    }

    public void setObject(T newObject){
        object = newObject;
    }

}
