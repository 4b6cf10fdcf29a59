// Stand-in for a vivo SDK receiver: keeps the data it is handed.
package com.vivo.mobilead.unified.c.p;

import com.vivo.mobilead.util.t0_2;

public class d_2 {
    public t0_2 data;

    public static void IIIlliII(d_2 receiver, t0_2 data) {
        receiver.data = data;
    }
}
