// Stand-in for the vivo SDK's ad request parameters.
package com.vivo.mobilead.unified.base;

public class AdParams {
}
