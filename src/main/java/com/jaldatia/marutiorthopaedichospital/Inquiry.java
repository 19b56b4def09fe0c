/*
 * Inquiry form screen that checks the name, email, ten-character mobile number, city and message
 * fields, then posts them with the chosen date as JSON to inquirysubmit.php. Each submit first
 * checks the network, which sets the ch flag that the same click handler reads right afterwards.
 * webservicecallapi runs the request and calls responseget back on the UI thread with the reply. A
 * reply with result true and msg Mail Sent clears the form. The date field opens a picker whose
 * listener writes the chosen date back as day/month/year.
 */
package com.jaldatia.marutiorthopaedichospital;

import android.app.DatePickerDialog;
import android.content.Context;
import android.icu.util.Calendar;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class Inquiry extends AppCompatActivity implements deligate{
   URL url;
    Context context;
    Commonurl commonurl;
    String result,msgjson;
    String name,email,mobile,msg,mno,add,messsage,date;
    String address;
    private int mYear, mMonth, mDay, mHour, mMinute;
    deligate dlg;
    DatePicker datepicker;
    JSONObject jsonObject;
    EditText etfname,etemail,etmno,etpickadd,etmsg,etdate;
    Button btnsubmit;
    /**
     * Connectivity flag that chekconnetion sets on every submit click, before the handler reads
     * it.
     */
    Boolean ch;
    String Message;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inquiry);
        setTitle("Inquiry Form");
        etfname=(EditText)findViewById(R.id.etfname);
        etemail=(EditText)findViewById(R.id.etemail);
        etmno=(EditText)findViewById(R.id.etmno);
        etpickadd=(EditText)findViewById(R.id.etpickaddress);
        etdate=(EditText)findViewById(R.id.etdate);
        etmsg=(EditText)findViewById(R.id.etmsg);
        btnsubmit=(Button)findViewById(R.id.btnsubmit);


        // Tapping the date field opens a picker that starts on mYear, mMonth and mDay.
        etdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // android.icu Calendar exists only from API 24. On older devices the picker opens
                // on the last picked date, or on zero values before any pick.
                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
                    Calendar c = Calendar.getInstance();
                    mYear = c.get(Calendar.YEAR);
                    mMonth = c.get(Calendar.MONTH);
                    mDay = c.get(Calendar.DAY_OF_MONTH);
                }

                DatePickerDialog datePickerDialog=new DatePickerDialog(Inquiry.this,mDataSetListener,mYear,mMonth,mDay);
                datePickerDialog.show();
            }
        });

        // Created once and reused. Each submit overwrites the same six keys before sending.
        jsonObject = new JSONObject();

        btnsubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs before the checks below because it sets ch, which the connected-only branch
                // reads.
                chekconnetion();

                // Name and email form an else-if chain, so the email error shows only once a name
                // is entered. The other fields are checked on their own.
                if(etfname.getText().toString().isEmpty()) {
                    etfname.setError("Please Enter Name");
                }else if (etemail.getText().toString().isEmpty()||!Patterns.EMAIL_ADDRESS.matcher(etemail.getText().toString()).matches()){
                    etemail.setError("Please Enter Valid Email Address");
                }
                // The mobile number must be exactly 10 characters long.
                if (etmno.getText().equals(null) || etmno.getText().length() < 10 || etmno.getText().length() > 10) {
                    etmno.setError("Please Enter Mobile No In 10 Digit.");
                }
                if (etpickadd.getText().toString().isEmpty()) {
                    etpickadd.setError("Please Enter City Name");
                }
                if (etmsg.getText().toString().isEmpty()) {
                    etmsg.setError("Please Enter Message.");
                }
                // Nothing is sent while offline; the snackbar from chekconnetion is the only
                // notice.
                if (ch) {
                // When connected, a number of the wrong length gets a toast. A valid number with
                // some other bad field shows only the field errors and sends nothing.
                if ((etmno.getText().length()==10)) {
                    if (!etfname.getText().toString().isEmpty() && !etmno.getText().toString().isEmpty() && Patterns.EMAIL_ADDRESS.matcher(etemail.getText().toString()).matches()
                            && !etmsg.getText().toString().isEmpty() && !etemail.getText().toString().isEmpty()
                            && !etpickadd.getText().toString().isEmpty()) {

                        name = etfname.getText().toString();
                        mno = etmno.getText().toString();
                        msg = etmsg.getText().toString();
                        add = etpickadd.getText().toString();
                        email = etemail.getText().toString();
                        date = etdate.getText().toString();

                        commonurl = new Commonurl();
                        // Resolves to the configured base address followed by inquirysubmit.php.
                        url = commonurl.geturl("inquirysubmit.php");
                        context = commonurl.getappcontext(getApplicationContext());

                        try {
                            jsonObject.put("name",name);
                            jsonObject.put("email",email);
                            jsonObject.put("mobileno",mno);
                            jsonObject.put("address",add);
                            jsonObject.put("date",date);
                            jsonObject.put("message",msg);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        String message="Loading";
                        // The constructor starts the request at once, with Inquiry as both the
                        // dialog context and the callback. The reply arrives later in responseget.
                        new webservicecallapi(Inquiry.this, Inquiry.this, url, jsonObject, message);

                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Please Check Form Details", Toast.LENGTH_LONG).show();
                }
            }
            }
        });
    }
    @Override
    public Void responseget(JSONObject response) {
        if (response != null) {
            result=null;
            msgjson=null;
            try {
                // Both keys must be present and non-empty for the reply to count.
                if (!response.getString("result").isEmpty() && !response.getString("msg").isEmpty()) {
                    msgjson = response.getString("msg");
                    result = response.getString("result");
                } else {
                    Toast.makeText(getApplicationContext(),"Inquiry Form Not Submit", Toast.LENGTH_LONG).show();
                }
            } catch (JSONException e) {
                Toast.makeText(getApplicationContext(),"Inquiry Form Not Submit", Toast.LENGTH_LONG).show();
                e.printStackTrace();
            }

            // The fields were cleared above, so a reply that lacks them counts as a failure.
            if ("true".equals(result)) {
                // Only this exact message clears the form. Result true with any other msg shows no
                // toast at all.
                if ("Mail Sent".equals(msgjson)) {
                    Toast.makeText(getApplicationContext(), "Inquiry Form Submit", Toast.LENGTH_LONG).show();
                    etemail.setText("");
                    etfname.setText("");
                    etmno.setText("");
                    etpickadd.setText("");
                    etdate.setText("");
                    etmsg.setText("");

                }
            } else {
                Toast.makeText(getApplicationContext(), "Inquiry Form  Not Submit Pleas Check", Toast.LENGTH_LONG).show();
            }

        } else {
            Toast.makeText(getApplicationContext(),"Inquiry Form  Not Submit Pleas Check", Toast.LENGTH_LONG).show();

        }
        // A method returning Void can only return null.
        return null;
    }
    private DatePickerDialog.OnDateSetListener mDataSetListener=new DatePickerDialog.OnDateSetListener(){

        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

            // Stored so that the next time the picker opens it starts on this date.
            mYear=year;
            mDay=dayOfMonth;
            mMonth=month;
            // DatePicker months count from 0, so day 5 in month index 2 is shown as 5/3/ followed
            // by the year.
            etdate.setText(mDay+"/"+(mMonth+1)+"/"+mYear);
        }
    };


    /**
     * Sets ch and Message from the active network and shows the outcome in a snackbar anchored to
     * the submit button.
     */
    private void chekconnetion() {
        getApplicationContext();
        ConnectivityManager cm=(ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activenetworkinfo=cm.getActiveNetworkInfo();
        // getActiveNetworkInfo is null when there is no network, and a link that is still
        // connecting counts as connected.
        if (activenetworkinfo!=null&&activenetworkinfo.isConnectedOrConnecting()){
            Message="Connected";
            // Snackbar needs an anchor view, which is taken from the submit button, since
            // getCurrentFocus() is null when no view holds focus.
            Snackbar sbar=Snackbar.make(btnsubmit,Message,Snackbar.LENGTH_LONG);
            View sbview=sbar.getView();
            TextView sbtext=(TextView)sbview.findViewById(R.id.snackbar_text);
            sbar.show();
            ch=true;
        }else{
            Message="Not Connected With Internet Please Check Connection....";
            Snackbar sbar=Snackbar.make(btnsubmit,Message,Snackbar.LENGTH_LONG);
            View sbview=sbar.getView();
            TextView sbtext=(TextView)sbview.findViewById(R.id.snackbar_text);
            sbar.show();
            ch=false;
        }
    }
}
