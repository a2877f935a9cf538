/*
 * Prints the message and a line break to standard output.
 */
package com.nordedex.android.utils;

public class StringUtil {

    public static void output(String message){
        System.out.println(message);
    }

}
