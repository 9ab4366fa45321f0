/*
 * Sends an impression tracking request for a native ad using the owner's shared OkHttpClient.
 * sendTrackingUrl runs it on a new thread because execute blocks. An IOException is printed and
 * the request is not retried.
 */
package com.belrorix.friend.manager.offerwalls;

import okhttp3.Request;

import java.io.IOException;

final class SendTrackingUrlTask implements Runnable {
  private final MyAppLovin owner;
  private final String url;

  private SendTrackingUrlTask(MyAppLovin owner, String url) {
    this.owner = owner;
    this.url = url;
  }

  public static Runnable create(MyAppLovin owner, String url) {
    return new SendTrackingUrlTask(owner, url);
  }

  @Override
  public void run() {
    // Request the URL; the response is ignored and closed
    final Request request = new Request.Builder().url(url).build();
    try {
      // Closing the response releases its connection back to the client.
      owner.httpClient.newCall(request).execute().close();
    } catch (IOException e) {
      e.printStackTrace();
    }
  }
}
