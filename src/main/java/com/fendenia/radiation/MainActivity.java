/*
 * Computes one day's radiation figures for a place: extraterrestrial, daylight hours, solar,
 * clear-sky, net shortwave and net longwave. It works from day of year, latitude, sunshine hours,
 * two constants a and b, humidity extremes and temperature extremes. onCreate binds the views,
 * then start_degerleri fills the inputs with built-in defaults and runs hesapla once. It then
 * wires the unit spinners, an interstitial ad and an input dialog. The dialog parses each field
 * into the shared db* fields and, only when all of them parse, copies them to the summary
 * TextViews and calls hesapla again. hesapla writes each result in the selected unit and caches it
 * as three formatted strings, one per unit, which the spinner listeners later swap in without
 * recomputing.
 */
package com.fendenia.radiation;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.text.DecimalFormat;
import java.util.Calendar;

/**
 * Keeps every input, intermediate and result in instance fields, because the input dialog, hesapla
 * and the unit-spinner listeners run as separate UI callbacks and share values only through these
 * fields.
 */
public class MainActivity extends AppCompatActivity
{

    /**
     * Created once in onCreate; the input button shows it when it is loaded, and
     * requestNewInterstitial refills it at start-up, after each close and when a click finds it
     * unloaded.
     */
    InterstitialAd mInterstitialAd;
    private Button inputbuton;
    private ArrayAdapter<String> dataRadyasonData;
    private ArrayAdapter<String> dataTimeData;
    private TextView txtextrasonuc,txtdaylightresult,txtsolarradresult,txtclearskysonuc,txtshortwaveradiationsonuc,txtlongwaveradiation;
    private Spinner spinnerextrarad,spinnerdaylight,spinnersolarrad,spinnerclearsky,spinnershortwaverad,spinnerlongwaverad;
    /**
     * pisayisi is 3.1416 rather than Math.PI, so the degree-to-radian step and every angle differ
     * from full precision in about the sixth significant digit; solarsabit 0.082 scales the
     * extraterrestrial result. The remaining Doubles hold hesapla's intermediates, with angles in
     * radians, and its results in MJ/m2-day.
     */
    private Double solarsabit = 0.082,pisayisi = 3.1416,dbgunesuzaklik,dbgunesacisi,dblatituderadyan,dbgunbatimi,dbextraresult,dbdaylightresult,
            dbsolarradresult,dbclearskyresult,dbshortwaveradiation,dblongwaveradiation;
    /**
     * The case labels 0, 1 and 2 in every unit listener assume this same order, so adding or
     * moving a unit means changing the array, the divisors and each switch together.
     */
    private String[] radyasyondegerleri = new String[]{"Mj/m2-day","cal/cm2-day","W/m2"};
    /**
     * Divides a result in MJ/m2-day into each unit of radyasyondegerleri, in the same order, so
     * hesapla writes every result in the unit its spinner holds.
     */
    private double[] birimbolenleri = new double[]{1,0.041868,0.0864};
    /**
     * Has a single entry, so the daylight result is shown only in hours, and no listener is
     * attached to its spinner.
     */
    private String[] zamandegerleri = new String[]{"Hour"};
    /**
     * intdayofyear is written by the date-picker listener and then copied into dbdayofyear.
     */
    private int altitudedeger=0,sicaklikdeger=0,kurusicaklik=0,intdayofyear=0;
    /**
     * Three preformatted strings per result (extraterrestrial, solar, clear-sky, shortwave,
     * longwave), one per unit in radyasyondegerleri order. hesapla fills them and the spinner
     * listeners only read them, so they are null until hesapla first runs.
     */
    private String extradbMjm2day,extradbcalcm2day,extradbwm2,raddbMjm2day,raddbcalcm2day,raddbwm2,clrdbMjm2day,clrdbcalcm2day,clrdbwm2,swrdbMjm2day,swrdbcalcm2day,swrdbwm2,lwrdbMjm2day,
            lwrdbcalcm2day,lwrdbwm2;
    /**
     * The *def values are start-up inputs that start_degerleri copies into the matching db*
     * fields. The db* fields are what hesapla reads, and the calculate button overwrites them one
     * at a time as each field parses.
     */
    private Double dayofyeardef=243.0,latitudedef=38.0,asconstanddef=0.25, bsconstantdef=0.75,currentsunshinetimedef=13.0
            ,maxhumiditydef=84.0,minhumiditydef=63.0,maxtempdef=21.5,mintempdef=12.5,dbdayofyear,dblatitude,dbasconstant,dbbsconstant,dbcurrentsunshine,
            dbmaxrelativehumid,dbminrelativehumid,dbmaxtemp,dbmintemp;
    /**
     * Summary of the inputs last used, written by start_degerleri and again after every successful
     * calculate click.
     */
    private TextView inputdayofyear,inputlatitude,inputsunshinetime,inputmaxhumidity,inputminhumidity,inputmaxtemp,inputmintemp,inputaconstant,inputbconstant;
    /**
     * Replaced each time the input dialog opens so that it writes into that dialog's day-of-year
     * box; the calendar click reads it at the moment it builds the picker.
     */
    private DatePickerDialog.OnDateSetListener mDateSetListener;
    /**
     * Boxed and null until start_degerleri sets it; hesapla compares it with == true, which
     * unboxes it, so it must be set before the first hesapla call. Any rejected input field sets
     * it to false.
     */
    private Boolean hesaplamamodu;

