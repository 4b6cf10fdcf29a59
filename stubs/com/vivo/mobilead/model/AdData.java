// Stand-in for the vivo SDK's loaded ad data.
package com.vivo.mobilead.model;

public class AdData {
}
