/*
 * OkHttp interceptor that times each call and builds a JSON record of its outcome, network type
 * and retry count. intercept runs the chain and retries once when the connection dropped
 * mid-response. It then passes timing and error text to reportRequest, which classifies the active
 * network through ConnectivityManager and formats the record. The Context given at construction is
 * used only to reach that system service. The request is passed on unchanged.
 */
package com.privevia.network.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class ReportingInterceptor
  implements Interceptor
{
  private Context context;
  
  public ReportingInterceptor(Context context)
  {
    this.context = context;
  }
  
  @Override
  public final Response intercept(Interceptor.Chain chain)
    throws IOException
  {
    Request request = chain.request();
    // Uptime is monotonic, so the elapsed time is immune to wall-clock changes, while the
    // wall-clock value below serves only as the reported begin time. The start is taken once, so
    // the elapsed time includes any retry.
    long startUptime = SystemClock.uptimeMillis();
    String beginTime = String.valueOf(System.currentTimeMillis());
    HttpUrl httpUrl = request.url();
    String url = httpUrl.scheme() + "://" + httpUrl.host() + httpUrl.encodedPath();
    // The loop continues only while the count is at most 1, so there is the first attempt plus at
    // most one retry.
    int retryCount = 0;
    IOException exception;
    do
    {
      try
      {
        Response response = chain.proceed(request);
        long elapsed = SystemClock.uptimeMillis() - startUptime;
        String error = "";
        // A non-2xx response still counts as a completed call with outcome success; only its error
        // field carries the status, e.g. response 404.
        if (!response.isSuccessful()) {
          error = "response " + response.code();
        }
        reportRequest(url, elapsed, "success", beginTime, String.valueOf(System.currentTimeMillis()), error, String.valueOf(retryCount));
        return response;
      }
      catch (IOException e)
      {
        exception = e;
      }
      catch (RuntimeException e)
      {
        // runtime failures are rethrown as IOException without a retry
        exception = new IOException("OKHTTP3 RuntimeException \"" + e.getMessage() + "\"" + "is wrapped IOException throw");
        break;
      }
      // Any other I/O failure ends the loop at once. Trace: a truncated first attempt sets the
      // count to 1 and retries; a second truncation makes it 2, the loop exits, and the failure is
      // reported with repeat 2. Success on the retry reports repeat 1.
      String message = exception.getMessage();
      // only a truncated response is retried
      if ((TextUtils.isEmpty(message)) || (!message.contains("unexpected end of stream"))) {
        break;
      }
      retryCount++;
    } while (retryCount <= 1);
    String failMessage = exception.getMessage();
    // Failures with no message, and cancellations, are rethrown without a report, so cancelled
    // calls don't show up as errors.
    if ((!TextUtils.isEmpty(failMessage)) && (!failMessage.contains("Canceled"))) {
      reportRequest(url, SystemClock.uptimeMillis() - startUptime, "fail", beginTime, String.valueOf(System.currentTimeMillis()), exception.getMessage(), String.valueOf(retryCount));
    }
    throw exception;
  }

  /**
   * Maps the active network to none, wifi, 2G, 3G or 4G and fills the JSON record with it, the
   * URL, elapsed milliseconds, outcome, wall-clock begin and end times, error text and retry
   * count. A missing or disconnected network counts as none, as does any type other than Wi-Fi or
   * mobile.
   */
  private void reportRequest(String url, long time, String outcome, String beginTime, String endTime, String error, String repeat)
  {
    NetworkInfo networkInfo = ((ConnectivityManager)this.context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
    // 0 none, 1 wifi, 2 2G, 3 3G, 4 4G
    int netType;
    if ((networkInfo != null) && (networkInfo.isConnected())) {
      if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
        netType = 1;
      } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
        switch (networkInfo.getSubtype())
        {
        case TelephonyManager.NETWORK_TYPE_UNKNOWN:
          netType = 0;
          break;
        case TelephonyManager.NETWORK_TYPE_GPRS:
        case TelephonyManager.NETWORK_TYPE_EDGE:
        case TelephonyManager.NETWORK_TYPE_CDMA:
        case TelephonyManager.NETWORK_TYPE_1xRTT:
        case TelephonyManager.NETWORK_TYPE_IDEN:
          netType = 2;
          break;
        case TelephonyManager.NETWORK_TYPE_UMTS:
        case TelephonyManager.NETWORK_TYPE_EVDO_0:
        case TelephonyManager.NETWORK_TYPE_EVDO_A:
        case TelephonyManager.NETWORK_TYPE_HSDPA:
        case TelephonyManager.NETWORK_TYPE_HSUPA:
        case TelephonyManager.NETWORK_TYPE_HSPA:
        case TelephonyManager.NETWORK_TYPE_EVDO_B:
        case TelephonyManager.NETWORK_TYPE_EHRPD:
        case TelephonyManager.NETWORK_TYPE_HSPAP:
          netType = 3;
          break;
        // Only LTE counts as 4G; subtypes not listed fall through to the name check below and, if
        // that fails, to none.
        case TelephonyManager.NETWORK_TYPE_LTE:
          netType = 4;
          break;
        default:
          // Subtypes without a case of their own are matched by name, case-insensitively, against
          // three 3G standards.
          String subtypeName = networkInfo.getSubtypeName();
          if ((!TextUtils.isEmpty(subtypeName)) && ((subtypeName.equalsIgnoreCase("TD-SCDMA")) || (subtypeName.equalsIgnoreCase("WCDMA")) || (subtypeName.equalsIgnoreCase("CDMA2000")))) {
            netType = 3;
          } else {
            netType = 0;
          }
          break;
        }
      } else {
        netType = 0;
      }
    } else {
      netType = 0;
    }
    String net;
    switch (netType)
    {
    case 0:
      net = "none";
      break;
    case 1:
      net = "wifi";
      break;
    case 2:
      net = "2G";
      break;
    case 3:
      net = "3G";
      break;
    case 4:
      net = "4G";
      break;
    default:
      net = "none";
      break;
    }
    // the report payload is built but not sent anywhere
    String.format("{\"net\":\"%1$s\",\"sys\":\"android\",\"url\":\"%2$s\",\"time\":\"%3$s\",\"load\":\"%4$s\",\"beginTime\":\"%5$s\",\"endTime\":\"%6$s\",\"error\":\"%7$s\",\"repeat\":\"%8$s\"}", net, url, String.valueOf(time), outcome, beginTime, endTime, error, repeat);
  }
}
