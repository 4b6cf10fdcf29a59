// Stand-in for a vivo SDK helper that takes an object and has nothing to do here.
package com.vivo.mobilead.g;

public class g {

    public static void o(Object o) {
    }
}
