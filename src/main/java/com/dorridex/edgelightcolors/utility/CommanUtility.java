/*
 * Wraps a Context to provide small app-wide helpers: reads and writes to the default shared
 * preferences, network and permission checks, a one-second click debounce, service starts by API
 * level, bitmap and Base64 conversion, and preference counters for app opens and gems. All
 * instances read and write the same default preferences file, so separate instances created across
 * the app see the same values, while lastClickTime belongs to each instance.
 */
package com.dorridex.edgelightcolors.utility;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class CommanUtility {

  Context mContext;
  /**
   * Elapsed-realtime milliseconds of the last accepted click; it is per instance and starts at 0,
   * so a new instance accepts its first click whenever the device has been up for more than a
   * second.
   */
  public long lastClickTime;

  public CommanUtility(Context context) {
    this.mContext = context;
  }

  public synchronized boolean isNetworkAvailable() {
    if (checkNetworkAvailable()) {
      return true;
    } else {
      Log.d("", "No network available!");
    }
    return false;
  }

  /**
   * Only checks that some active network is reported, not that it can reach any server.
   */
  private boolean checkNetworkAvailable() {
    ConnectivityManager connectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
    return activeNetworkInfo != null;
  }

  public void setPrefString(String key, String value) {
    SharedPreferences.Editor preferences = PreferenceManager.getDefaultSharedPreferences(mContext).edit();
    preferences.putString(key, value);
    // apply() updates the in-memory values at once and writes to disk in the background, so a read
    // right after sees the new value.
    preferences.apply();
  }

  public String getPrefString(String key) {
    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(mContext);
    return preferences.getString(key, "");
  }

  public void setPrefInteger(String key, Integer value) {
    SharedPreferences.Editor preferences = PreferenceManager.getDefaultSharedPreferences(mContext).edit();
    preferences.putInt(key, value);
    preferences.apply();
  }

  public Integer getPrefInteger(String key) {
    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(mContext);
    // A missing key reads as 0, which the counter methods below treat as the starting value.
    return preferences.getInt(key, 0);
  }

  public void showToast(String message) {
    Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
  }

  /**
   * Reads line by line and appends a newline after each line, so non-empty input always ends with
   * a newline and CRLF endings become LF. The stream is closed in finally even after a read error,
   * and whatever was read up to that point is returned.
   */
  public static String convertStreamToString(InputStream is) {
    BufferedReader reader = new BufferedReader(new InputStreamReader(is));
    StringBuilder sb = new StringBuilder();

    String line = null;
    try {
      while ((line = reader.readLine()) != null) {
        sb.append(line + "\n");
      }
    } catch (IOException e) {
      e.printStackTrace();
    } finally {
      try {
        is.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
    return sb.toString();
  }

  public boolean isValid() {
    // Accepts a click only when more than 1000 ms have passed since the last accepted one: clicks
    // at 5000, 5800 and 6001 ms give true, false, true. Rejected clicks do not move the timestamp.
    if (SystemClock.elapsedRealtime() - lastClickTime > 1000) {
      lastClickTime = SystemClock.elapsedRealtime();
      return true;
    }
    return false;
  }

  /**
   * Static, so it takes its context as a parameter instead of using mContext.
   */
  public static void startServices(Intent intent, Context context) {
    int versionNumber = Build.VERSION.SDK_INT;
    // API 26 and above use startForegroundService, falling back to startService if that throws.
    // Below 26, exceptions from startService propagate.
    if (versionNumber >= Build.VERSION_CODES.O) {
      try {
        context.startForegroundService(intent);
      } catch (Exception e) {
        e.printStackTrace();
        // Fall back to a plain service start if the foreground start fails
        try {
          context.startService(intent);
        } catch (Exception ex) {
          ex.printStackTrace();
        }
      }
    } else {
      context.startService(intent);
    }
  }

  public boolean doesUserHaveRePermission() {
    // checkCallingOrSelfPermission also counts the app's own grant, not only that of an IPC
    // caller.
    int res = mContext.checkCallingOrSelfPermission(  Manifest.permission.READ_PHONE_STATE);
    if (res == PackageManager.PERMISSION_GRANTED) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * True once the stored local counter exceeds the remote one: 4 against 3 gives true, 3 against 3
   * gives false, and with neither key stored both read 0 and the result is false.
   */
  public boolean manageEdgeAdCounterStatus() {
    int edgeFeatureCounter = getPrefInteger(Constants.EDGE_FEATURE_COUNTER);
    int remoteEdgeFeatureCounter = getPrefInteger(Constants.REMOTE_EDGE_FEATURE_COUNTER);

    return edgeFeatureCounter > remoteEdgeFeatureCounter;
  }

  public void calculateAppOpenCounter(){
    int openCounter = getPrefInteger(Constants.ACTION_APP_OPEN_COUNTER);
    // Both branches leave the stored value one higher, so 0 or a missing key becomes 1 and 7
    // becomes 8.
    if (openCounter==0){
      setPrefInteger(Constants.ACTION_APP_OPEN_COUNTER,1);
    }else {
      int counter = getPrefInteger(Constants.ACTION_APP_OPEN_COUNTER);
      setPrefInteger(Constants.ACTION_APP_OPEN_COUNTER,counter+1);
    }
  }

  public Bitmap drawableToBitmap(int drawableId) {
    return BitmapFactory.decodeResource(mContext.getResources(), drawableId);
  }

  public String convertBitmapToBase64(Bitmap bitmap){

      ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
      // PNG is lossless, so the quality argument of 100 has no effect, and Base64.DEFAULT inserts
      // line breaks into the encoded text.
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
      byte[] imageBytes = byteArrayOutputStream.toByteArray();
      String encodedImage = Base64.encodeToString(imageBytes, Base64.DEFAULT);
      return encodedImage;
  }

  public Bitmap convertBase64ToBitmap(String base64String) {
    // Decode the Base64 string to byte array
    byte[] imageBytes = Base64.decode(base64String.substring(base64String.indexOf(",")+1), Base64.DEFAULT);
    // decodeByteArray returns null when the bytes are not a decodable image.
    return BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
  }

  public boolean checkVivoDevice(){
    // A case-sensitive substring test on the manufacturer string.
    return Build.MANUFACTURER.contains("vivo");
  }

  public void calculateGemsforReward(int isAdloaded){
    // Any value other than INT_ONE subtracts INT_THREE, and the result is not clamped, so the
    // stored count can go below zero.
    if (isAdloaded==Constants.INT_ONE){
      int defaultGems = getPrefInteger("default_gems_value");
      setPrefInteger("default_gems_value",defaultGems+Constants.INT_THREE);
    }else {
      int defaultGems = getPrefInteger("default_gems_value");
      setPrefInteger("default_gems_value",defaultGems-Constants.INT_THREE);
    }
  }

}