    /**
     * Order matters here: views must be bound before start_degerleri writes defaults and runs
     * hesapla, and hesapla must have run before the unit spinners report their first selection,
     * since their listeners display the cached strings.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Each result TextView is paired with a unit spinner; hesapla reads that spinner's
        // position to pick the divisor for the value it writes.
        inputbuton = findViewById(R.id.inputbutton);
        txtextrasonuc = findViewById(R.id.txtextraresult);
        spinnerextrarad = findViewById(R.id.extraterrestriyalradyasyonspinner);
        txtdaylightresult = findViewById(R.id.txtdaylight);
        spinnerdaylight = findViewById(R.id.daylightspinner);
        txtsolarradresult = findViewById(R.id.txtsolarradiation);
        spinnersolarrad = findViewById(R.id.solarradiationspinner);
        spinnerclearsky = findViewById(R.id.clearskyspinner);
        txtclearskysonuc = findViewById(R.id.txtclearskyradiation);
       txtshortwaveradiationsonuc = findViewById(R.id.txtshortwaveradiation);
        spinnershortwaverad = findViewById(R.id.shortwavespinner);
       txtlongwaveradiation = findViewById(R.id.longwaveradiationtxt);
        spinnerlongwaverad = findViewById(R.id.longwavespinner);

        inputdayofyear = findViewById(R.id.dayofyearinput);
        inputlatitude = findViewById(R.id.latitudeinput);
        inputsunshinetime = findViewById(R.id.currentsunshineinput);
        inputmaxhumidity = findViewById(R.id.maxhumidityinput);
        inputminhumidity = findViewById(R.id.minhumidityinput);
        inputmaxtemp = findViewById(R.id.maxtempinput);
        inputmintemp = findViewById(R.id.mintempinput);
        /*Spinner yapısı için değerler ekleniyor*/
        dataRadyasonData = new ArrayAdapter<String>(getApplication(),R.layout.activityspinner_item,radyasyondegerleri);
        // One adapter backs all five radiation spinners, so they share the same three unit labels
        // and positions.
        spinnerextrarad.setAdapter(dataRadyasonData);
        spinnersolarrad.setAdapter(dataRadyasonData);
        spinnerclearsky.setAdapter(dataRadyasonData);
        spinnerlongwaverad.setAdapter(dataRadyasonData);
        spinnershortwaverad.setAdapter(dataRadyasonData);

        dataTimeData = new ArrayAdapter<String>(getApplication(),R.layout.activityspinner_item,zamandegerleri);
        spinnerdaylight.setAdapter(dataTimeData);

