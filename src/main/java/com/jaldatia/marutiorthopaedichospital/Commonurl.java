/*
 * Helpers for calls to the clinic server. geturl builds an endpoint address, getconnection opens a
 * JSON POST connection to it, and getbuileder reads the whole reply into one string.
 * webservicecallapi calls the last two in that order and writes the request body between them.
 */
package com.jaldatia.marutiorthopaedichospital;

import android.content.Context;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class Commonurl {
    Context context;
    URL url=null;
    public Context getappcontext(Context context) {
        return context;
    }
    /**
     * Appends the page name to a base taken from the clinic.url system property, or from a
     * built-in default, so a base ending in a slash plus inquirysubmit.php gives
     * base/inquirysubmit.php. If the URL can't be built, the url field keeps its earlier value.
     */
    public URL geturl(String page) {
        try {
            url=new URL(System.getProperty("clinic.url","https://clinic-server.example/clinicapp/")+page);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context,"url not find",Toast.LENGTH_LONG).show();
        }
        return url;
    }
    /**
     * If opening throws, this returns null; a later failure returns the connection as configured
     * so far. The connect limit is 50000 ms, or 50 seconds.
     */
    public  HttpURLConnection getconnection(URL url) {
        HttpURLConnection httpURLConnection = null;
        try {
            httpURLConnection = (HttpURLConnection) url.openConnection();
            httpURLConnection.setRequestMethod("POST");
            httpURLConnection.setRequestProperty("Content-Type", "Application/JSON");
            httpURLConnection.setRequestProperty("Accept", "Application/JSON");
            httpURLConnection.setDoInput(true);
            httpURLConnection.setDoOutput(true);
            httpURLConnection.setConnectTimeout(50000);
            httpURLConnection.connect();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return  httpURLConnection;

    }

    /**
     * Joins the reply lines with no line breaks. Returns null if the input stream can't be opened.
     */
    public  StringBuilder getbuileder(HttpURLConnection httpURLConnection) {
        BufferedReader bufferedReader;
        StringBuilder builder=null;
        String line=null;

        try {
            bufferedReader=new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream()));

            builder=new StringBuilder();
            while ((line=bufferedReader.readLine())!=null)
            {
                builder.append(line);
            }
            bufferedReader.close();
        }catch (Exception e){

        }

        return  builder;
    }
}
