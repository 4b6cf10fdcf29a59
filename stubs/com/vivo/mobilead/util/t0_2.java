// Stand-in for a vivo SDK data object.
package com.vivo.mobilead.util;

public class t0_2 {
}