        /*Varsayılan değerlere ulaşıyor*/
        start_degerleri();
        //////////////////////////////////////////////GOOGLE REKLAM AYARLARI/////////////////////////////////////////////////////////////
        mInterstitialAd = new InterstitialAd(this);
        // set the ad unit ID
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // Reloading when the ad closes keeps one ready for the next input-button click.
        mInterstitialAd.setAdListener(new AdListener()
        {
            @Override
            public void onAdClosed()
            {
                // Load the next interstitial.
                requestNewInterstitial();
            }
        });
        // First load at start-up; requestNewInterstitial skips the request if one is already
        // loading or loaded.
        requestNewInterstitial();
        ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
        spinnerlongwaverad.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id)
            {
                // Shows the cached longwave string for the chosen unit instead of recomputing.
                // Android also reports the initial selection after layout, which here shows the
                // MJ/m2-day string that start_degerleri produced.
                switch (position)
                {
                    case 0:
                        txtlongwaveradiation.setText(String.valueOf(lwrdbMjm2day));
                        break;
                    case 1:
                        txtlongwaveradiation.setText(String.valueOf(lwrdbcalcm2day));
                        break;
                    case 2:
                        txtlongwaveradiation.setText(String.valueOf(lwrdbwm2));
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        spinnershortwaverad.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id)
            {
                // Switching units only swaps in the string hesapla saved for shortwave; a position
                // outside 0 to 2 matches no case and leaves the text as it was.
                switch (position)
                {
                    case 0:
                        txtshortwaveradiationsonuc.setText(String.valueOf(swrdbMjm2day));
                        break;
                    case 1:
                        txtshortwaveradiationsonuc.setText(String.valueOf(swrdbcalcm2day));
                        break;
                    case 2:
                        txtshortwaveradiationsonuc.setText(String.valueOf(swrdbwm2));
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        spinnerclearsky.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id)
            {
                // Same swap for clear-sky radiation; with the defaults, position 1 shows about
                // 811.9 cal/cm2-day and position 2 about 393.4 W/m2.
                switch (position)
                {
                    case 0:
                        txtclearskysonuc.setText(String.valueOf(clrdbMjm2day));
                        break;
                    case 1:
                        txtclearskysonuc.setText(String.valueOf(clrdbcalcm2day));
                        break;
                    case 2:
                        txtclearskysonuc.setText(String.valueOf(clrdbwm2));
                        break;
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        spinnersolarrad.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id)
            {
                // Same swap for solar radiation; position 2 divides by 0.0864, so the default
                // 34.31 MJ/m2-day shows as about 397.1 W/m2.
                switch (position)
                {
                    case 0:
                        txtsolarradresult.setText(String.valueOf(raddbMjm2day));
                        break;
                    case 1:
                        txtsolarradresult.setText(String.valueOf(raddbcalcm2day));
                        break;
                    case 2:
                        txtsolarradresult.setText(String.valueOf(raddbwm2));
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        spinnerextrarad.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id)
            {
                // Same swap for extraterrestrial radiation, whose strings come from the first step
                // of hesapla.
                switch (position)
                {
                    case 0:
                        txtextrasonuc.setText(String.valueOf(extradbMjm2day));
                        break;
                    case 1:
                        txtextrasonuc.setText(String.valueOf(extradbcalcm2day));
                        break;
                    case 2:
                        txtextrasonuc.setText(String.valueOf(extradbwm2));
                        break;
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Each click builds a new input form and dialog, shows or requests the interstitial, and
        // wires the calendar and calculate buttons to that form's own fields.
        inputbuton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Inflated fresh on every click, so the final EditText references captured by the
                // listeners below belong only to this dialog.
                View yourCustomView = LayoutInflater.from(MainActivity.this).inflate(R.layout.calculationlayout, null);
                final Button btncalculate = yourCustomView.findViewById(R.id.calculatebutton);
                TextView txtdayofyear = yourCustomView.findViewById(R.id.dayofyeartxt);
                final EditText edtdayofyear = yourCustomView.findViewById(R.id.dayofyearedt);
                TextView txtlatitude = yourCustomView.findViewById(R.id.latitudetxt);
                final EditText edtlatitude = yourCustomView.findViewById(R.id.latitudeedt);
                TextView txtsunshinetime = yourCustomView.findViewById(R.id.sunsinetimetxt);
                final EditText edtsunshinetime = yourCustomView.findViewById(R.id.sunshinetimeedt);
                TextView txtasconstant = yourCustomView.findViewById(R.id.asconstanttxt);
                final EditText edtasconstant = yourCustomView.findViewById(R.id.asconstantedt);
                TextView txtbsconstant = yourCustomView.findViewById(R.id.bsconstanttxt);
                final EditText edtbsconstant = yourCustomView.findViewById(R.id.bsconstantedt);
                TextView txtmaxrelativehumid = yourCustomView.findViewById(R.id.maxrelativehumidtxt);
                final EditText edtmaxrelativehumid = yourCustomView.findViewById(R.id.maxrelativehumidedt);
                TextView txtminrelativehumid = yourCustomView.findViewById(R.id.minrelativehumidtxt);
                final EditText edtminrelativehumid = yourCustomView.findViewById(R.id.minrelativehumidedt);
                TextView txtmaxtemperature = yourCustomView.findViewById(R.id.maxtemperaturetxt);
                final EditText edtmaxtemperature = yourCustomView.findViewById(R.id.maxtemperatureedt);
                TextView txtmintemperature = yourCustomView.findViewById(R.id.mintemperaturetxt);
                final EditText edtmintemperature = yourCustomView.findViewById(R.id.mintemperatureedt);
               final ImageView calenderimage = yourCustomView.findViewById(R.id.timepikerimage);

                /*Reklam Gösterme Alanı*/
                if(mInterstitialAd.isLoaded())
                {
                    // Shown over the activity as the form dialog opens; closing it triggers the
                    // reload in onAdClosed.
                    mInterstitialAd.show();
                }
                else
                {
                    requestNewInterstitial();//--Eğer reklam yüklenmedi ise yükleme fonksiyonuna geri dönülüyor
                }

                calenderimage.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                       Calendar cal = Calendar.getInstance();
                        int year = cal.get(Calendar.YEAR);
                        int month = cal.get(Calendar.MONTH);
                        int day = cal.get(Calendar.DAY_OF_MONTH);
                        // Opens on today's date. mDateSetListener is read here, at tap time, so it
                        // is the listener assigned below for this dialog even though that
                        // assignment comes later in the code.
                        DatePickerDialog dialog = new DatePickerDialog(
                                MainActivity.this,
                                android.R.style.Theme_Holo_Light_Dialog_MinWidth,
                                mDateSetListener,
                                year,month,day);
                        dialog.getWindow().setBackgroundDrawable((new ColorDrawable(android.graphics.Color.TRANSPARENT)));
                        dialog.show();
                    }
                });

                // Assigned before the dialog can be shown or tapped, so the picker always receives
                // the listener bound to this form's day-of-year box.
                mDateSetListener = new DatePickerDialog.OnDateSetListener()
                {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth)
                    {
                        // The month is zero-based. Each offset is the day count before that month
                        // in a 365-day year, so 5 March gives 5 + 59 = 64. The year is not used.
                        switch (month)
                        {
                            case 0:
                                intdayofyear = dayOfMonth;
                                break;
                            case 1:
                                intdayofyear = dayOfMonth+31;
                                break;
                            case 2:
                                intdayofyear = dayOfMonth+59;
                                break;
                            case 3:
                                intdayofyear = dayOfMonth+90;
                                break;
                            case 4:
                                intdayofyear = dayOfMonth+120;
                                break;
                            case 5:
                                intdayofyear = dayOfMonth+151;
                                break;
                            case 6:
                                intdayofyear = dayOfMonth+181;
                                break;
                            case 7:
                                intdayofyear = dayOfMonth+212;
                                break;
                            case 8:
                                intdayofyear = dayOfMonth+243;
                                break;
                            case 9:
                                intdayofyear = dayOfMonth+273;
                                break;
                            case 10:
                                intdayofyear = dayOfMonth+304;
                                break;
                            case 11:
                                intdayofyear = dayOfMonth+334;
                                break;
                        }
                        // The text is written as a decimal, for example 64.0, which the calculate
                        // button parses back with Double.parseDouble; a value typed by hand goes
                        // through the same parse.
                        dbdayofyear = Double.valueOf(intdayofyear);
                        edtdayofyear.setText(String.valueOf(dbdayofyear));
                    }
                };
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                builder.setView(yourCustomView);
                final AlertDialog alertDialog = builder.create();
                // The dialog is shown before the calculate listener is attached; both happen in
                // this same click callback, so no tap can be handled in between.
                alertDialog.show();

                // Validates fields in a fixed order (b, a, sunshine, day, latitude, max and min
                // humidity, max and min temperature) and stops at the first empty or unparseable
                // one with a toast, leaving the dialog open. Values parsed before that field are
                // already stored in the db* fields.
                btncalculate.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        ///////////////beta sabiti değerinin alınması///////////////
                        if(edtbsconstant.getText().toString().matches(""))
                        {
                            // matches("") is true only for an empty string; text of spaces passes
                            // this test and is rejected in the catch below, because parseDouble
                            // trims it to nothing.
                            Toast.makeText(getApplicationContext(),getResources().getString(R.string.enterbsconstantvalue),Toast.LENGTH_LONG).show();
                            hesaplamamodu = false;
                            return;
                        }
                        else
                        {
                            try
                            {
                                // No range is checked on b: negatives and large values are taken
                                // exactly as parsed and feed straight into the solar and clear-sky
                                // formulas.
                                dbbsconstant = Double.parseDouble(edtbsconstant.getText().toString());
                                hesaplamamodu = true;
                            }
                            catch (Exception ex)
                            {
                                Toast.makeText(getApplicationContext(),getResources().getString(R.string.entervalidbsconstantvalue),Toast.LENGTH_LONG).show();
                                hesaplamamodu = false;
                                return;
                            }

                        }
                        ///////////////alfa sabiti değerinin alınması///////////////
                        if(edtasconstant.getText().toString().matches(""))
                        {
                            Toast.makeText(getApplicationContext(),getResources().getString(R.string.enterasconstantvalue),Toast.LENGTH_LONG).show();
                            hesaplamamodu = false;
                            return;
                        }
                        else
                        {
                            try

                            {
                                // a is the share of extraterrestrial radiation that remains with
                                // zero sunshine; with sunshine 0, hesapla's solar result is a
                                // times Ra.
                                dbasconstant = Double.parseDouble(edtasconstant.getText().toString());
                                hesaplamamodu = true;
                            }
                            catch (Exception ex)
                            {
                                Toast.makeText(getApplicationContext(),getResources().getString(R.string.entervalidasconstantvalue),Toast.LENGTH_LONG).show();
                                hesaplamamodu = false;
                                return;
                            }

                        }
                        ///////////////Güneşlenme Süresi Değerininalınması///////////////
                        if(edtsunshinetime.getText().toString().matches(""))
                        {
                            Toast.makeText(getApplicationContext(),getResources().getString(R.string.entersunshinevalue),Toast.LENGTH_LONG).show();
                            hesaplamamodu = false;
                            return;
                        }
                        else
                        {
                            try
                            {
                                // Hours of bright sunshine. hesapla divides this by the computed
                                // day length, so a value above that length, such as the default 13
                                // h against 12.84 h, makes solar exceed clear-sky radiation.
                                dbcurrentsunshine = Double.parseDouble(edtsunshinetime.getText().toString());
                                hesaplamamodu = true;
                            }
                            catch (Exception ex)
                            {
                                Toast.makeText(getApplicationContext(),getResources().getString(R.string.entervalidsunshinevalue),Toast.LENGTH_LONG).show();
                                hesaplamamodu = false;
                                return;
                            }

                        }
                        ///////////////Yılın Günü Değerininalınması///////////////
                        if(edtdayofyear.getText().toString().matches(""))
                        {
                            Toast.makeText(getApplicationContext(),getResources().getString(R.string.enterdayofyearvalue),Toast.LENGTH_LONG).show();
                            hesaplamamodu = false;
                            return;
                        }
                        else
                        {
                            try
                            {
                                // Parsed as a double, so fractional days are allowed. hesapla uses
                                // the day only inside sines and cosines with a 365-day period, so
                                // 366 behaves like day 1.
                                dbdayofyear = Double.parseDouble(edtdayofyear.getText().toString());
                                hesaplamamodu = true;
                            }
                            catch (Exception ex)
                            {
                                Toast.makeText(getApplicationContext(),getResources().getString(R.string.entervaliddayofyearvalue),Toast.LENGTH_LONG).show();
                                hesaplamamodu = false;
                                return;
                            }

                        }
                        ///////////////Enlem Değerininalınması///////////////
                        if(edtlatitude.getText().toString().matches(""))
                        {
                            Toast.makeText(getApplicationContext(),getResources().getString(R.string.enterlatitudevalue),Toast.LENGTH_LONG).show();
                            hesaplamamodu = false;
                            return;
                        }
                        else
                        {
                            try
                            {
                                // Degrees; hesapla converts them to radians. Near the poles the
                                // sunset-angle acos gets an argument outside -1 to 1 and returns
                                // NaN, which then flows into every result.
                                dblatitude = Double.parseDouble(edtlatitude.getText().toString());
                                hesaplamamodu = true;
                            }
                            catch (Exception ex)
                            {
                                Toast.makeText(getApplicationContext(),getResources().getString(R.string.entervalidlatitudevalue),Toast.LENGTH_LONG).show();
                                hesaplamamodu = false;
                                return;
                            }
                        }
                        ///////////////Maksimum Bağıl Nem Değerininalınması///////////////
                        if(edtmaxrelativehumid.getText().toString().matches(""))
                        {
                            Toast.makeText(getApplicationContext(),getResources().getString(R.string.entermaxhumidvalue),Toast.LENGTH_LONG).show();
                            hesaplamamodu = false;
                            return;
                        }
                        else
                        {
                            try
                            {
                                // Percent. hesapla divides both humidities by 100, pairing maximum
                                // humidity with the minimum temperature's vapour pressure and
                                // minimum humidity with the maximum temperature's.
                                dbmaxrelativehumid = Double.parseDouble(edtmaxrelativehumid.getText().toString());
                                hesaplamamodu = true;
                            }
                            catch (Exception ex)
                            {
                                Toast.makeText(getApplicationContext(),getResources().getString(R.string.entervalidmaxhumidvalue),Toast.LENGTH_LONG).show();
                                hesaplamamodu = false;
                                return;
                            }
                        }
                        ///////////////Minimum Bağıl Nem Değerininalınması///////////////
                        if(edtminrelativehumid.getText().toString().matches(""))
                        {
                            Toast.makeText(getApplicationContext(),getResources().getString(R.string.enterminhumidvalue),Toast.LENGTH_LONG).show();
                            hesaplamamodu = false;
                            return;
                        }
                        else
                        {
                            try
                            {
                                dbminrelativehumid = Double.parseDouble(edtminrelativehumid.getText().toString());
                                hesaplamamodu = true;
                            }
                            catch (Exception ex)
                            {
                                Toast.makeText(getApplicationContext(),getResources().getString(R.string.entervalidminhumidvalue),Toast.LENGTH_LONG).show();
                                hesaplamamodu = false;
                                return;
                            }
                        }
                        ///////////////Maksimum Sıcaklık Değerininalınması///////////////
                        if(edtmaxtemperature.getText().toString().matches(""))
                        {
                            Toast.makeText(getApplicationContext(),getResources().getString(R.string.entermaxtepvalue),Toast.LENGTH_LONG).show();
                            hesaplamamodu = false;
                            return;
                        }
                        else
                        {
                            try
                            {
                                // Degrees Celsius: hesapla uses them in the vapour-pressure
                                // formula and adds 273.16 for the fourth-power temperature terms.
                                dbmaxtemp = Double.parseDouble(edtmaxtemperature.getText().toString());
                                hesaplamamodu = true;
                            }
                            catch (Exception ex)
                            {
                                Toast.makeText(getApplicationContext(),getResources().getString(R.string.entervalidmaxtempvalue),Toast.LENGTH_LONG).show();
                                hesaplamamodu = false;
                                return;
                            }
                        }
                        ///////////////Minimum Sıcaklık Değerininalınması///////////////
                        if(edtmintemperature.getText().toString().matches(""))
                        {
                            Toast.makeText(getApplicationContext(),getResources().getString(R.string.entermintempvalue),Toast.LENGTH_LONG).show();
                            hesaplamamodu = false;
                            return;
                        }
                        else
                        {
                            try
                            {
                                dbmintemp = Double.parseDouble(edtmintemperature.getText().toString());
                                hesaplamamodu = true;
                            }
                            catch (Exception ex)
                            {
                                Toast.makeText(getApplicationContext(),getResources().getString(R.string.entervalidmintempvalue),Toast.LENGTH_LONG).show();
                                hesaplamamodu = false;
                                return;
                            }
                        }
                        /////////////////değerler text view içerisine yazılıyor///////////////////
                        inputdayofyear.setText(String.valueOf(dbdayofyear));
                        // Reached only when all nine fields have parsed, so the summary never
                        // shows a half-applied set.
                        inputlatitude.setText(String.valueOf(dblatitude));
                        inputsunshinetime.setText(String.valueOf(dbcurrentsunshine));
                        inputmaxhumidity.setText(String.valueOf(dbmaxrelativehumid));
                        inputminhumidity.setText(String.valueOf(dbminrelativehumid));
                        inputmaxtemp.setText(String.valueOf(dbmaxtemp));
                        inputmintemp.setText(String.valueOf(dbmintemp));
                        /////////////////////////////////////////////////////////////////////
                        hesapla();
                        // Dismissed only on success, after hesapla has refreshed every result, so
                        // a rejected field keeps the dialog and its text open for correction.
                        alertDialog.dismiss();
                    }
                });



            }
        });



    }

    /**
     * Runs the radiation chain in order, each step feeding the next: latitude to radians, distance
     * factor dr, declination, sunset angle, extraterrestrial Ra, day length N, solar Rs, clear-sky
     * Rso, net shortwave and net longwave. Values stay in MJ/m2-day until they are divided by
     * birimbolenleri for display and caching.
     */
    private void hesapla()
    {
        // Both current callers reach this with the flag true: start_degerleri sets it, and the
        // calculate button calls only after its last parse has set it.
        if(hesaplamamodu == true)
        {
            // The pattern ".###" keeps at most three decimals with the default half-even rounding
            // and no forced integer digit, so 0.5 prints as ".5"; the decimal separator follows
            // the device locale.
            DecimalFormat df = new DecimalFormat(".###");//Virgülden sonra 3 karakter
            /////////////Enlemin Radyana Dönüşümü/////////////////
            dblatituderadyan = (pisayisi/180) * dblatitude ;
            ///////////////Gunesin Uzaklık Açısı////////////
            dbgunesuzaklik = 1+(0.033*Math.cos((2*pisayisi)/365*dbdayofyear));
            ///////////////Gunesin Açısı//////////////////
            dbgunesacisi=0.409*Math.sin((2*pisayisi)/365*dbdayofyear-1.39);
            ///////////////Gunbatımı Açısı////////////////
            dbgunbatimi=Math.acos(-1*Math.tan(dbgunesacisi)*Math.tan(dblatituderadyan));
            /////////////////Dış Ekstraterrestriyal Radyasyonun Hesaplanması///////////////////////
            dbextraresult=(1440/pisayisi)*(solarsabit)*dbgunesuzaklik*(dbgunbatimi*Math.sin(dblatituderadyan)*
                    Math.sin(dbgunesacisi)+Math.cos(dblatituderadyan)*Math.cos(dbgunesacisi)*Math.sin(dbgunbatimi));
            /////////////Ekstraterrestriyal Radyasyonun Dahlı Olduğu Dataların Alınması//////////////////
            extradbMjm2day = df.format(dbextraresult);
            // Ra above, traced with the defaults (day 243, latitude 38): latitude 0.6632 rad, dr
            // 0.9833, declination 0.1397 rad, sunset angle acos(-0.7813 × 0.1406) = 1.6809 rad,
            // and Ra = 458.37 × 0.082 × 0.9833 × 0.9197 ≈ 33.99 MJ/m2-day.
            extradbcalcm2day = df.format(dbextraresult/birimbolenleri[1]);
            // Dividing by 0.0864 turns MJ/m2-day into W/m2, so 33.99 becomes about 393.4; index 1
            // on the line above gives about 811.9 cal/cm2-day.
            extradbwm2 = df.format(dbextraresult/birimbolenleri[2]);
            // Uses the live spinner position so the visible value stays in the unit already chosen
            // instead of resetting to MJ/m2-day.
            txtextrasonuc.setText(df.format(dbextraresult/birimbolenleri[spinnerextrarad.getSelectedItemPosition()]));/////Ekrana çıktı verlen satır
            ///////////////////////////Günün Aydınlık Saatinin Hesaplanması///////////////
            dbdaylightresult = (24/pisayisi)*dbgunbatimi;
            // N = 24/π × sunset angle, so the default 1.6809 rad gives 12.84 hours; it is shown
            // unconverted since its spinner offers only hours.
            txtdaylightresult.setText(df.format(dbdaylightresult));/////Ekrana daylight sonucunu veren satır
            ///////////////Güneş Radyasyonunu Hesaplayan ve Led Ekrana Yazan Satır/////////////////
            dbsolarradresult = (dbasconstant+(dbbsconstant*(dbcurrentsunshine/dbdaylightresult)))*dbextraresult;
            // Rs = (a + b·n/N)·Ra; with the defaults, (0.25 + 0.75 × 13/12.84) × 33.99 ≈ 34.31
            // MJ/m2-day.
            txtsolarradresult.setText(df.format(dbsolarradresult/birimbolenleri[spinnersolarrad.getSelectedItemPosition()]));//Ekrana Çıktı Verilen SatırGünes Radyasyonunu Hesaplayan ve Led Ekrana Yazan Satır
            //////////////////////Güneş Radyasyon Çıktılarının Dahlı Olduğu String Alanlar///////////////////
            raddbMjm2day = df.format(dbsolarradresult);
            // Cached for the solar spinner listener in the three units, computed from the same
            // unrounded value as the display.
            raddbcalcm2day = df.format(dbsolarradresult/birimbolenleri[1]);
            raddbwm2 = df.format(dbsolarradresult/birimbolenleri[2]);
            ///////////////////Açık Gökyüzü Radyasyonunun Hesaplanması Satırı//////////////
            dbclearskyresult = (dbasconstant+dbbsconstant)*dbextraresult;
            // Rso = (a + b)·Ra is Rs with sunshine equal to day length; with the default a + b = 1
            // it equals Ra, 33.99.
            txtclearskysonuc.setText(df.format(dbclearskyresult/birimbolenleri[spinnerclearsky.getSelectedItemPosition()]));//Ekrana Çıktı Verlen Satır
            //////////////////////Açık Gökyüzü Radyasyon Çıktılarının Dahlı Olduğu String Alanlar///////////////////
            clrdbMjm2day = df.format(dbclearskyresult);
            clrdbcalcm2day = df.format(dbclearskyresult/birimbolenleri[1]);
            clrdbwm2 = df.format(dbclearskyresult/birimbolenleri[2]);
            ///////////////////////Net Kısa Dalga Radyasyonun Hesaplanması ve Textview alanına yazdırılması//////////////////
            dbshortwaveradiation = dbsolarradresult*(1-0.23);
            // Net shortwave keeps 77 percent of Rs, a fixed reflected share of 0.23, so 34.31
            // gives 26.42.
            txtshortwaveradiationsonuc.setText(df.format(dbshortwaveradiation/birimbolenleri[spinnershortwaverad.getSelectedItemPosition()]));/////Ekrana Çıktı verilen Satır
            //////////////////////Kısa Dalga Radyasyon Çıktılarının Dahlı Olduğu String Alanlar///////////////////
            swrdbMjm2day = df.format(dbshortwaveradiation);
            swrdbcalcm2day = df.format(dbshortwaveradiation/birimbolenleri[1]);
            swrdbwm2 = df.format(dbshortwaveradiation/birimbolenleri[2]);
            ///////////////////Net Uzun Dalga Radyasyonun Hesaplanması////////
            Double dbmaxsatvaporpress, dbminsatvaporpress,dbmeanvaporpress;
            // Saturation vapour pressure 0.6108·exp(17.27T/(T+237.3)); for 21.5 °C, 17.27 × 21.5 /
            // 258.8 = 1.4347, exp gives 4.198, times 0.6108 ≈ 2.564.
            dbmaxsatvaporpress = 0.6108*Math.exp((17.27*dbmaxtemp)/(dbmaxtemp+237.3));
            // The same formula at the minimum temperature; 12.5 °C gives about 1.449.
            dbminsatvaporpress = 0.6108*Math.exp((17.27*dbmintemp)/(dbmintemp+237.3));
            // Averages each saturation value weighted by the opposite humidity: (2.564 × 0.63 +
            // 1.449 × 0.84) / 2 ≈ 1.417.
            dbmeanvaporpress = (dbmaxsatvaporpress*(dbminrelativehumid/100)+dbminsatvaporpress*(dbmaxrelativehumid/100))/2;

            // Rnl = 4.903e-9 × mean of the two kelvin temperatures to the fourth × (0.34 −
            // 0.14·√ea) × (1.35·Rs/Rso − 0.35). Rs/Rso reduces to (a + b·n/N)/(a + b), so Ra
            // cancels; the defaults give 34.80 × 0.1734 × 1.0125 ≈ 6.11. An Rso of zero, as when a
            // + b is 0, makes the ratio infinite or NaN.
            dblongwaveradiation =((Math.pow((dbmaxtemp+273.16),4)+Math.pow((dbmintemp+273.16),4))/2)
                    *(4.903/1000000000)*(0.34-0.14*Math.sqrt(dbmeanvaporpress))*(1.35*(dbsolarradresult/dbclearskyresult)-0.35);
            // Displayed as its own figure; nothing in this class combines it with the shortwave
            // result into a net total.
            txtlongwaveradiation.setText(df.format(dblongwaveradiation/birimbolenleri[spinnerlongwaverad.getSelectedItemPosition()]));/////Ekrana Çıktı verilen satır
            // Cached in the same three units as the other results for the longwave spinner
            // listener.
            lwrdbMjm2day = df.format(dblongwaveradiation);
            lwrdbcalcm2day = df.format(dblongwaveradiation/birimbolenleri[1]);
            lwrdbwm2 = df.format(dblongwaveradiation/birimbolenleri[2]);
        }
    }

    /**
     * Seeds both the summary TextViews and the db* inputs with the defaults, then sets the flag
     * and runs hesapla so every result and cached string exists before any spinner listener fires.
     * The a and b defaults go only into the db* fields.
     */
    private void start_degerleri()
    {
        inputdayofyear.setText(String.valueOf(dayofyeardef));
        inputlatitude.setText(String.valueOf(latitudedef));
        inputsunshinetime.setText(String.valueOf(currentsunshinetimedef));
        inputmaxhumidity.setText(String.valueOf(maxhumiditydef));
        inputminhumidity.setText(String.valueOf(minhumiditydef));
        inputmaxtemp.setText(String.valueOf(maxtempdef));
        inputmintemp.setText(String.valueOf(mintempdef));

        // The db* fields, not the TextViews, are what hesapla reads.
        dblatitude = latitudedef;
        dbdayofyear = dayofyeardef;
        dbasconstant = asconstanddef;
        dbbsconstant = bsconstantdef;
        dbcurrentsunshine = currentsunshinetimedef;
        dbmaxrelativehumid = maxhumiditydef;
        dbminrelativehumid = minhumiditydef;
        dbmaxtemp = maxtempdef;
        dbmintemp = mintempdef;
        hesaplamamodu = true;
        hesapla();
    }

    /**
     * Starts a load only when the ad is neither loading nor loaded, so onAdClosed, start-up and
     * input-button clicks can all call it without stacking requests.
     */
    private void requestNewInterstitial()
    {
        if(!mInterstitialAd.isLoading() && !mInterstitialAd.isLoaded())
        {
            // A default request with no extra options set.
            AdRequest adRequest = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest);
        }
    }
}
