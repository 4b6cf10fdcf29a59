// Stand-in for the vivo SDK's ad error.
package com.vivo.mobilead.unified.base;

public class VivoAdError {
}
