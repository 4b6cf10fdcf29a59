// Stand-in for a vivo SDK listener.
package com.vivo.mobilead.listener;

import com.vivo.mobilead.util.t0_2;

public interface b {

    void a(t0_2 data);
}
