/*
 * Adds to IRequest a callback that takes the class of the post response.
 */
package com.example.mohebasetoolsandroidapplication.tools.net.sync;

public interface IRequestPost extends IRequest{
    void onPostFinish(Class postResponse);
}
