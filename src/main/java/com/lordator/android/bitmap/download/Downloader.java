/*
 * Contract for fetching a resource by URI and returning its raw bytes.
 */
package com.lordator.android.bitmap.download;

public interface Downloader {

    public byte[] download(String uri);
}
