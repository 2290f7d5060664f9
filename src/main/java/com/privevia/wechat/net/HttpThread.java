/*
 * Runs one GET request on its own thread and posts the outcome to a Handler as a Message whose
 * what equals the request type. Type 5 downloads raw bytes over a plain URL connection and always
 * posts, with null data on failure. Every other type expects an HTTPS URL, reads the body as text
 * and posts only on HTTP 200, so errors produce no message.
 */
package com.privevia.wechat.net;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

/**
 * 异步请求线程
 */
final class HttpThread extends Thread {
    private Handler handler;
    private String url;
    private int requestType;

    public HttpThread(Handler handler, String url, int requestType) {
        this.handler = handler;
        this.url = url;
        this.requestType = requestType;
    }

    @Override
    public final void run() {
        // Type 5 is the avatar download sent by HttpRequest.fetchImage.
        if (this.requestType == 5) {
            byte[] result = null;
            try {
                HttpURLConnection urlConnection = (HttpURLConnection)(new URL(this.url)).openConnection();
                if (urlConnection == null) {
                    Log.i(HttpRequest.TAG, "open connection failed.");
                }

                // Any status of 300 or above, redirects included, leaves result null.
                if (urlConnection.getResponseCode() >= 300) {
                    urlConnection.disconnect();
                    Log.w(HttpRequest.TAG, "dz[httpURLConnectionGet 300]");
                } else {
                    try {
                        InputStream inputStream = urlConnection.getInputStream();
                        result = readAll(inputStream);
                    } finally {
                        urlConnection.disconnect();
                    }
                }
            } catch (Exception e) {
                // A failure also sends the message, with null imgdata.
                Log.e(HttpRequest.TAG, String.valueOf(e.getMessage()));
            }

            Message msg = Message.obtain();
            msg.what = this.requestType;
            Bundle bundle = new Bundle();
            bundle.putByteArray("imgdata", result);
            msg.setData(bundle);
            // Reached on success and after every caught exception, so the handler's type 5 case
            // runs once per download.
            this.handler.sendMessage(msg);
        } else {
            HttpsURLConnection urlConnection = null;
            try {
                // The cast fails for a non-HTTPS URL; that exception is caught and logged, and no
                // message is sent.
                urlConnection = (HttpsURLConnection) (new URL(this.url)).openConnection();
                urlConnection.setAllowUserInteraction(false);
                urlConnection.setInstanceFollowRedirects(true);
                urlConnection.setRequestMethod("GET");
                urlConnection.connect();
                if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    InputStream inputStream = urlConnection.getInputStream();
                    // ISO-8859-1 maps each byte to one char, so the body's original bytes,
                    // including UTF-8 text, can be recovered later; each line gets a trailing
                    // newline, which JSON parsing ignores.
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "iso-8859-1"), 8);
                    StringBuilder stringBuilder = new StringBuilder();
                    String line = null;
                    while((line = bufferedReader.readLine()) != null) {
                        stringBuilder.append(line).append("\n");
                    }

                    inputStream.close();
                    String result = stringBuilder.toString();
                    Message msg = Message.obtain();
                    msg.what = this.requestType;
                    Bundle bundle = new Bundle();
                    bundle.putString("result", result);
                    msg.setData(bundle);
                    this.handler.sendMessage(msg);
                }
            } catch (Exception e) {
                Log.e(HttpRequest.TAG, e.getMessage());
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }

        }
    }

    /**
     * Copies the stream into memory in chunks of up to 1024 bytes until end of stream, then closes
     * it; a 5000-byte image takes at least five reads.
     */
    private static byte[] readAll(InputStream inputStream) throws IOException {
        byte[] buffer = new byte[1024];
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

        int count;
        while((count = inputStream.read(buffer)) != -1) {
            outputStream.write(buffer, 0, count);
        }

        byte[] bytes = outputStream.toByteArray();
        outputStream.close();
        inputStream.close();
        return bytes;
    }
}
