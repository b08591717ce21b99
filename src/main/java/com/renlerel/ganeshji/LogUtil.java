/*
 * Writes a message to the Android debug log under the single tag AppLog.
 */
package com.renlerel.ganeshji;

import android.util.Log;

public abstract class LogUtil {

    public static void log(String msg){
        Log.d("AppLog", ""+msg);
    }
}
