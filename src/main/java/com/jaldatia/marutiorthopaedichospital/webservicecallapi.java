/*
 * Runs one JSON POST in a background AsyncTask and passes the reply to a deligate. Creating an
 * instance starts the task at once. onPreExecute shows a progress dialog with the given message,
 * and doInBackground sends the body and parses the reply. onPostExecute then dismisses the dialog
 * and calls responseget on the UI thread.
 */
package com.jaldatia.marutiorthopaedichospital;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import java.io.DataOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class webservicecallapi {
    Context context;
    deligate dlg;
    URL url;
    JSONObject jsonObject;
    String lid;
    String messsage;
    ProgressDialog progressDialog;;

    /**
     * ctx hosts the progress dialog, so Inquiry passes its activity and not the application
     * context.
     */
    public webservicecallapi(Context ctx,deligate dlg,URL url,JSONObject jsonObject,String messsage){
        this.context=ctx;
        this.dlg=dlg;
        this.url=url;
        this.jsonObject=jsonObject;
        this.messsage=messsage;
        MyWS ws=new MyWS();
        ws.execute();
    }

    public class MyWS extends AsyncTask<Object,Object,JSONObject>
    {
        String msg="";
        @Override
        protected JSONObject doInBackground(Object... params) {
            try {
                Commonurl commonurl=new Commonurl();
                HttpURLConnection connection=commonurl.getconnection(url);
                DataOutputStream os=new DataOutputStream(connection.getOutputStream());
                os.write(jsonObject.toString().getBytes());
                os.close();
                if (connection.getResponseCode()==HttpURLConnection.HTTP_OK)
                {
                    StringBuilder builder=commonurl.getbuileder(connection);
                    jsonObject=new JSONObject(builder.toString());
                }
                connection.disconnect();

            } catch (Exception e) {
                try {
                    jsonObject=jsonObject.put("exception",e.toString());
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
                e.printStackTrace();
            }
            return jsonObject;
        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Theme 0 selects the default dialog theme. The dialog is kept in a field so that
            // onPostExecute can dismiss it.
            progressDialog=new ProgressDialog(context,0);
            progressDialog.setTitle("Riverside Clinic...");
            progressDialog.setIcon(R.drawable.logo);
            progressDialog.setMessage(messsage);
            progressDialog.show();
        }
        @Override
        protected void onPostExecute(JSONObject s) {
            super.onPostExecute(s);
            progressDialog.dismiss();
            dlg.responseget(s);
        }
    }
}
